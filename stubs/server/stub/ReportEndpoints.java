package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the server stand-in: citizen reports. The report screens' client (report_api_url =
 * /api/api/v1/) lists, reads, sends, comments on, likes, bookmarks, flags and rates reports; the
 * portal (city_portal_api_url = /city-portal/api/v1/) takes the photo upload and answers the
 * statistic and the bookmark list.
 *
 * <p>Made-up data is in data/reports.json. "reports" hold a report as kept: its owner
 * ("user_id"), its category, kelurahan and source by id, and its stage history ("histories", oldest
 * first, the last one being the latest stage); the answer adds what follows from the other
 * collections (labels, totals, the caller's like and bookmark). Sent comments, likes, bookmarks,
 * flags and feedback are kept in "report_comments", "report_likes", "report_bookmarks",
 * "report_flags", "comment_flags" and on the report ("feedback"); uploaded photos, with the bytes
 * sent, in "media_images", which serves them back at their address (the made-up reports' photos
 * are records of it that name a picture file of data/).
 */
final class ReportEndpoints {

    private static final String API = "/api/api/v1";
    private static final String PORTAL = "/city-portal/api/v1";
    private static final String RATINGS = "Sangat buruk,Buruk,Cukup,Baik,Sangat baik";

    private ReportEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", API + "/report-categories", request -> list(server.collection("report_categories")));
        server.route("GET", API + "/inappropriate-reasons/report", request -> list(server.collection("report_reasons")));
        server.route("GET", API + "/inappropriate-reasons/report-comment", request -> list(server.collection("comment_reasons")));
        server.route("GET", API + "/report-improvements", request -> list(server.collection("report_improvements")));
        server.route("GET", API + "/reports", request -> reports(server, request));
        server.route("GET", PORTAL + "/reports", request -> reports(server, request));
        server.route("GET", API + "/reports/summary", request -> summary(server, request));
        server.route("GET", PORTAL + "/reports/statistic", request -> StubServer.Response.json(statistic(server, request)));
        server.route("POST", API + "/reports", request -> create(server, request));
        server.route("GET", API + "/reports/([^/]+)", request -> {
            Map<String, Object> report = visible(server, request);
            return report == null ? notFound() : StubServer.Response.json(data(payload(server, report, AccountEndpoints.userId(server, request))));
        });
        server.route("GET", API + "/reports/([^/]+)/histories/stage", request -> {
            Map<String, Object> report = visible(server, request);
            if (report == null) {
                return notFound();
            }
            List<Object> histories = new ArrayList<>();
            for (Object stage : list(report.get("histories"))) {
                histories.add(0, stage(server, map(stage)));
            }
            return list(histories);
        });
        server.route("GET", API + "/reports/([^/]+)/comments", request -> comments(server, request));
        server.route("POST", API + "/reports/([^/]+)/comments", request -> withUser(server, request, (report, user) -> {
            String text = AccountEndpoints.string(body(request), "text");
            if (text == null || text.trim().isEmpty()) {
                return AccountEndpoints.apiError(400, "invalid_comment", "Komentar tidak boleh kosong");
            }
            String sentId = AccountEndpoints.string(body(request), "id");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", sentId == null ? "c-" + UUID.randomUUID() : sentId);
            comment.put("report_id", report.get("id"));
            comment.put("user_id", user);
            comment.put("text", text.trim());
            comment.put("commented_at", OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            server.collection("report_comments").add(comment);
            return id(comment.get("id"));
        }));
        for (String method : new String[]{"PUT", "DELETE"}) {
            server.route(method, API + "/reports/([^/]+)/like", request -> mark(server, request, "report_likes"));
            server.route(method, API + "/reports/([^/]+)/bookmark", request -> mark(server, request, "report_bookmarks"));
        }
        server.route("DELETE", PORTAL + "/reports/([^/]+)/bookmark", request -> mark(server, request, "report_bookmarks"));
        server.route("PUT", API + "/reports/([^/]+)/inappropriate", request -> withUser(server, request, (report, user) ->
                flag(server, request, "report_reasons", "report_flags", report.get("id"), null, user)));
        server.route("PUT", API + "/reports/([^/]+)/comments/([^/]+)/inappropriate", request -> withUser(server, request, (report, user) -> {
            Map<String, Object> comment = find(server.collection("report_comments"), "id", request.param(2));
            if (comment == null || !report.get("id").equals(comment.get("report_id"))) {
                return AccountEndpoints.apiError(404, "not_found", "Komentar tidak ditemukan");
            }
            return flag(server, request, "comment_reasons", "comment_flags", report.get("id"), comment.get("id"), user);
        }));
        server.route("PUT", API + "/reports/([^/]+)/feedback", request -> withUser(server, request, (report, user) -> {
            if (!canSendFeedback(report, user)) {
                return AccountEndpoints.apiError(403, "feedback_not_allowed", "Laporan ini tidak dapat diberi tanggapan");
            }
            JsonObject body = body(request);
            int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) {
                return AccountEndpoints.apiError(400, "invalid_rating", "Beri nilai 1 sampai 5");
            }
            Map<String, Object> sent = server.gson.fromJson(body, Map.class);
            Map<String, Object> feedback = new LinkedHashMap<>(sent);
            feedback.put("state", "done");
            feedback.put("rating", rating);
            feedback.put("rated_at", OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            // The photos sent by their upload id are kept as the report's media are.
            List<Object> photos = new ArrayList<>();
            for (Object item : list(sent.get("media"))) {
                Map<String, Object> photo = new LinkedHashMap<>(map(item));
                photo.put("type", "image");
                photo.put("media_url", "http://127.0.0.1:8765" + PORTAL + "/media/images/" + photo.get("id"));
                photos.add(photo);
            }
            feedback.put("media", photos);
            report.put("feedback", feedback);
            return StubServer.Response.json(data(sent));
        }));
        // A photo for a report or a feedback (multipart: id, context, name, file).
        server.route("POST", PORTAL + "/media/images", request -> {
            String user = AccountEndpoints.userId(server, request);
            if (user == null) {
                return AccountEndpoints.apiError(401, "unauthorized", "Sesi berakhir, silakan masuk kembali");
            }
            Map<String, String> parts = parts(request);
            if (!parts.containsKey("file")) {
                return AccountEndpoints.apiError(400, "file_required", "Berkas foto tidak ada");
            }
            byte[] bytes = parts.get("file").getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", parts.getOrDefault("id", UUID.randomUUID().toString()));
            file.put("original_filename", parts.get("name"));
            file.put("mimetype", parts.get("file.type"));
            file.put("filesize", bytes.length);
            file.put("context", parts.get("context"));
            file.put("owner", user);
            file.put("bytes", bytes);
            server.collection("media_images").add(file);
            Map<String, Object> answer = new LinkedHashMap<>(file);
            answer.remove("owner");
            answer.remove("bytes");
            return StubServer.Response.json(data(answer));
        });
        // The photo as it was sent, at the media_url of its report or feedback; a made-up one of
        // data/reports.json names its picture file in the data folder.
        server.route("GET", PORTAL + "/media/images/([^/]+)", request -> {
            Map<String, Object> file = find(server.collection("media_images"), "id", request.param(1));
            return file == null ? AccountEndpoints.apiError(404, "not_found", "Foto tidak ditemukan")
                    : file.containsKey("bytes") ? StubServer.Response.bytes((byte[]) file.get("bytes"), String.valueOf(file.get("mimetype")))
                    : StubServer.picture(String.valueOf(file.get("file")));
        });
    }

    private interface UserAction {
        StubServer.Response handle(Map<String, Object> report, String user);
    }

    /** Runs the action for the signed-in user on the report of the path, or answers why it can't. */
    private static StubServer.Response withUser(StubServer server, StubServer.Request request, UserAction action) {
        String user = AccountEndpoints.userId(server, request);
        if (user == null) {
            return AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu");
        }
        Map<String, Object> report = visible(server, request);
        return report == null ? notFound() : action.handle(report, user);
    }

    /** PUT adds the caller's like or bookmark of the report, DELETE withdraws it. */
    private static StubServer.Response mark(StubServer server, StubServer.Request request, String collection) {
        return withUser(server, request, (report, user) -> {
            List<Object> marks = server.collection(collection);
            synchronized (marks) {
                marks.removeIf(item -> report.get("id").equals(map(item).get("report_id")) && user.equals(map(item).get("user_id")));
                if (request.method.equals("PUT")) {
                    Map<String, Object> mark = new LinkedHashMap<>();
                    mark.put("report_id", report.get("id"));
                    mark.put("user_id", user);
                    marks.add(mark);
                }
            }
            return id(report.get("id"));
        });
    }

    private static StubServer.Response flag(StubServer server, StubServer.Request request, String reasons, String flags,
                                            Object reportId, Object commentId, String user) {
        JsonObject body = body(request);
        String reason = AccountEndpoints.string(body, "reason_id");
        if (find(server.collection(reasons), "id", reason) == null) {
            return AccountEndpoints.apiError(400, "invalid_reason", "Pilih alasan yang tersedia");
        }
        Map<String, Object> flag = new LinkedHashMap<>();
        flag.put("id", "f-" + UUID.randomUUID());
        flag.put("report_id", reportId);
        flag.put("comment_id", commentId);
        flag.put("user_id", user);
        flag.put("reason_id", reason);
        flag.put("description", AccountEndpoints.string(body, "description"));
        server.collection(flags).add(flag);
        return id(commentId != null ? commentId : reportId);
    }

    private static StubServer.Response create(StubServer server, StubServer.Request request) {
        String user = AccountEndpoints.userId(server, request);
        if (user == null) {
            return AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu");
        }
        JsonObject body = body(request);
        String description = AccountEndpoints.string(body, "description");
        String category = AccountEndpoints.string(body, "category_id");
        if (find(server.collection("report_categories"), "id", category) == null) {
            return AccountEndpoints.apiError(400, "invalid_category", "Kategori laporan tidak dikenal");
        }
        // The app sends the reporter's words, then a paragraph of "Kategori: ", "Lokasi: " and
        // "Catatan: " lines; the words are the report's description, the place its location text.
        String words = description == null ? "" : description.split("\n\n")[0].trim();
        if (words.length() < 50) {
            return AccountEndpoints.apiError(400, "invalid_description", "Deskripsi minimal 50 karakter");
        }
        JsonObject image = body.has("image") && body.get("image").isJsonObject() ? body.getAsJsonObject("image") : null;
        Map<String, Object> file = find(server.collection("media_images"), "id", AccountEndpoints.string(image, "id"));
        if (file == null) {
            return AccountEndpoints.apiError(400, "invalid_image", "Foto laporan belum diunggah");
        }
        String id = AccountEndpoints.string(body, "id");
        if (find(server.collection("reports"), "id", id) != null) {
            return StubServer.Response.json(data(Map.of("id", id)));
        }
        JsonObject location = body.getAsJsonObject("location");
        double lat = location.get("latitude").getAsDouble();
        double lng = location.get("longitude").getAsDouble();
        String now = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("id", id == null ? UUID.randomUUID().toString() : id);
        report.put("tracking_code", String.format("%04d-%04d", OffsetDateTime.now().getYear() % 100 * 100
                + OffsetDateTime.now().getMonthValue(), server.collection("reports").size() + 101));
        report.put("user_id", user);
        report.put("description", words);
        report.put("category_id", category);
        Map<String, Object> kelurahan = nearest(server, lat, lng);
        report.put("kelurahan_id", kelurahan == null ? null : kelurahan.get("id"));
        report.put("source_id", "jaki");
        report.put("location", Map.of("latitude", lat, "longitude", lng));
        Matcher address = Pattern.compile("(?m)^Lokasi: (.*)$").matcher(description);
        report.put("location_text", address.find() ? address.group(1) : null);
        Matcher notes = Pattern.compile("(?m)^Catatan: (.*)$").matcher(description);
        report.put("notes", notes.find() ? notes.group(1) : null);
        report.put("reported_at", now);
        report.put("is_private", body.has("is_private") && body.get("is_private").getAsBoolean());
        report.put("inappropriate_state", "safe");
        report.put("media", List.of(Map.of("type", "image", "from", String.valueOf(AccountEndpoints.string(image, "from")),
                "media_url", "http://127.0.0.1:8765" + PORTAL + "/media/images/" + file.get("id"))));
        List<Object> histories = new ArrayList<>();
        histories.add(new LinkedHashMap<>(Map.of("type", "waiting", "changed_at", now, "notes", "Laporan diterima sistem")));
        report.put("histories", histories);
        server.collection("reports").add(report);
        return StubServer.Response.json(data(Map.of("id", report.get("id"))));
    }

    /** The report list: filters, search, sort and a page from the offset "next", as the query asks. */
    private static StubServer.Response reports(StubServer server, StubServer.Request request) {
        String user = AccountEndpoints.userId(server, request);
        Map<String, String> q = request.query;
        List<String> personal = Arrays.asList("bookmarked", "liked", "commented");
        String visibilities = q.get("visibilities");
        if (user == null && ("1".equals(q.get("my_report")) || q.containsKey("states") || personal.contains(visibilities))) {
            return AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> report : EventEndpoints.records(server, "reports")) {
            Map<String, Object> shown = payload(server, report, user);
            if (!viewable(report, user)
                    || "1".equals(q.get("my_report")) && !report.get("user_id").equals(user)
                    || "bookmarked".equals(q.get("states")) && !Boolean.TRUE.equals(shown.get("is_bookmarked"))
                    || "bookmarked".equals(visibilities) && !Boolean.TRUE.equals(shown.get("is_bookmarked"))
                    || "liked".equals(visibilities) && !Boolean.TRUE.equals(shown.get("is_liked"))
                    || "commented".equals(visibilities) && find(server.collection("report_comments"), "report_id", report.get("id"), "user_id", user) == null
                    || "private".equals(visibilities) && !Boolean.TRUE.equals(report.get("is_private"))
                    || "public".equals(visibilities) && Boolean.TRUE.equals(report.get("is_private"))
                    || q.containsKey("feedback_state") && !q.get("feedback_state").equals(feedbackState(report))
                    || !in(q.get("sources"), report.get("source_id"))
                    || !in(q.get("latest_stages"), map(shown.get("latest_stage")).get("type"))
                    || !reportedIn(q.get("reported_at"), String.valueOf(report.get("reported_at")))
                    || !near(q.get("poi"), map(report.get("location")))
                    || !matches(q.get("q"), shown)) {
                continue;
            }
            found.add(shown);
        }
        String[] sort = q.getOrDefault("sort", "reported_at:desc").split(":");
        Comparator<Map<String, Object>> order = sort[0].startsWith("total_")
                ? Comparator.comparingDouble(report -> ((Number) report.get(sort[0])).doubleValue())
                : Comparator.comparing(report -> OffsetDateTime.parse(String.valueOf(report.get("reported_at"))));
        found.sort(sort.length > 1 && sort[1].equals("asc") ? order : order.reversed());
        int from = EventEndpoints.number(q.get("next"), 0);
        int limit = EventEndpoints.number(q.get("limit"), 10);
        List<Object> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + limit; i++) {
            page.add(found.get(i));
        }
        Map<String, Object> body = meta(page, found.size(), from + limit < found.size() ? String.valueOf(from + limit) : null);
        Map<String, Object> meta = map(body.get("meta"));
        List<Object> stages = new ArrayList<>();
        for (Object stage : server.collection("report_stages")) {
            stages.add(new LinkedHashMap<>(map(stage)));
        }
        meta.put("available_stages", stages);
        meta.put("available_sources", server.collection("report_sources"));
        return StubServer.Response.json(body);
    }

    /** The signed-in user's reports counted by their latest stage. */
    private static StubServer.Response summary(StubServer server, StubServer.Request request) {
        String user = AccountEndpoints.userId(server, request);
        if (user == null) {
            return AccountEndpoints.apiError(401, "unauthorized", "Silakan masuk terlebih dahulu");
        }
        List<Object> stages = new ArrayList<>();
        int total = 0;
        int order = 0;
        for (Object item : server.collection("report_stages")) {
            Map<String, Object> stage = new LinkedHashMap<>(map(item));
            int count = 0;
            for (Map<String, Object> report : EventEndpoints.records(server, "reports")) {
                if (user.equals(report.get("user_id")) && stage.get("type").equals(latest(report).get("type"))) {
                    count++;
                }
            }
            total += count;
            stage.put("count", count);
            stage.put("order", order++);
            stages.add(stage);
        }
        return StubServer.Response.json(data(Map.of("report_count", String.valueOf(total), "stages", stages)));
    }

    /** A report's comments, newest first, the first "limit" of them. */
    private static StubServer.Response comments(StubServer server, StubServer.Request request) {
        Map<String, Object> report = visible(server, request);
        if (report == null) {
            return notFound();
        }
        String user = AccountEndpoints.userId(server, request);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object item : server.collection("report_comments")) {
            if (report.get("id").equals(map(item).get("report_id"))) {
                found.add(map(item));
            }
        }
        found.sort(Comparator.comparing((Map<String, Object> comment) -> OffsetDateTime.parse(String.valueOf(comment.get("commented_at")))).reversed());
        int limit = EventEndpoints.number(request.query.get("limit"), 10);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> comment : found.subList(0, Math.min(limit <= 0 ? found.size() : limit, found.size()))) {
            Map<String, Object> shown = new LinkedHashMap<>(comment);
            shown.remove("user_id");
            boolean flagged = find(server.collection("comment_flags"), "comment_id", comment.get("id"), "user_id", user) != null;
            shown.put("is_commenter", comment.get("user_id").equals(user));
            shown.put("can_change_inappropriate", user != null && !comment.get("user_id").equals(user) && !flagged);
            shown.put("total_inappropriate_votes", count(server.collection("comment_flags"), "comment_id", comment.get("id")));
            shown.put("inappropriate_state", flagged ? "flagged" : "safe");
            shown.put("commenter", member(server, String.valueOf(comment.get("user_id"))));
            page.add(shown);
        }
        return StubServer.Response.json(meta(page, found.size(), page.size() < found.size() ? String.valueOf(page.size()) : null));
    }

    /**
     * The statistic of all reports and of the signed-in user's: how many there are, public and
     * private, the category and the kabupaten that the user reported most, and the mean number of
     * days from report to its finished stage.
     */
    private static Map<String, Object> statistic(StubServer server, StubServer.Request request) {
        String user = AccountEndpoints.userId(server, request);
        List<Map<String, Object>> all = EventEndpoints.records(server, "reports");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("totalLaporan", all.size());
        if (user == null) {
            return body;
        }
        int shown = 0;
        int hidden = 0;
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, Integer> kabupaten = new LinkedHashMap<>();
        long days = 0;
        int finished = 0;
        for (Map<String, Object> report : all) {
            if (!user.equals(report.get("user_id"))) {
                continue;
            }
            if (Boolean.TRUE.equals(report.get("is_private"))) {
                hidden++;
            } else {
                shown++;
            }
            categories.merge(String.valueOf(report.get("category_id")), 1, Integer::sum);
            Map<String, Object> place = find(server.collection("report_kelurahan"), "id", report.get("kelurahan_id"));
            if (place != null) {
                kabupaten.merge(String.valueOf(place.get("kabupaten")), 1, Integer::sum);
            }
            Map<String, Object> last = latest(report);
            if ("finished".equals(last.get("type"))) {
                days += Duration.between(OffsetDateTime.parse(String.valueOf(report.get("reported_at"))),
                        OffsetDateTime.parse(String.valueOf(last.get("changed_at")))).toDays();
                finished++;
            }
        }
        body.put("laporan", Map.of("public", shown, "private", hidden, "total", shown + hidden));
        String topCategory = top(categories);
        if (topCategory != null) {
            Map<String, Object> category = find(server.collection("report_categories"), "id", topCategory);
            body.put("statisticCategory", Map.of("category_name", category.get("name"),
                    "category_icon_url", category.get("icon_url"), "total", categories.get(topCategory)));
        }
        String topKabupaten = top(kabupaten);
        if (topKabupaten != null) {
            body.put("statisticKabupaten", Map.of("kabupaten_name", topKabupaten, "total", kabupaten.get(topKabupaten)));
        }
        body.put("user", member(server, user));
        if (finished > 0) {
            body.put("statisticDuration", String.valueOf(days / finished));
        }
        return body;
    }

    /** The report as the app reads it, for that caller (null when no one is signed in). */
    private static Map<String, Object> payload(StubServer server, Map<String, Object> report, String user) {
        Map<String, Object> payload = new LinkedHashMap<>(report);
        for (String kept : new String[]{"user_id", "category_id", "kelurahan_id", "source_id", "histories"}) {
            payload.remove(kept);
        }
        Map<String, Object> category = find(server.collection("report_categories"), "id", report.get("category_id"));
        payload.put("category", category);
        // The title is the reporter's own words: the description's first line.
        payload.put("title", String.valueOf(report.get("description")).split("\n")[0]);
        payload.put("kelurahan", find(server.collection("report_kelurahan"), "id", report.get("kelurahan_id")));
        payload.put("source", find(server.collection("report_sources"), "id", report.get("source_id")));
        payload.put("latest_stage", stage(server, latest(report)));
        payload.put("report_id", report.get("id"));
        payload.put("permalink", "http://127.0.0.1:8765/laporan/" + report.get("id"));
        payload.put("total_likes", count(server.collection("report_likes"), "report_id", report.get("id")));
        payload.put("total_bookmarks", count(server.collection("report_bookmarks"), "report_id", report.get("id")));
        payload.put("total_comments", count(server.collection("report_comments"), "report_id", report.get("id")));
        payload.put("is_liked", find(server.collection("report_likes"), "report_id", report.get("id"), "user_id", user) != null);
        payload.put("is_bookmarked", find(server.collection("report_bookmarks"), "report_id", report.get("id"), "user_id", user) != null);
        payload.put("can_send_feedback", canSendFeedback(report, user));
        payload.put("can_change_inappropriate", user != null && !user.equals(report.get("user_id"))
                && find(server.collection("report_flags"), "report_id", report.get("id"), "user_id", user) == null);
        Map<String, Object> feedback = map(report.get("feedback"));
        if (!feedback.isEmpty()) {
            Map<String, Object> shown = new LinkedHashMap<>(feedback);
            int rating = feedback.get("rating") == null ? 0 : ((Number) feedback.get("rating")).intValue();
            if (rating > 0) {
                shown.put("rating_text", RATINGS.split(",")[rating - 1]);
            }
            payload.put("feedback", shown);
        }
        return payload;
    }

    /** A stage as kept, with the label and colour of its type. */
    private static Map<String, Object> stage(StubServer server, Map<String, Object> kept) {
        Map<String, Object> stage = new LinkedHashMap<>(kept);
        Map<String, Object> type = find(server.collection("report_stages"), "type", kept.get("type"));
        if (type != null) {
            stage.put("label", type.get("label"));
            stage.put("color", type.get("color"));
        }
        return stage;
    }

    private static Map<String, Object> latest(Map<String, Object> report) {
        List<Object> histories = list(report.get("histories"));
        return histories.isEmpty() ? new LinkedHashMap<>() : map(histories.get(histories.size() - 1));
    }

    private static String feedbackState(Map<String, Object> report) {
        return (String) map(report.get("feedback")).get("state");
    }

    private static boolean canSendFeedback(Map<String, Object> report, String user) {
        return user != null && user.equals(report.get("user_id")) && "open".equals(feedbackState(report));
    }

    private static boolean viewable(Map<String, Object> report, String user) {
        return !Boolean.TRUE.equals(report.get("is_private")) || report.get("user_id").equals(user);
    }

    /** The report of the path's first group, if the caller may see it. */
    private static Map<String, Object> visible(StubServer server, StubServer.Request request) {
        Map<String, Object> report = find(server.collection("reports"), "id", request.param(1));
        return report != null && viewable(report, AccountEndpoints.userId(server, request)) ? report : null;
    }

    private static Map<String, Object> nearest(StubServer server, double lat, double lng) {
        Map<String, Object> best = null;
        for (Object item : server.collection("report_kelurahan")) {
            Map<String, Object> place = map(item);
            if (best == null || distance(lat, lng, place) < distance(lat, lng, best)) {
                best = place;
            }
        }
        return best;
    }

    private static double distance(double lat, double lng, Map<String, Object> point) {
        double dLat = Math.toRadians(((Number) point.get("latitude")).doubleValue() - lat);
        double dLng = Math.toRadians(((Number) point.get("longitude")).doubleValue() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(((Number) point.get("latitude")).doubleValue())) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** poi is "lat,lng,radius in metres". */
    private static boolean near(String poi, Map<String, Object> location) {
        if (poi == null) {
            return true;
        }
        String[] parts = poi.split(",");
        return !location.isEmpty() && distance(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), location) <= Double.parseDouble(parts[2]);
    }

    /** reported_at is "from/to", two dates (yyyy-MM-dd) that both count. */
    private static boolean reportedIn(String range, String reportedAt) {
        if (range == null) {
            return true;
        }
        String[] ends = range.split("/");
        String day = reportedAt.substring(0, 10);
        return day.compareTo(ends[0].substring(0, 10)) >= 0 && day.compareTo(ends[1].substring(0, 10)) <= 0;
    }

    private static boolean in(String commaList, Object value) {
        return commaList == null || Arrays.asList(commaList.split(",")).contains(String.valueOf(value));
    }

    private static boolean matches(String query, Map<String, Object> report) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String text = (report.get("tracking_code") + " " + report.get("title") + " " + report.get("description") + " "
                + report.get("location_text") + " " + map(report.get("kelurahan")).get("name")).toLowerCase();
        return text.contains(query.trim().toLowerCase());
    }

    private static Map<String, Object> member(StubServer server, String id) {
        Map<String, Object> user = AccountEndpoints.find(server, "id", id);
        if (user == null) {
            user = find(server.collection("report_members"), "id", id);
        }
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("id", id);
        member.put("username", user == null ? null : user.get("username"));
        member.put("fullname", user == null ? null : user.get("fullname"));
        return member;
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

    /**
     * The parts of a multipart body by name: a field's text, a file's bytes one char each (ISO-8859-1)
     * and its type under NAME.type.
     */
    static Map<String, String> parts(StubServer.Request request) {
        Map<String, String> parts = new LinkedHashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(request.headers.get("content-type")));
        if (!boundary.find()) {
            return parts;
        }
        for (String part : new String(request.bytes, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            boolean isFile = part.substring(0, split).contains("filename=");
            parts.put(name.group(1), isFile ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, split));
            if (type.find()) {
                parts.put(name.group(1) + ".type", type.group(1));
            }
        }
        return parts;
    }

    /** The first record whose fields have those values (pairs of name and value). */
    private static Map<String, Object> find(List<Object> records, Object... fields) {
        synchronized (records) {
            for (Object item : records) {
                boolean all = true;
                for (int i = 0; i < fields.length; i += 2) {
                    all &= fields[i + 1] != null && String.valueOf(fields[i + 1]).equals(String.valueOf(map(item).get(fields[i])));
                }
                if (all) {
                    return map(item);
                }
            }
        }
        return null;
    }

    private static int count(List<Object> records, String field, Object value) {
        int count = 0;
        synchronized (records) {
            for (Object item : records) {
                if (String.valueOf(value).equals(String.valueOf(map(item).get(field)))) {
                    count++;
                }
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static JsonObject body(StubServer.Request request) {
        JsonElement json = request.json();
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return body;
    }

    private static StubServer.Response id(Object id) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        return StubServer.Response.json(data(answer));
    }

    /** A list answer with the list meta that the app reads (cursor.next, total). */
    private static Map<String, Object> meta(List<Object> page, int total, String next) {
        Map<String, Object> cursor = new LinkedHashMap<>();
        cursor.put("next", next);
        cursor.put("has_next", next != null);
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("cursor", cursor);
        meta.put("total", total);
        Map<String, Object> body = data(page);
        body.put("meta", meta);
        return body;
    }

    private static StubServer.Response list(List<Object> records) {
        List<Object> copy;
        synchronized (records) {
            copy = new ArrayList<>(records);
        }
        return StubServer.Response.json(meta(copy, copy.size(), null));
    }

    private static StubServer.Response notFound() {
        return AccountEndpoints.apiError(404, "not_found", "Laporan tidak ditemukan");
    }
}
