package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of events, news and information.
 *
 * <p>Events live in the collection "events", one map per event in the JSON names that the app's
 * event payload reads, in snake case (id, title, description, source, trace_no, permalink,
 * published_at, media [{type, image_url, media_url}], publisher {id, name, logo, description,
 * twitter {screen_name}}); a test seeds them there. Likes and bookmarks live in "event_likes" and "event_bookmarks" (event_id,
 * user_id); an event's liked, bookmarked and total_likes are reckoned from them for the signed-in
 * user. City news comes from a fixed outside address and has no endpoint here.
 */
final class EventEndpoints {

    private EventEndpoints() {
    }

    static void register(StubServer server) {
        // One path serves the plain list, a search (q), a source, groups and the user's bookmarks
        // (states=bookmarked); "next" is the offset of the page, "limit" its size.
        server.route("GET", "/events", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            String states = request.query.get("states");
            if ("bookmarked".equals(states) && user == null) {
                return AccountEndpoints.unauthorized();
            }
            String source = request.query.get("source");
            String query = request.query.get("q");
            String groups = request.query.get("groups");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> event : events(server)) {
                if (source != null && !source.equals(event.get("source"))) {
                    continue;
                }
                if (query != null && !contains(event.get("title"), query) && !contains(event.get("description"), query)) {
                    continue;
                }
                if (groups != null && !inGroups(event, groups)) {
                    continue;
                }
                if ("bookmarked".equals(states) && !marked(server, "event_bookmarks", event, user)) {
                    continue;
                }
                found.add(event);
            }
            found.sort(Comparator.comparing((Map<String, Object> event) -> String.valueOf(event.get("published_at"))).reversed());
            int from = number(request.query.get("next"), 0);
            int limit = number(request.query.get("limit"), 20);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + limit; i++) {
                page.add(payload(server, found.get(i), user));
            }
            Map<String, Object> cursor = new LinkedHashMap<>();
            cursor.put("next", from + limit < found.size() ? String.valueOf(from + limit) : null);
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("cursor", cursor);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("events", page);
            body.put("pagination", pagination);
            return StubServer.Response.json(body);
        });
        server.route("GET", "/events/([^/]+)", request -> {
            Map<String, Object> event = find(server, request.param(1));
            return event == null ? notFound()
                    : StubServer.Response.json(AccountEndpoints.data(payload(server, event, AccountEndpoints.user(server, request))));
        });
        for (String kind : new String[]{"like", "bookmark"}) {
            String collection = "event_" + kind + "s";
            server.route("PUT", "/events/([^/]+)/" + kind, request -> toggle(server, request, collection, true));
            server.route("DELETE", "/events/([^/]+)/" + kind, request -> toggle(server, request, collection, false));
        }
    }

    /** Adds or withdraws the signed-in user's like or bookmark of the event. */
    private static StubServer.Response toggle(StubServer server, StubServer.Request request, String collection, boolean on) {
        Map<String, Object> user = AccountEndpoints.user(server, request);
        if (user == null) {
            return AccountEndpoints.unauthorized();
        }
        Map<String, Object> event = find(server, request.param(1));
        if (event == null) {
            return notFound();
        }
        List<Object> marks = server.collection(collection);
        synchronized (marks) {
            marks.removeIf(item -> same((Map<?, ?>) item, event, user));
            if (on) {
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("event_id", event.get("id"));
                mark.put("user_id", user.get("id"));
                marks.add(mark);
            }
        }
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("id", event.get("id"));
        return StubServer.Response.json(AccountEndpoints.data(id));
    }

    /** The event as the app reads it, with the user's like and bookmark and the count of likes. */
    private static Map<String, Object> payload(StubServer server, Map<String, Object> event, Map<String, Object> user) {
        Map<String, Object> payload = new LinkedHashMap<>(event);
        int likes = 0;
        for (Object item : server.collection("event_likes")) {
            if (String.valueOf(event.get("id")).equals(((Map<?, ?>) item).get("event_id"))) {
                likes++;
            }
        }
        payload.put("total_likes", likes);
        payload.put("liked", user != null && marked(server, "event_likes", event, user));
        payload.put("bookmarked", user != null && marked(server, "event_bookmarks", event, user));
        return payload;
    }

    private static boolean marked(StubServer server, String collection, Map<String, Object> event, Map<String, Object> user) {
        List<Object> marks = server.collection(collection);
        synchronized (marks) {
            for (Object item : marks) {
                if (same((Map<?, ?>) item, event, user)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean same(Map<?, ?> mark, Map<String, Object> event, Map<String, Object> user) {
        return String.valueOf(event.get("id")).equals(mark.get("event_id")) && user.get("id").equals(mark.get("user_id"));
    }

    private static boolean inGroups(Map<String, Object> event, String groups) {
        Object publisher = event.get("publisher");
        Object id = publisher instanceof Map ? ((Map<?, ?>) publisher).get("id") : null;
        for (String group : groups.split(",")) {
            if (group.trim().equals(String.valueOf(id))) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(Object text, String query) {
        return text != null && text.toString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> events(StubServer server) {
        List<Object> events = server.collection("events");
        synchronized (events) {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Object item : events) {
                copy.add((Map<String, Object>) item);
            }
            return copy;
        }
    }

    private static Map<String, Object> find(StubServer server, String id) {
        for (Map<String, Object> event : events(server)) {
            if (id.equals(String.valueOf(event.get("id")))) {
                return event;
            }
        }
        return null;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static StubServer.Response notFound() {
        return AccountEndpoints.error(404, "not_found", "Acara tidak ditemukan");
    }
}
