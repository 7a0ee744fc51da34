package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the aid programmes under {@code api_calviza_url} (= /api/calviza/api/v1/).
 * Their made-up data is stubs/server/data/aid.json.
 *
 * <ul>
 * <li>"aid_categories": the programmes of each category ({@code kategori}: sosial, pendidikan,
 * ketahanan-pangan), each with the id that the list screen opens and its label;
 * "kategori-calviza/KATEGORI" answers them, "kategori-keluarga?nik&kk&nama&kategori" those that the
 * family member typed in receives.</li>
 * <li>"aid_ID" (the programme's id, e.g. aid_kaj, aid_subsidi_pangan): one record per year (or year
 * and stage) of a recipient, with the recipient's "nik", "kk" and "nama" and the programme's own
 * fields, which the answers carry as they are ("nama" as "name").</li>
 * <li>The own calls of kaj, klj (by year) and kjp (by year and stage): the plain ones answer the
 * signed-in user's records, by the NIK of their identity profile; the "/keluarga" ones the records
 * whose nik, kk and nama (without case) are those sent. No record gives an empty list; a year (or
 * stage) without a record 404 with a message.</li>
 * </ul>
 */
final class AidEndpoints {

    private static final String CALVIZA = "/api/calviza/api/v1/";

    private AidEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", CALVIZA + "kategori-calviza/([^/]+)", request -> {
            List<Object> programmes = new ArrayList<>();
            for (Map<String, Object> programme : HealthEndpoints.matching(server, "aid_categories", "kategori", request.param(1))) {
                programmes.add(row(programme));
            }
            return programmes.isEmpty() ? StubServer.Response.status(404, HealthEndpoints.message("Kategori bantuan tidak ditemukan"))
                    : StubServer.Response.json(HealthEndpoints.wrap(programmes));
        });
        server.route("GET", CALVIZA + "kategori-keluarga", request -> {
            if (AccountEndpoints.userId(server, request) == null) {
                return StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"));
            }
            String category = request.query.get("kategori");
            if (missingFamily(request) || category == null || category.isEmpty()) {
                return StubServer.Response.status(400, HealthEndpoints.message("NIK, nomor KK, nama dan kategori wajib diisi"));
            }
            List<Object> programmes = new ArrayList<>();
            for (Map<String, Object> programme : HealthEndpoints.matching(server, "aid_categories", "kategori", category)) {
                if (!family(server, "aid_" + programme.get("id"), request).isEmpty()) {
                    programmes.add(row(programme));
                }
            }
            return StubServer.Response.json(HealthEndpoints.wrap(programmes));
        });

        // KAJ (KajApi) and KLJ (FamilyApi): a record per year, its "periode".
        for (String id : List.of("kaj", "klj")) {
            String collection = "aid_" + id;
            server.route("GET", CALVIZA + id, request -> {
                String nik = HealthEndpoints.nik(server, request);
                return nik == null ? StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"))
                        : list(HealthEndpoints.matching(server, collection, "nik", nik));
            });
            server.route("GET", CALVIZA + id + "/keluarga", request -> familyList(server, collection, request));
            server.route("GET", CALVIZA + id + "/detail/([^/]+)", request -> {
                String nik = HealthEndpoints.nik(server, request);
                return nik == null ? StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"))
                        : detail(HealthEndpoints.matching(server, collection, "nik", nik), id, request.param(1), null);
            });
            server.route("GET", CALVIZA + id + "/keluarga/detail/([^/]+)", request -> {
                StubServer.Response refused = refuseFamily(server, request);
                return refused != null ? refused : detail(family(server, collection, request), id, request.param(1), null);
            });
        }

        // KJP (KjpService): a record per year and stage, its "tahun" and "tahap".
        server.route("GET", CALVIZA + "kjp", request -> {
            String nik = HealthEndpoints.nik(server, request);
            return nik == null ? StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"))
                    : list(HealthEndpoints.matching(server, "aid_kjp", "nik", nik));
        });
        server.route("GET", CALVIZA + "kjp/keluarga", request -> familyList(server, "aid_kjp", request));
        server.route("GET", CALVIZA + "kjp/detail/([^/]+)/([^/]+)", request -> {
            String nik = HealthEndpoints.nik(server, request);
            return nik == null ? StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"))
                    : detail(HealthEndpoints.matching(server, "aid_kjp", "nik", nik), "kjp", request.param(1), request.param(2));
        });
        server.route("GET", CALVIZA + "kjp/keluarga/detail/([^/]+)/([^/]+)", request -> {
            StubServer.Response refused = refuseFamily(server, request);
            return refused != null ? refused : detail(family(server, "aid_kjp", request), "kjp", request.param(1), request.param(2));
        });
    }

    /** The records of that collection whose nik and kk are those sent and whose nama is the one sent, without case. */
    static List<Map<String, Object>> family(StubServer server, String collection, StubServer.Request request) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (missingFamily(request)) {
            return out;
        }
        String kk = request.query.get("kk").trim();
        String name = request.query.get("nama").trim();
        for (Map<String, Object> record : HealthEndpoints.matching(server, collection, "nik", request.query.get("nik").trim())) {
            if (kk.equals(String.valueOf(record.get("kk"))) && name.equalsIgnoreCase(String.valueOf(record.get("nama")).trim())) {
                out.add(record);
            }
        }
        return out;
    }

    static boolean missingFamily(StubServer.Request request) {
        for (String field : List.of("nik", "kk", "nama")) {
            String value = request.query.get(field);
            if (value == null || value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** 401 without a signed-in user, 400 without nik, kk or nama, else null. */
    private static StubServer.Response refuseFamily(StubServer server, StubServer.Request request) {
        if (AccountEndpoints.userId(server, request) == null) {
            return StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"));
        }
        if (missingFamily(request)) {
            return StubServer.Response.status(400, HealthEndpoints.message("NIK, nomor KK dan nama wajib diisi"));
        }
        return null;
    }

    private static StubServer.Response familyList(StubServer server, String collection, StubServer.Request request) {
        StubServer.Response refused = refuseFamily(server, request);
        return refused != null ? refused : list(family(server, collection, request));
    }

    /** The records as the list answer, { data: [ ... ] }, newest year (and stage) first. */
    private static StubServer.Response list(List<Map<String, Object>> records) {
        List<Map<String, Object>> sorted = new ArrayList<>(records);
        sorted.sort((a, b) -> key(b).compareTo(key(a)));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> record : sorted) {
            items.add(answer(record));
        }
        return StubServer.Response.json(HealthEndpoints.wrap(items));
    }

    /** The record of that year (and stage, when the programme has stages), or 404. */
    private static StubServer.Response detail(List<Map<String, Object>> records, String id, String year, String stage) {
        for (Map<String, Object> record : records) {
            boolean sameYear = stage == null ? year.equals(String.valueOf(record.get("periode")))
                    : year.equals(String.valueOf(record.get("tahun"))) && stage.equals(String.valueOf(record.get("tahap")));
            if (sameYear) {
                Map<String, Object> data = answer(record);
                data.remove("periode_update");
                return StubServer.Response.json(HealthEndpoints.wrap(data));
            }
        }
        String asked = stage == null ? "tahun " + year : "tahun " + year + " tahap " + stage;
        return StubServer.Response.status(404, HealthEndpoints.message("Data bantuan " + id.toUpperCase() + " " + asked + " tidak ditemukan"));
    }

    private static String key(Map<String, Object> record) {
        return record.containsKey("tahun") ? record.get("tahun") + "/" + record.get("tahap") : String.valueOf(record.get("periode"));
    }

    /** The record's fields as the programme's answer: its own fields, with nik and the recipient's name. */
    private static Map<String, Object> answer(Map<String, Object> record) {
        Map<String, Object> data = new LinkedHashMap<>(record);
        data.remove("kk");
        data.put("name", data.remove("nama"));
        return data;
    }

    private static Map<String, Object> row(Map<String, Object> programme) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", programme.get("id"));
        row.put("label", programme.get("label"));
        return row;
    }
}
