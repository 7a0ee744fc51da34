package stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * Part of the server stand-in: the own calls of three aid programmes under {@code api_calviza_url}
 * (/api/calviza/api/v1/). Their made-up data is stubs/server/data/aid_programmes.json, one collection
 * "aid_ID" per programme, each record with the "nik", "kk" and "nama" of its recipient and the
 * programme's own fields.
 *
 * <p>The plain calls answer the signed-in user, by the NIK of their identity profile (as
 * "kesehatan/year" finds it); the "/keluarga" calls answer the family member whose nik, kk and nama
 * were sent. A person without a record of the programme, and a year or stage that they didn't
 * receive, is answered 404 with a message, which the screens show in their dialog.
 *
 * <ul>
 * <li>KJMU (KjmuApi): "aid_kjmu", "kjmu" and "kjmu/keluarga" list the stages
 * {@code {data: [{periode, nik, name, tahap, tahun, periode_update}]}}; "kjmu/detail/YEAR/STAGE"
 * and "kjmu/keluarga/detail/YEAR/STAGE" answer one (the app sends the period of the row as YEAR).</li>
 * <li>KPDJ (BantuanKesehatanApi): "aid_kpdj", "kpdj" and "kpdj/keluarga" list the years
 * {@code {data: [{besaran, name, nik, periode, periode_update}]}}; "kpdj/detail/YEAR" and
 * "kpdj/keluarga/detail/YEAR" answer one.</li>
 * <li>Food subsidy (FoodSubsidyApi): "aid_subsidi_pangan", "subsidi-pangan" lists the years
 * {@code {data: [{nik, tahun, nama_rekening, norek, periode_update}]}}; "subsidi-pangan/detail/YEAR"
 * answers one.</li>
 * </ul>
 */
final class AidProgramEndpoints {

    private static final String CALVIZA = "/api/calviza/api/v1/";

    private AidProgramEndpoints() {
    }

    static void register(StubServer server) {
        list(server, "kjmu(/keluarga)?", "aid_kjmu", "Data KJMU untuk NIK ini tidak ditemukan",
                "periode", "nik", "name", "tahap", "tahun", "periode_update");
        detail(server, "kjmu(/keluarga)?/detail/([^/]+)/([^/]+)", "aid_kjmu",
                (record, request) -> isPeriod(record, request.param(2)) && request.param(3).equals(record.get("tahap")),
                request -> "Data KJMU periode " + request.param(2) + " tahap " + request.param(3) + " tidak ditemukan",
                "nik", "name", "periode", "tahap", "tahun", "avatar_url");

        list(server, "kpdj(/keluarga)?", "aid_kpdj", "Data KPDJ untuk NIK ini tidak ditemukan",
                "besaran", "name", "nik", "periode", "periode_update");
        detail(server, "kpdj(/keluarga)?/detail/([^/]+)", "aid_kpdj",
                (record, request) -> isPeriod(record, request.param(2)),
                request -> "Data KPDJ periode " + request.param(2) + " tidak ditemukan",
                "avatar_url", "besaran", "name", "nik", "periode");

        list(server, "subsidi-pangan", "aid_subsidi_pangan", "Data subsidi pangan untuk NIK ini tidak ditemukan",
                "nik", "tahun", "nama_rekening", "norek", "periode_update");
        detail(server, "subsidi-pangan/detail/([^/]+)", "aid_subsidi_pangan",
                (record, request) -> request.param(1).equals(record.get("tahun")),
                request -> "Data subsidi pangan tahun " + request.param(1) + " tidak ditemukan",
                "nik", "nama_rekening", "tahun", "norek", "avatar_url");
    }

    /** A list call: the person's records of the collection with those fields, or 404 with that text when there are none. */
    private static void list(StubServer server, String path, String collection, String missing, String... fields) {
        server.route("GET", CALVIZA + path, request -> {
            List<Map<String, Object>> records = records(server, request, collection);
            if (records == null) {
                return refused(request);
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> record : records) {
                rows.add(pick(record, fields));
            }
            return rows.isEmpty() ? notFound(missing) : StubServer.Response.json(HealthEndpoints.wrap(rows));
        });
    }

    /** A detail call: the person's first record of the collection that the path names, with those fields, or 404 with the missing text. */
    private static void detail(StubServer server, String path, String collection,
            BiPredicate<Map<String, Object>, StubServer.Request> named, Function<StubServer.Request, String> missing, String... fields) {
        server.route("GET", CALVIZA + path, request -> {
            List<Map<String, Object>> records = records(server, request, collection);
            if (records == null) {
                return refused(request);
            }
            for (Map<String, Object> record : records) {
                if (named.test(record, request)) {
                    return StubServer.Response.json(HealthEndpoints.wrap(pick(record, fields)));
                }
            }
            return notFound(missing.apply(request));
        });
    }

    /**
     * The programme's records of the person whom the request asks for: on a "/keluarga" path the
     * family member whose nik, kk and nama (in any case) were sent, else the signed-in user by the
     * NIK of their identity profile. Null when the request names nobody.
     */
    private static List<Map<String, Object>> records(StubServer server, StubServer.Request request, String collection) {
        if (!isFamily(request)) {
            String nik = HealthEndpoints.nik(server, request);
            return nik == null ? null : HealthEndpoints.matching(server, collection, "nik", nik);
        }
        return AidEndpoints.missingFamily(request) ? null : AidEndpoints.family(server, collection, request);
    }

    private static boolean isFamily(StubServer.Request request) {
        return request.path.contains("/keluarga");
    }

    /** The answer to a request that names nobody: a missing field of the family form, or no signed-in user. */
    private static StubServer.Response refused(StubServer.Request request) {
        return isFamily(request) ? StubServer.Response.status(400, HealthEndpoints.message("NIK, nomor KK dan nama wajib diisi"))
                : StubServer.Response.status(401, HealthEndpoints.message("Unauthorized"));
    }

    private static StubServer.Response notFound(String text) {
        return StubServer.Response.status(404, HealthEndpoints.message(text));
    }

    /**
     * Whether the path's YEAR names the record: its year, or its period as kept (" s.d. ") or as the
     * app shows and sends it back (" - ").
     */
    private static boolean isPeriod(Map<String, Object> record, String asked) {
        Object period = record.get("periode");
        return asked.equals(record.get("tahun")) || asked.equals(period)
                || (period != null && asked.equals(String.valueOf(period).replace(" s.d. ", " - ")));
    }

    /** Those fields of the record, in the answer's names: "name" is the recipient's "nama". */
    private static Map<String, Object> pick(Map<String, Object> record, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : fields) {
            out.put(field, record.get("name".equals(field) ? "nama" : field));
        }
        return out;
    }
}
