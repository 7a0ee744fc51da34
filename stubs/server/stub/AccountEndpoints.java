package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in: the account endpoints that the app reaches through base_url.
 *
 * <p>The app's login, registration, profile and PIN calls go to a fixed outside address
 * (network.ServiceFactory), which this stand-in does not answer; what reaches it is the token
 * refresh of NetworkServiceFactory's services (RefreshTokenAuthenticator through TokenService),
 * and the signed-in user that other parts' endpoints look up by the bearer token.
 *
 * <p>Users live in the collection "users", one map per user whose keys are the profile's JSON names
 * (id, username, email, fullname, phone, ...); a test seeds them there (testing.Accounts). Issued
 * tokens live in "tokens" (access_token, refresh_token, user_id).
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        // TokenService posts both its grants to this path; the app sends only the refresh grant here.
        server.route("POST", "/auth", request -> auth(server, request));
    }

    /** The refresh grant: a known refresh token is spent for a new pair of tokens of the same user. */
    private static StubServer.Response auth(StubServer server, StubServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        String refresh = "refresh".equals(string(body, "grant_type")) ? string(body, "refresh_token") : null;
        for (Object item : server.collection("tokens")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> token = (Map<String, Object>) item;
            if (refresh != null && refresh.equals(token.get("refresh_token"))) {
                server.collection("tokens").remove(token);
                Map<String, Object> fresh = new LinkedHashMap<>();
                fresh.put("access_token", UUID.randomUUID().toString());
                fresh.put("refresh_token", UUID.randomUUID().toString());
                fresh.put("user_id", token.get("user_id"));
                server.collection("tokens").add(fresh);
                Map<String, Object> answer = new LinkedHashMap<>(fresh);
                answer.remove("user_id");
                answer.put("token_type", "bearer");
                answer.put("expires_in", 3600);
                return StubServer.Response.json(answer);
            }
        }
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("error", "invalid_grant");
        error.put("error_description", "Sesi berakhir, silakan masuk kembali");
        return StubServer.Response.status(401, error);
    }

    /** The id of the user whose access token the request carries, or null. */
    static String userId(StubServer server, StubServer.Request request) {
        String header = request.headers.get("authorization");
        if (header == null || !header.toLowerCase().startsWith("bearer ")) {
            return null;
        }
        String access = header.substring(7).trim();
        for (Object item : server.collection("tokens")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> token = (Map<String, Object>) item;
            if (access.equals(token.get("access_token"))) {
                return String.valueOf(token.get("user_id"));
            }
        }
        return null;
    }

    static String string(JsonObject body, String key) {
        JsonElement element = body == null ? null : body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
