package stub;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the server stand-in: the endpoints of citizen reports that the app calls at the base_url
 * setting. (The report screens' own API client is built on a fixed outside address, which stays as
 * it is; those calls don't come here.)
 *
 * <p>Reports live in the collection "reports", one map per report in the JSON names that the app's
 * report payload reads, in snake case (id, title, description, category {id, name, icon_url},
 * kelurahan {id, code, name}, latest_stage {type, label, color}, media [{type, media_url}],
 * reported_at, tracking_code, is_private), plus the owner's "user_id", the report's "kabupaten"
 * and, once it is done, "finished_at"; a test seeds them there. Bookmarks live in
 * "report_bookmarks" (report_id, user_id). Uploaded images live in "media_images" (id, context,
 * original_filename, mimetype, owner).
 */
final class ReportEndpoints {

    private ReportEndpoints() {
    }

    static void register(StubServer server) {
        // The reports list; the app asks here for the signed-in user's bookmarks (states=bookmarked).
        // "next" is the offset of the page, "limit" its size.
        server.route("GET", "/reports", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            String states = request.query.get("states");
            if ("bookmarked".equals(states) && user == null) {
                return AccountEndpoints.unauthorized();
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> report : reports(server)) {
                if ("bookmarked".equals(states) && !bookmarked(server, report, user)) {
                    continue;
                }
                if (Boolean.TRUE.equals(report.get("is_private")) && (user == null || !user.get("id").equals(report.get("user_id")))) {
                    continue;
                }
                found.add(report);
            }
            found.sort(Comparator.comparing((Map<String, Object> report) -> String.valueOf(report.get("reported_at"))).reversed());
            int from = number(request.query.get("next"), 0);
            int limit = number(request.query.get("limit"), 10);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + limit; i++) {
                page.add(payload(server, found.get(i), user));
            }
            boolean more = from + limit < found.size();
            Map<String, Object> cursor = new LinkedHashMap<>();
            cursor.put("next", more ? String.valueOf(from + limit) : null);
            cursor.put("has_next", more);
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("cursor", cursor);
            meta.put("total", found.size());
            Map<String, Object> body = AccountEndpoints.data(page);
            body.put("meta", meta);
            return StubServer.Response.json(body);
        });
        // Withdraws the signed-in user's bookmark of the report.
        server.route("DELETE", "/reports/([^/]+)/bookmark", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            Map<String, Object> report = find(server, request.param(1));
            if (report == null) {
                return notFound();
            }
            List<Object> marks = server.collection("report_bookmarks");
            synchronized (marks) {
                marks.removeIf(item -> same((Map<?, ?>) item, report, user));
            }
            Map<String, Object> id = new LinkedHashMap<>();
            id.put("id", report.get("id"));
            return StubServer.Response.json(AccountEndpoints.data(id));
        });
        server.route("GET", "/reports/statistic", request -> StubServer.Response.json(statistic(server, AccountEndpoints.user(server, request))));
        // A report's photo is uploaded here before the report is sent (multipart: id, context, name, file).
        server.route("POST", "/media/images", request -> {
            Map<String, Object> user = AccountEndpoints.user(server, request);
            if (user == null) {
                return AccountEndpoints.unauthorized();
            }
            Map<String, String> parts = parts(request);
            if (!parts.containsKey("file")) {
                return AccountEndpoints.error(400, "file_required", "Berkas tidak ada");
            }
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", parts.containsKey("id") ? parts.get("id") : UUID.randomUUID().toString());
            file.put("original_filename", parts.get("name"));
            file.put("mimetype", parts.get("file.type"));
            file.put("context", parts.get("context"));
            file.put("owner", user.get("id"));
            server.collection("media_images").add(file);
            Map<String, Object> answer = new LinkedHashMap<>(file);
            answer.remove("owner");
            return StubServer.Response.json(AccountEndpoints.data(answer));
        });
    }

    /**
     * The statistic of all reports and of the signed-in user's: how many there are, public and
     * private, the category and the kabupaten that the user reported most, and the mean number of
     * days that the user's finished reports took.
     */
    private static Map<String, Object> statistic(StubServer server, Map<String, Object> user) {
        List<Map<String, Object>> all = reports(server);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalLaporan", all.size());
        if (user == null) {
            return body;
        }
        int shown = 0;
        int hidden = 0;
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, Map<?, ?>> categoryOf = new LinkedHashMap<>();
        Map<String, Integer> kabupaten = new LinkedHashMap<>();
        long days = 0;
        int finished = 0;
        for (Map<String, Object> report : all) {
            if (!user.get("id").equals(report.get("user_id"))) {
                continue;
            }
            if (Boolean.TRUE.equals(report.get("is_private"))) {
                hidden++;
            } else {
                shown++;
            }
            if (report.get("category") instanceof Map) {
                Map<?, ?> category = (Map<?, ?>) report.get("category");
                String name = String.valueOf(category.get("name"));
                categories.merge(name, 1, Integer::sum);
                categoryOf.putIfAbsent(name, category);
            }
            if (report.get("kabupaten") != null) {
                kabupaten.merge(String.valueOf(report.get("kabupaten")), 1, Integer::sum);
            }
            try {
                if (report.get("finished_at") != null) {
                    days += Duration.between(OffsetDateTime.parse(String.valueOf(report.get("reported_at"))),
                            OffsetDateTime.parse(String.valueOf(report.get("finished_at")))).toDays();
                    finished++;
                }
            } catch (DateTimeParseException e) {
                // A report whose dates can't be read doesn't count towards the duration.
            }
        }
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("public", shown);
        mine.put("private", hidden);
        mine.put("total", shown + hidden);
        body.put("laporan", mine);
        String topCategory = top(categories);
        if (topCategory != null) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("category_name", topCategory);
            category.put("category_icon_url", categoryOf.get(topCategory).get("icon_url"));
            category.put("total", categories.get(topCategory));
            body.put("statisticCategory", category);
        }
        String topKabupaten = top(kabupaten);
        if (topKabupaten != null) {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("kabupaten_name", topKabupaten);
            place.put("total", kabupaten.get(topKabupaten));
            body.put("statisticKabupaten", place);
        }
        Map<String, Object> who = new LinkedHashMap<>();
        who.put("id", user.get("id"));
        who.put("fullname", user.get("fullname"));
        who.put("username", user.get("username"));
        body.put("user", who);
        if (finished > 0) {
            body.put("statisticDuration", String.valueOf(days / finished));
        }
        return body;
    }

    private static String top(Map<String, Integer> counts) {
        String best = null;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (best == null || entry.getValue() > counts.get(best)) {
                best = entry.getKey();
            }
        }
        return best;
    }

    /** The report as the app reads it: its id also as report_id, and the user's bookmark. */
    private static Map<String, Object> payload(StubServer server, Map<String, Object> report, Map<String, Object> user) {
        Map<String, Object> payload = new LinkedHashMap<>(report);
        payload.remove("user_id");
        payload.remove("kabupaten");
        payload.remove("finished_at");
        payload.put("report_id", report.get("id"));
        payload.put("is_bookmarked", bookmarked(server, report, user));
        return payload;
    }

    private static boolean bookmarked(StubServer server, Map<String, Object> report, Map<String, Object> user) {
        if (user == null) {
            return false;
        }
        List<Object> marks = server.collection("report_bookmarks");
        synchronized (marks) {
            for (Object item : marks) {
                if (same((Map<?, ?>) item, report, user)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean same(Map<?, ?> mark, Map<String, Object> report, Map<String, Object> user) {
        return String.valueOf(report.get("id")).equals(mark.get("report_id")) && user.get("id").equals(mark.get("user_id"));
    }

    /** The parts of a multipart body by name (a file part's text is kept as read, its type under NAME.type). */
    private static Map<String, String> parts(StubServer.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = request.headers.get("content-type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            return parts;
        }
        for (String part : request.body.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            parts.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (contentType.find()) {
                parts.put(name.group(1) + ".type", contentType.group(1));
            }
        }
        return parts;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> reports(StubServer server) {
        List<Object> reports = server.collection("reports");
        synchronized (reports) {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Object item : reports) {
                copy.add((Map<String, Object>) item);
            }
            return copy;
        }
    }

    private static Map<String, Object> find(StubServer server, String id) {
        for (Map<String, Object> report : reports(server)) {
            if (id.equals(String.valueOf(report.get("id")))) {
                return report;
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
        return AccountEndpoints.error(404, "not_found", "Laporan tidak ditemukan");
    }
}
