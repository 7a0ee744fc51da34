package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in: the account server (city_portal_api_url = /city-portal/api/v1/):
 * sign-in by password, by Google and by refresh token, and the signed-in user's profile. The token
 * refresh of NetworkServiceFactory's services (TokenService, on base_url) comes to /auth.
 *
 * <p>Users live in the collection "users" (data/account.json), one map per user whose keys are the
 * profile's JSON names (id, username, email, fullname, phone, ...) plus its "password". Issued
 * tokens live in "tokens" (access_token, refresh_token, user_id).
 *
 * <p>Google: the code that the Google sign-in stand-in gives is "google-code:" + the account's
 * email; it stands for that Google identity, which signs in the user with that email.
 */
final class AccountEndpoints {

    static final String GOOGLE_CODE_PREFIX = "google-code:";

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        // Password, Google and refresh grants share one path; the body tells them apart.
        server.route("POST", "/auth", request -> auth(server, request));
        server.route("POST", "/city-portal/api/v1/auth", request -> auth(server, request));
        server.route("GET", "/city-portal/api/v1/my/profile", request -> {
            Map<String, Object> user = find(server, "id", userId(server, request));
            if (user == null) {
                return authError(401, "unauthorized", "Unauthorized");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", profile(user));
            return StubServer.Response.json(body);
        });
    }

    private static StubServer.Response auth(StubServer server, StubServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        String grant = string(body, "grant_type");
        if ("refresh".equals(grant)) {
            String refresh = string(body, "refresh_token");
            for (Object item : server.collection("tokens")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> token = (Map<String, Object>) item;
                if (refresh != null && refresh.equals(token.get("refresh_token"))) {
                    server.collection("tokens").remove(token);
                    return StubServer.Response.json(issue(server, String.valueOf(token.get("user_id")), token.get("login_using")));
                }
            }
            return authError(401, "invalid_grant", "Sesi berakhir, silakan masuk kembali");
        }
        if ("google".equals(grant)) {
            String code = string(body, "authorization_token");
            if (code == null || !code.startsWith(GOOGLE_CODE_PREFIX)) {
                return authError(400, "invalid_grant", "Kode otorisasi Google tidak sah");
            }
            Map<String, Object> user = find(server, "email", code.substring(GOOGLE_CODE_PREFIX.length()));
            if (user == null) {
                // A Google identity that has no account yet: the app asks for what registration lacks.
                Map<String, Object> error = authBody("registration_required", "Lengkapi data pendaftaran akun Anda");
                error.put("required_action", "registration");
                error.put("required_fields", List.of("username"));
                return StubServer.Response.status(400, error);
            }
            return StubServer.Response.json(issue(server, String.valueOf(user.get("id")), "google"));
        }
        if ("password".equals(grant)) {
            // The login screen's username field takes the username, the email or the phone number.
            String username = string(body, "username");
            Map<String, Object> user = find(server, "username", username);
            if (user == null) {
                user = find(server, "email", username);
            }
            if (user == null) {
                user = find(server, "phone", username);
            }
            if (user == null || user.get("password") == null || !user.get("password").equals(string(body, "password"))) {
                return authError(400, "invalid_grant", "Username atau kata sandi salah");
            }
            return StubServer.Response.json(issue(server, String.valueOf(user.get("id")), "jaki"));
        }
        return authError(400, "unsupported_grant_type", "Jenis grant tidak didukung");
    }

    /** A new pair of tokens for that user, kept in "tokens", in the token answer's shape. */
    private static Map<String, Object> issue(StubServer server, String userId, Object loginUsing) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", UUID.randomUUID().toString());
        token.put("refresh_token", UUID.randomUUID().toString());
        token.put("user_id", userId);
        token.put("login_using", loginUsing);
        server.collection("tokens").add(token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token_type", "bearer");
        answer.put("access_token", token.get("access_token"));
        answer.put("refresh_token", token.get("refresh_token"));
        answer.put("expires_in", 3600);
        answer.put("login_using", loginUsing);
        return answer;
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

    /** The user whose field of that name has that value (ignoring case), or null. */
    static Map<String, Object> find(StubServer server, String field, String value) {
        if (value == null) {
            return null;
        }
        synchronized (server.collection("users")) {
            for (Object item : server.collection("users")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> user = (Map<String, Object>) item;
                Object own = user.get(field);
                if (own != null && value.equalsIgnoreCase(String.valueOf(own))) {
                    return user;
                }
            }
        }
        return null;
    }

    /** What the profile read shows of a user: all but its password, and whether it has one. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("password");
        profile.put("has_password", user.get("password") != null);
        return profile;
    }

    static String string(JsonObject body, String key) {
        JsonElement element = body == null ? null : body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static Map<String, Object> authBody(String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return body;
    }

    /** The OAuth error shape that the app reads (AuthErrorResponse): error and error_description. */
    private static StubServer.Response authError(int status, String error, String description) {
        return StubServer.Response.status(status, authBody(error, description));
    }
}
