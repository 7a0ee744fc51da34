package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in: the endpoints of account, profile and identity.
 *
 * <p>Users live in the collection "users", one map per user whose keys are the profile's JSON names
 * (id, username, email, fullname, phone, has_password, has_pin, ...) plus "password", "pin",
 * "activated" (false until activated; absent means activated) and "google_token". A test may seed
 * one there; registration adds one. Issued tokens live in "tokens" (access_token, refresh_token,
 * user_id); sent activation and reset mails in "mails"; deletion requests in "account_deletions";
 * push ids in "push_ids".
 */
final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        // Password grant, refresh grant and Google grant share one path; the body tells them apart.
        server.route("POST", "/auth", request -> auth(server, request));

        server.route("GET", "/my/profile", request -> {
            Map<String, Object> user = user(server, request);
            return user == null ? unauthorized() : StubServer.Response.json(data(profile(user)));
        });
        server.route("PATCH", "/my/profile", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json().getAsJsonObject();
            for (String key : new String[]{"fullname", "phone", "avatar", "cover"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    String name = key.equals("avatar") ? "avatar_url" : key.equals("cover") ? "cover_url" : key;
                    user.put(name, body.get(key).getAsString());
                }
            }
            return StubServer.Response.json(data(profile(user)));
        });
        // Change the password: the old one must match.
        server.route("POST", "/my/credential/change", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return unauthorized();
            }
            JsonObject body = request.json().getAsJsonObject();
            String old = string(body, "old_password");
            if (user.get("password") != null && !user.get("password").equals(old)) {
                return error(400, "invalid_password", "Kata sandi lama salah");
            }
            user.put("password", string(body, "new_password"));
            user.put("has_password", true);
            return StubServer.Response.json(data(new LinkedHashMap<>()));
        });
        // Set a password (an account made with Google has none).
        server.route("PUT", "/my/credential", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return unauthorized();
            }
            user.put("password", string(request.json().getAsJsonObject(), "password"));
            user.put("has_password", true);
            return StubServer.Response.json(data(new LinkedHashMap<>()));
        });
        server.route("POST", "/my/services/one-signal", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return unauthorized();
            }
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("id", string(request.json().getAsJsonObject(), "id"));
            push.put("user_id", user.get("id"));
            server.collection("push_ids").add(push);
            return StubServer.Response.json(data(push));
        });
        server.route("POST", "/my/account-deletion", request -> {
            Map<String, Object> user = user(server, request);
            if (user == null) {
                return unauthorized();
            }
            Map<String, Object> deletion = new LinkedHashMap<>();
            deletion.put("id", UUID.randomUUID().toString());
            deletion.put("user_id", user.get("id"));
            deletion.put("reason", string(request.json().getAsJsonObject(), "reason"));
            server.collection("account_deletions").add(deletion);
            return StubServer.Response.json(data(deletion));
        });

        server.route("POST", "/account/availability", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String context = string(body, "context");
            String value = string(body, "value");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("is_available", find(server, context, value) == null);
            result.put("value", value);
            result.put("context", context);
            return StubServer.Response.json(data(result));
        });
        server.route("POST", "/account", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String username = string(body, "username");
            String email = string(body, "email");
            if (username == null || email == null) {
                return error(400, "invalid_request", "Data pendaftaran tidak lengkap");
            }
            if (find(server, "username", username) != null || find(server, "email", email) != null) {
                return error(400, "already_used", "Username atau email sudah digunakan");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", UUID.randomUUID().toString());
            user.put("username", username);
            user.put("email", email);
            user.put("fullname", string(body, "fullname"));
            user.put("password", string(body, "password"));
            user.put("has_password", string(body, "password") != null);
            user.put("has_pin", false);
            user.put("activated", false);
            server.collection("users").add(user);
            mail(server, email, "activation");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("countdown", 60);
            result.put("username", username);
            result.put("email", email);
            result.put("fullname", user.get("fullname"));
            return StubServer.Response.json(data(result));
        });
        server.route("POST", "/account/activation/resend-email", request -> {
            String email = string(request.json().getAsJsonObject(), "email");
            Map<String, Object> user = find(server, "email", email);
            if (user == null) {
                return error(404, "not_found", "Email tidak terdaftar");
            }
            mail(server, email, "activation");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("countdown", 60);
            result.put("email", email);
            return StubServer.Response.json(data(result));
        });
        server.route("POST", "/account/credential/forgot", request -> {
            String email = string(request.json().getAsJsonObject(), "email");
            Map<String, Object> user = find(server, "email", email);
            if (user == null) {
                user = find(server, "username", email);
            }
            if (user == null) {
                return error(404, "not_found", "Akun tidak ditemukan");
            }
            mail(server, (String) user.get("email"), "reset_password");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("countdown", 60);
            result.put("email", user.get("email"));
            return StubServer.Response.json(data(result));
        });
        server.route("GET", "/statement/site/agreement", request -> {
            List<Object> statements = server.collection("agreements");
            return statements.isEmpty() ? StubServer.Response.status(404, null)
                    : StubServer.Response.text(String.valueOf(statements.get(statements.size() - 1)));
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
                    return StubServer.Response.json(issue(server, find(server, "id", (String) token.get("user_id")), "jaki"));
                }
            }
            return authError(401, "invalid_grant", "Sesi berakhir, silakan masuk kembali", null);
        }
        if ("google".equals(grant)) {
            String googleToken = string(body, "authorization_token");
            Map<String, Object> user = find(server, "google_token", googleToken);
            if (user == null && body.has("username")) {
                // Completing a Google sign-up: the token and the chosen username make the account.
                user = new LinkedHashMap<>();
                user.put("id", UUID.randomUUID().toString());
                user.put("username", string(body, "username"));
                user.put("fullname", string(body, "fullname"));
                user.put("google_token", googleToken);
                user.put("has_password", false);
                user.put("has_pin", false);
                server.collection("users").add(user);
            }
            if (user == null) {
                Map<String, Object> error = authBody("registration_required", "Lengkapi pendaftaran");
                error.put("required_action", "registration");
                error.put("required_fields", List.of("username"));
                return StubServer.Response.status(400, error);
            }
            return StubServer.Response.json(issue(server, user, "google"));
        }
        String username = string(body, "username");
        Map<String, Object> user = find(server, "username", username);
        if (user == null) {
            user = find(server, "email", username);
        }
        if (user == null) {
            user = find(server, "phone", username);
        }
        if (user == null || user.get("password") == null || !user.get("password").equals(string(body, "password"))) {
            return authError(400, "invalid_grant", "Username atau kata sandi salah", null);
        }
        if (Boolean.FALSE.equals(user.get("activated"))) {
            Map<String, Object> error = authBody("activation_required", "Akun belum diaktifkan");
            error.put("required_action", "activation");
            error.put("activation_email", user.get("email"));
            return StubServer.Response.status(400, error);
        }
        return StubServer.Response.json(issue(server, user, "jaki"));
    }

    private static Map<String, Object> issue(StubServer server, Map<String, Object> user, String loginUsing) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", UUID.randomUUID().toString());
        token.put("refresh_token", UUID.randomUUID().toString());
        token.put("user_id", user.get("id"));
        server.collection("tokens").add(token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("token_type", "bearer");
        answer.put("access_token", token.get("access_token"));
        answer.put("refresh_token", token.get("refresh_token"));
        answer.put("expires_in", 3600);
        answer.put("login_using", loginUsing);
        return answer;
    }

    /** The user whose access token the request carries, or null. */
    static Map<String, Object> user(StubServer server, StubServer.Request request) {
        String header = request.headers.get("authorization");
        if (header == null || !header.toLowerCase().startsWith("bearer ")) {
            return null;
        }
        String access = header.substring(7).trim();
        for (Object item : server.collection("tokens")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> token = (Map<String, Object>) item;
            if (access.equals(token.get("access_token"))) {
                return find(server, "id", (String) token.get("user_id"));
            }
        }
        return null;
    }

    /** The user whose field of that name has that value (ignoring case), or null. */
    static Map<String, Object> find(StubServer server, String field, String value) {
        if (value == null) {
            return null;
        }
        for (Object item : server.collection("users")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> user = (Map<String, Object>) item;
            Object own = user.get(field);
            if (own != null && value.equalsIgnoreCase(String.valueOf(own))) {
                return user;
            }
        }
        return null;
    }

    /** What the profile endpoints show of a user: everything but its secrets. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("password");
        profile.remove("pin");
        profile.remove("google_token");
        profile.remove("activated");
        profile.put("has_password", user.get("password") != null);
        profile.put("has_pin", user.get("pin") != null || Boolean.TRUE.equals(user.get("has_pin")));
        return profile;
    }

    private static void mail(StubServer server, String email, String kind) {
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("email", email);
        mail.put("kind", kind);
        server.collection("mails").add(mail);
    }

    static Map<String, Object> data(Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("data", data);
        return map;
    }

    static String string(JsonObject body, String key) {
        JsonElement element = body == null ? null : body.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static StubServer.Response unauthorized() {
        return error(401, "unauthorized", "Unauthorized");
    }

    /** The app's API error shape: {"error": {"code", "message"}, "message"}. */
    static StubServer.Response error(int status, String code, String message) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("code", code);
        detail.put("message", message);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", detail);
        body.put("message", message);
        return StubServer.Response.status(status, body);
    }

    private static Map<String, Object> authBody(String error, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_description", description);
        return body;
    }

    private static StubServer.Response authError(int status, String error, String description, String action) {
        Map<String, Object> body = authBody(error, description);
        if (action != null) {
            body.put("required_action", action);
        }
        return StubServer.Response.status(status, body);
    }
}
