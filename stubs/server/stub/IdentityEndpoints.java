package stub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the identity (NIK verification) endpoints, under the path of the
 * identity API (service_ktp_url = /service/validasi-ktp-api/v1/, which the profile tab's
 * verification status reads, and jaki_ktp_url = /jaki/validasi-ktp-api/v1/, which the
 * achievement details, social aid information and dorrabex read; a test also reaches them
 * without the /service prefix through the code's own seam, VerifyIdRepositoryImpl.getApi()).
 *
 * <p>Verification profiles live in the collection "identity_profiles", one map per profile in the
 * JSON names that the app reads (user_id, nik, nama, status, is_dki, created_at, history, ...). A
 * test seeds them there; the profile endpoint answers the signed-in user's (its access token from
 * the collection "tokens"), and 400 when that user has none.
 */
final class IdentityEndpoints {

    private IdentityEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", "(?:/service|/jaki)?/validasi-ktp-api/v1/public/profil", request -> {
            String userId = AccountEndpoints.userId(server, request);
            if (userId == null) {
                return StubServer.Response.status(401, message("error", "Unauthorized"));
            }
            Map<String, Object> found = null;
            for (Object item : server.collection("identity_profiles")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> profile = (Map<String, Object>) item;
                if (userId.equals(String.valueOf(profile.get("user_id")))) {
                    found = profile;
                }
            }
            if (found == null) {
                return StubServer.Response.status(400, message("error", "Profil verifikasi tidak ditemukan"));
            }
            return StubServer.Response.json(found);
        });
    }

    private static Map<String, Object> message(String key, String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(key, text);
        return body;
    }
}
