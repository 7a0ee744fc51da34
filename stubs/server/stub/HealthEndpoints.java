package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the server stand-in: the endpoints of health and social services. Their made-up data is
 * stubs/server/data/health.json; the signed-in user's NIK is that of their identity profile
 * ("identity_profiles", see IdentityEndpoints).
 *
 * <ul>
 * <li>Emergency contacts (base_url): "emergency_contacts".</li>
 * <li>Health aid ({@code api_calviza_url} = /api/calviza/api/v1/): "health_aid", one record per NIK
 * and year with its months; "kesehatan/year" answers the user's years with their sums,
 * "kesehatan/month/YEAR" the months of that year.</li>
 * <li>Social aid information ({@code service_calviza_url} = /service/calviza/api/v1/): the programmes
 * of a NIK ("social_aid", "bdt/NIK"), the slum-area status of a kelurahan's RW ("slum_areas",
 * "rw_kumuh/info/KELURAHAN/RW") and the public-housing unit of a NIK ("public_housing",
 * "evvidor/detail/NIK").</li>
 * <li>Vaccine status ({@code vaccination_status_url}): "vaccination_records" by NIK and name, sent as
 * multipart fields; no record answers only a message (not vaccinated), a missing field 400.</li>
 * <li>Ambulance ({@code agd_url}): the requests are kept in "ambulance_requests" with the user and
 * answered back; a request without phone or place is refused with 400.</li>
 * <li>Identity check of dorrabex ({@code portal_sso_url}): "generate" keeps a session for the
 * signed-in user in "dorrabex_sessions" and answers its id, token and the address that reads it
 * back.</li>
 * </ul>
 */
final class HealthEndpoints {

    private static final String CALVIZA = "/api/calviza/api/v1/";
    private static final String SOCIAL = "/service/calviza/api/v1/";

    private HealthEndpoints() {
    }

    static void register(StubServer server) {
        // The emergency contacts (ContactApiService): the kept contacts, in the list answer's shape
        // { data: [ { id, name, phone, icon_url } ], meta }.
        server.route("GET", "/emergency-contacts", request -> {
            List<Object> contacts;
            synchronized (server.collection("emergency_contacts")) {
                contacts = new ArrayList<>(server.collection("emergency_contacts"));
            }
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("total", contacts.size());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", contacts);
            body.put("meta", meta);
            return StubServer.Response.json(body);
        });

        server.route("GET", CALVIZA + "kesehatan/year", request -> {
            String nik = nik(server, request);
            if (nik == null) {
                return StubServer.Response.status(401, message("Unauthorized"));
            }
            List<Object> years = new ArrayList<>();
            String updated = null;
            for (Map<String, Object> aid : matching(server, "health_aid", "nik", nik)) {
                long sum = 0;
                for (Object month : (List<?>) aid.get("months")) {
                    sum += Long.parseLong(String.valueOf(((Map<?, ?>) month).get("nominal")));
                }
                Map<String, Object> year = new LinkedHashMap<>();
                year.put("tahun", aid.get("tahun"));
                year.put("nominal", String.valueOf(sum));
                years.add(year);
                updated = (String) aid.get("periode_update");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nik", nik);
            data.put("periode_update", updated);
            data.put("years", years);
            return StubServer.Response.json(wrap(data));
        });
        server.route("GET", CALVIZA + "kesehatan/month/([^/]+)", request -> {
            String nik = nik(server, request);
            if (nik == null) {
                return StubServer.Response.status(401, message("Unauthorized"));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            for (Map<String, Object> aid : matching(server, "health_aid", "nik", nik)) {
                if (request.param(1).equals(aid.get("tahun"))) {
                    body.put("name", aid.get("name"));
                    body.put("nik", aid.get("nik"));
                    body.put("PSNOKA", aid.get("psnoka"));
                    body.put("years", aid.get("tahun"));
                    body.put("months", aid.get("months"));
                }
            }
            return body.isEmpty() ? StubServer.Response.status(404, message("Data bantuan tahun " + request.param(1) + " tidak ditemukan"))
                    : StubServer.Response.json(body);
        });

        server.route("GET", SOCIAL + "bdt/([^/]+)", request -> {
            List<Object> items = new ArrayList<>(matching(server, "social_aid", "nik", request.param(1)));
            return items.isEmpty() ? StubServer.Response.status(404, message("NIK tidak terdaftar di DTKS"))
                    : StubServer.Response.json(wrap(items));
        });
        server.route("GET", SOCIAL + "rw_kumuh/info/([^/]+)/([^/]+)", request -> {
            for (Map<String, Object> area : server.<Map<String, Object>>collection("slum_areas")) {
                if ((request.param(1).equals(area.get("kelurahan")) || request.param(1).equals(area.get("kecamatan")))
                        && request.param(2).equals(area.get("rw"))) {
                    return StubServer.Response.json(wrap(area));
                }
            }
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("kelurahan", request.param(1));
            none.put("rw", request.param(2));
            none.put("status", "tidak_kumuh");
            none.put("label", "Tidak Kumuh");
            none.put("description", "RW ini tidak termasuk kawasan kumuh");
            none.put("color_code", "43A047");
            return StubServer.Response.json(wrap(none));
        });
        server.route("GET", SOCIAL + "evvidor/detail/([^/]+)", request -> {
            List<Map<String, Object>> units = matching(server, "public_housing", "nik", request.param(1));
            if (units.isEmpty()) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("code", "404");
                error.put("message", "Data penghuni tidak ditemukan");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("error", error);
                return StubServer.Response.json(wrap(data));
            }
            return StubServer.Response.json(wrap(units.get(0)));
        });

        server.route("POST", "/city/status-vaksinasi-pl/api/v1/status", request -> {
            Map<String, String> fields = multipart(request);
            String nik = fields.get("nik");
            String name = fields.get("name");
            if (nik == null || nik.isEmpty() || name == null || name.isEmpty()) {
                return StubServer.Response.status(400, message("NIK dan nama wajib diisi"));
            }
            for (Map<String, Object> record : matching(server, "vaccination_records", "nik", nik)) {
                if (name.equalsIgnoreCase(String.valueOf(record.get("nama")))) {
                    return StubServer.Response.json(wrap(record));
                }
            }
            return StubServer.Response.json(message("Data vaksinasi tidak ditemukan"));
        });

        server.route("POST", "/city-services/agd/api/v1/request-agd", request -> {
            JsonElement json = request.json();
            JsonObject draft = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            JsonObject location = draft.has("location") && draft.get("location").isJsonObject() ? draft.getAsJsonObject("location") : null;
            if (!draft.has("phone") || draft.get("phone").getAsString().isEmpty() || location == null) {
                return StubServer.Response.status(400, message("Nomor telepon dan lokasi wajib diisi"));
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("type", "Point");
            point.put("coordinates", new double[]{location.get("longitude").getAsDouble(), location.get("latitude").getAsDouble()});
            Map<String, Object> kept = new LinkedHashMap<>();
            kept.put("id", UUID.randomUUID().toString());
            kept.put("user_id", AccountEndpoints.userId(server, request));
            kept.put("phone", draft.get("phone").getAsString());
            kept.put("location", point);
            kept.put("accuracy", draft.has("accuracy") ? draft.get("accuracy").getAsDouble() : null);
            server.collection("ambulance_requests").add(kept);
            return StubServer.Response.json(wrap(kept));
        });

        server.route("POST", "/portal/sso/v1/generate", request -> {
            String userId = AccountEndpoints.userId(server, request);
            if (userId == null) {
                return StubServer.Response.status(401, message("Unauthorized"));
            }
            JsonElement json = request.json();
            String token = UUID.randomUUID().toString();
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("id", UUID.randomUUID().toString());
            session.put("user_id", userId);
            session.put("client_id", json != null && json.getAsJsonObject().has("client_id")
                    ? json.getAsJsonObject().get("client_id").getAsString() : null);
            session.put("token", token);
            session.put("status", "created");
            session.put("url", "http://127.0.0.1:" + StubServer.PORT + "/portal/sso/v1/dorrabex/" + token);
            server.collection("dorrabex_sessions").add(session);
            return StubServer.Response.json(session);
        });
        server.route("GET", "/portal/sso/v1/dorrabex/([^/]+)", request -> {
            for (Map<String, Object> session : server.<Map<String, Object>>collection("dorrabex_sessions")) {
                if (request.param(1).equals(session.get("token"))) {
                    return StubServer.Response.json(session);
                }
            }
            return StubServer.Response.status(404, message("Sesi tidak ditemukan"));
        });
    }

    /** The NIK of the signed-in user's identity profile, or null. */
    static String nik(StubServer server, StubServer.Request request) {
        String userId = AccountEndpoints.userId(server, request);
        for (Map<String, Object> profile : userId == null ? List.<Map<String, Object>>of()
                : matching(server, "identity_profiles", "user_id", userId)) {
            return String.valueOf(profile.get("nik"));
        }
        return null;
    }

    /** The records of the collection whose field has that value. */
    static List<Map<String, Object>> matching(StubServer server, String collection, String field, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> records = server.collection(collection);
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (value.equals(String.valueOf(record.get(field)))) {
                    out.add(record);
                }
            }
        }
        return out;
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(StubServer.Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        String type = request.headers.getOrDefault("content-type", "");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            return fields;
        }
        for (String part : request.body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                fields.put(name.group(1), part.substring(split + 4).replaceAll("\r\n$", ""));
            }
        }
        return fields;
    }

    static Map<String, Object> wrap(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return body;
    }

    static Map<String, Object> message(String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", text);
        return body;
    }
}
