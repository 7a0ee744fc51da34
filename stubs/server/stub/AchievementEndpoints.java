package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of achievements and notifications.
 *
 * <p>The achievements (badges, quests and rewards) are served from a fixed outside address written
 * in the code, so they have no endpoint here. Notifications live in the collection
 * "notifications", one map per notification in the JSON names that the app reads (id, title,
 * content, icon_url, type, is_read, notified_at, target {type, report_id, comment_id, event_id,
 * id, receiver_id, status}) plus "user_id", the user it was sent to; a test seeds them there. Each
 * endpoint works on the signed-in user's notifications only.
 */
final class AchievementEndpoints {

    private AchievementEndpoints() {
    }

    static void register(StubServer server) {
        // A page of the user's notifications, newest first; "next" is the offset of the page and
        // "q" a word that the title or content holds.
        server.route("GET", "/notifications", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            String query = request.query.get("q");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> notif : notifications(server, user)) {
                if (query == null || contains(notif.get("title"), query) || contains(notif.get("content"), query)) {
                    found.add(notif);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> notif) -> String.valueOf(notif.get("notified_at"))).reversed());
            int from = number(request.query.get("next"), 0);
            int limit = number(request.query.get("limit"), 20);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + limit; i++) {
                Map<String, Object> item = new LinkedHashMap<>(found.get(i));
                item.remove("user_id");
                page.add(item);
            }
            Map<String, Object> cursor = new LinkedHashMap<>();
            cursor.put("next", from + limit < found.size() ? String.valueOf(from + limit) : null);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("cursor", cursor);
            meta.put("total", found.size());
            Map<String, Object> body = AccountEndpoints.data(page);
            body.put("meta", meta);
            return StubServer.Response.json(body);
        });
        // The count of the user's unread notifications.
        server.route("GET", "/notifications/stats", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            int unread = 0;
            for (Map<String, Object> notif : notifications(server, user)) {
                if (!Boolean.TRUE.equals(notif.get("is_read"))) {
                    unread++;
                }
            }
            Map<String, Object> stat = new LinkedHashMap<>();
            stat.put("total_unread", unread);
            return StubServer.Response.json(AccountEndpoints.data(stat));
        });
        server.route("PUT", "/notifications/([^/]+)/read", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            Map<String, Object> notif = find(server, user, request.param(1));
            if (notif == null) {
                return notFound();
            }
            notif.put("is_read", true);
            return StubServer.Response.json(AccountEndpoints.data(id(notif.get("id"))));
        });
        // Marks every notification of the user read; answers how many were unread.
        server.route("POST", "/notifications/read", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            int marked = 0;
            for (Map<String, Object> notif : notifications(server, user)) {
                if (!Boolean.TRUE.equals(notif.get("is_read"))) {
                    notif.put("is_read", true);
                    marked++;
                }
            }
            return StubServer.Response.json(AccountEndpoints.data(total(marked)));
        });
        server.route("DELETE", "/notifications/([^/]+)", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            Map<String, Object> notif = find(server, user, request.param(1));
            if (notif == null) {
                return notFound();
            }
            server.collection("notifications").remove(notif);
            return StubServer.Response.json(AccountEndpoints.data(id(notif.get("id"))));
        });
        // Deletes every notification of the user; answers how many were deleted.
        server.route("DELETE", "/notifications", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            List<Map<String, Object>> mine = notifications(server, user);
            server.collection("notifications").removeAll(mine);
            return StubServer.Response.json(AccountEndpoints.data(total(mine.size())));
        });
    }

    /** The notifications sent to the user, in the order kept. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> notifications(StubServer server, Map<String, Object> user) {
        List<Object> all = server.collection("notifications");
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (all) {
            for (Object item : all) {
                Map<String, Object> notif = (Map<String, Object>) item;
                if (String.valueOf(user.get("id")).equals(String.valueOf(notif.get("user_id")))) {
                    mine.add(notif);
                }
            }
        }
        return mine;
    }

    private static Map<String, Object> find(StubServer server, Map<String, Object> user, String id) {
        for (Map<String, Object> notif : notifications(server, user)) {
            if (id.equals(String.valueOf(notif.get("id")))) {
                return notif;
            }
        }
        return null;
    }

    private static Map<String, Object> id(Object id) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        return map;
    }

    private static Map<String, Object> total(int total) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("total", total);
        return map;
    }

    private static boolean contains(Object text, String query) {
        return text != null && text.toString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static StubServer.Response notFound() {
        return AccountEndpoints.error(404, "not_found", "Notifikasi tidak ditemukan");
    }
}
