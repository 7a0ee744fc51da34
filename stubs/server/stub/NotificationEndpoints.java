package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of the signed-in user's notifications
 * (city_portal_api_url = /city-portal/api/v1/notifications).
 *
 * <p>Notifications live in the collection "notifications" (data/notifications.json), one map per
 * notification in the JSON names that the app reads (id, title, content, icon_url, type,
 * notified_at, target {type, report_id, comment_id, event_id, id, receiver_id, status}) plus its
 * receiver "user_id": a user's id, or null for everyone. Who has read or deleted it is kept in its
 * "read_by" and "deleted_by" lists, so one user's reading or deleting a notification for everyone
 * leaves it as it was for the others.
 */
final class NotificationEndpoints {

    private static final String PATH = "/city-portal/api/v1/notifications";

    private NotificationEndpoints() {
    }

    static void register(StubServer server) {
        // A page of the user's notifications, newest first; "next" is the offset of the page and
        // "q" a word that the title or content holds.
        server.route("GET", PATH, request -> {
            String user = AccountEndpoints.userId(server, request);
            if (user == null) {
                return unauthorized();
            }
            String query = request.query.get("q");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> notif : mine(server, user)) {
                if (query == null || EventEndpoints.contains(notif.get("title"), query) || EventEndpoints.contains(notif.get("content"), query)) {
                    found.add(notif);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> notif) -> String.valueOf(notif.get("notified_at"))).reversed());
            int from = EventEndpoints.number(request.query.get("next"), 0);
            int limit = EventEndpoints.number(request.query.get("limit"), 20);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + limit; i++) {
                Map<String, Object> item = new LinkedHashMap<>(found.get(i));
                item.put("is_read", read(item, user));
                item.keySet().removeAll(List.of("user_id", "read_by", "deleted_by"));
                page.add(item);
            }
            Map<String, Object> cursor = new LinkedHashMap<>();
            cursor.put("next", from + limit < found.size() ? String.valueOf(from + limit) : null);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("cursor", cursor);
            meta.put("total", found.size());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", page);
            body.put("meta", meta);
            return StubServer.Response.json(body);
        });
        server.route("PUT", PATH + "/([^/]+)/read", request -> {
            String user = AccountEndpoints.userId(server, request);
            Map<String, Object> notif = user == null ? null : find(server, user, request.param(1));
            if (notif == null) {
                return user == null ? unauthorized() : notFound();
            }
            mark(notif, "read_by", user);
            return StubServer.Response.json(Map.of("data", Map.of("id", notif.get("id"))));
        });
        // Marks every notification of the user read; answers how many were unread.
        server.route("POST", PATH + "/read", request -> {
            String user = AccountEndpoints.userId(server, request);
            if (user == null) {
                return unauthorized();
            }
            int marked = 0;
            for (Map<String, Object> notif : mine(server, user)) {
                if (!read(notif, user)) {
                    mark(notif, "read_by", user);
                    marked++;
                }
            }
            return StubServer.Response.json(Map.of("data", Map.of("total", marked)));
        });
        server.route("DELETE", PATH + "/([^/]+)", request -> {
            String user = AccountEndpoints.userId(server, request);
            Map<String, Object> notif = user == null ? null : find(server, user, request.param(1));
            if (notif == null) {
                return user == null ? unauthorized() : notFound();
            }
            mark(notif, "deleted_by", user);
            return StubServer.Response.json(Map.of("data", Map.of("id", notif.get("id"))));
        });
        // Deletes every notification of the user; answers how many were deleted.
        server.route("DELETE", PATH, request -> {
            String user = AccountEndpoints.userId(server, request);
            if (user == null) {
                return unauthorized();
            }
            List<Map<String, Object>> mine = mine(server, user);
            mine.forEach(notif -> mark(notif, "deleted_by", user));
            return StubServer.Response.json(Map.of("data", Map.of("total", mine.size())));
        });
    }

    /** The notifications for the user or for everyone that the user has not deleted, in the order kept. */
    private static List<Map<String, Object>> mine(StubServer server, String user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> notif : EventEndpoints.records(server, "notifications")) {
            Object receiver = notif.get("user_id");
            if ((receiver == null || user.equals(receiver)) && !list(notif, "deleted_by").contains(user)) {
                mine.add(notif);
            }
        }
        return mine;
    }

    private static Map<String, Object> find(StubServer server, String user, String id) {
        for (Map<String, Object> notif : mine(server, user)) {
            if (id.equals(String.valueOf(notif.get("id")))) {
                return notif;
            }
        }
        return null;
    }

    private static boolean read(Map<String, Object> notif, String user) {
        return list(notif, "read_by").contains(user);
    }

    private static synchronized void mark(Map<String, Object> notif, String key, String user) {
        List<Object> users = new ArrayList<>(list(notif, key));
        if (!users.contains(user)) {
            users.add(user);
        }
        notif.put(key, users);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> notif, String key) {
        Object users = notif.get(key);
        return users instanceof List ? (List<Object>) users : List.of();
    }

    private static StubServer.Response unauthorized() {
        return AccountEndpoints.apiError(401, "unauthorized", "Sesi Anda berakhir, silakan masuk kembali");
    }

    private static StubServer.Response notFound() {
        return AccountEndpoints.apiError(404, "not_found", "Notifikasi tidak ditemukan");
    }
}
