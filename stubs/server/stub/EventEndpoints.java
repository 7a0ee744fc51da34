package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: the endpoints of events (city_portal_api_url = /city-portal/api/v1/)
 * and of the city news (berita_url = /portal/berita/api/v1/).
 *
 * <p>Events live in the collection "events" (data/events.json), one map per event in the JSON names
 * that the app's event payload reads (id, title, description, source, trace_no, permalink,
 * published_at, media [{type, image_url, media_url}], publisher {id, name, logo, description,
 * twitter {screen_name}}), plus the place where it happens (latitude, longitude), which the
 * "nearest" filter (poi=LAT,LNG) sorts by. Likes and bookmarks live in "event_likes" and
 * "event_bookmarks" (event_id, user_id); an event's liked, bookmarked and total_likes are reckoned
 * from them for the signed-in user. News articles live in "news" (id, title, description,
 * image_url, date as dd/MM/yyyy HH:mm, url).
 */
final class EventEndpoints {

    private static final String EVENTS = "/city-portal/api/v1/events";

    private EventEndpoints() {
    }

    static void register(StubServer server) {
        // One path serves the plain list, a source, a search (q), the nearest first (poi), groups
        // and the user's bookmarks (states=bookmarked); "next" is the offset of the page, "limit"
        // its size.
        server.route("GET", EVENTS, request -> {
            String user = AccountEndpoints.userId(server, request);
            String states = request.query.get("states");
            if ("bookmarked".equals(states) && user == null) {
                return AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu");
            }
            String source = request.query.get("source");
            String query = request.query.get("q");
            String groups = request.query.get("groups");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> event : records(server, "events")) {
                if ((source == null || source.equals(event.get("source")))
                        && (query == null || contains(event.get("title"), query) || contains(event.get("description"), query))
                        && (groups == null || List.of(groups.split(",")).contains(String.valueOf(((Map<?, ?>) event.get("publisher")).get("id"))))
                        && (!"bookmarked".equals(states) || marked(server, "event_bookmarks", event, user))) {
                    found.add(event);
                }
            }
            found.sort(Comparator.comparing((Map<String, Object> event) -> String.valueOf(event.get("published_at"))).reversed());
            String poi = request.query.get("poi");
            if (poi != null) {
                String[] point = poi.split(",");
                double lat = Double.parseDouble(point[0]);
                double lng = Double.parseDouble(point[1]);
                found.sort(Comparator.comparingDouble(event -> Math.hypot(
                        ((Number) event.get("latitude")).doubleValue() - lat, ((Number) event.get("longitude")).doubleValue() - lng)));
            }
            int from = number(request.query.get("next"), 0);
            int limit = number(request.query.get("limit"), 20);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + limit; i++) {
                page.add(payload(server, found.get(i), user));
            }
            Map<String, Object> cursor = new LinkedHashMap<>();
            cursor.put("next", from + limit < found.size() ? String.valueOf(from + limit) : null);
            Map<String, Object> body = new LinkedHashMap<>();
            if ("bookmarked".equals(states) && !request.query.containsKey("limit")) {
                // The Aktivitas tab's saved events ask with no limit and read {data, meta}, each
                // event as a saved item (group {id, name, avatar_url}, is_bookmarked, is_liked).
                page.replaceAll(EventEndpoints::savedItem);
                cursor.put("has_next", cursor.get("next") != null);
                body.put("data", page);
                body.put("meta", Map.of("cursor", cursor, "total", found.size()));
                return StubServer.Response.json(body);
            }
            body.put("events", page);
            body.put("pagination", Map.of("cursor", cursor));
            return StubServer.Response.json(body);
        });
        server.route("GET", EVENTS + "/([^/]+)", request -> {
            Map<String, Object> event = find(server, "events", request.param(1));
            return event == null ? AccountEndpoints.apiError(404, "not_found", "Acara tidak ditemukan")
                    : StubServer.Response.json(Map.of("data", payload(server, event, AccountEndpoints.userId(server, request))));
        });
        for (String kind : new String[]{"like", "bookmark"}) {
            String collection = "event_" + kind + "s";
            server.route("PUT", EVENTS + "/([^/]+)/" + kind, request -> toggle(server, request, collection, true));
            server.route("DELETE", EVENTS + "/([^/]+)/" + kind, request -> toggle(server, request, collection, false));
        }

        // The city news: the list and one article; the path's language segment is the app's key.
        server.route("GET", "/portal/berita/api/v1/berita/news/([^/]+)",
                request -> StubServer.Response.json(records(server, "news")));
        server.route("GET", "/portal/berita/api/v1/berita/news/read/([^/]+)/([^/]+)", request -> {
            Map<String, Object> article = find(server, "news", request.param(2));
            return article == null ? AccountEndpoints.apiError(404, "not_found", "Berita tidak ditemukan") : StubServer.Response.json(article);
        });
    }

    /** Adds or withdraws the signed-in user's like or bookmark of the event. */
    private static StubServer.Response toggle(StubServer server, StubServer.Request request, String collection, boolean on) {
        String user = AccountEndpoints.userId(server, request);
        if (user == null) {
            return AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu");
        }
        Map<String, Object> event = find(server, "events", request.param(1));
        if (event == null) {
            return AccountEndpoints.apiError(404, "not_found", "Acara tidak ditemukan");
        }
        List<Object> marks = server.collection(collection);
        synchronized (marks) {
            marks.removeIf(item -> same((Map<?, ?>) item, event, user));
            if (on) {
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("event_id", event.get("id"));
                mark.put("user_id", user);
                marks.add(mark);
            }
        }
        return StubServer.Response.json(Map.of("data", Map.of("id", event.get("id"))));
    }

    /** The event as the app reads it, with the user's like and bookmark and the count of likes. */
    private static Map<String, Object> payload(StubServer server, Map<String, Object> event, String user) {
        Map<String, Object> payload = new LinkedHashMap<>(event);
        int likes = 0;
        for (Object item : new ArrayList<>(server.collection("event_likes"))) {
            if (String.valueOf(event.get("id")).equals(((Map<?, ?>) item).get("event_id"))) {
                likes++;
            }
        }
        payload.put("total_likes", likes);
        payload.put("liked", marked(server, "event_likes", event, user));
        payload.put("bookmarked", marked(server, "event_bookmarks", event, user));
        return payload;
    }

    /** An event's payload as a saved item of the Aktivitas tab reads it. */
    private static Map<String, Object> savedItem(Map<String, Object> payload) {
        Map<?, ?> publisher = (Map<?, ?>) payload.get("publisher");
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", publisher.get("id"));
        group.put("name", publisher.get("name"));
        group.put("avatar_url", publisher.get("logo"));
        Map<String, Object> item = new LinkedHashMap<>(payload);
        item.put("group", group);
        item.put("is_bookmarked", payload.get("bookmarked"));
        item.put("is_liked", payload.get("liked"));
        return item;
    }

    private static boolean marked(StubServer server, String collection, Map<String, Object> event, String user) {
        for (Object item : new ArrayList<>(server.collection(collection))) {
            if (user != null && same((Map<?, ?>) item, event, user)) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Map<?, ?> mark, Map<String, Object> event, String user) {
        return String.valueOf(event.get("id")).equals(mark.get("event_id")) && user.equals(mark.get("user_id"));
    }

    static boolean contains(Object text, String query) {
        return text != null && text.toString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /** A copy of the collection's records, in the order kept. */
    static List<Map<String, Object>> records(StubServer server, String collection) {
        return AccountEndpoints.list(server, collection);
    }

    /** The record of the collection with that id, or null. */
    static Map<String, Object> find(StubServer server, String collection, String id) {
        for (Map<String, Object> record : records(server, collection)) {
            if (String.valueOf(record.get("id")).equals(id)) {
                return record;
            }
        }
        return null;
    }

    static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
