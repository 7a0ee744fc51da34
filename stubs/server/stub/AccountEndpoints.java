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
 * refresh of NetworkServiceFactory's services (TokenService, on base_url) comes to /auth. The app's
 * update check (versions/android/VERSION) compares the version asked with the latest version, the
 * system property stub.latest_version (by default the version asked: no update); its notes and
 * store address are the platform's record of "app_updates" (data/account.json).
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
        registerAccountJobs(server);
        registerPins(server);
        registerRegions(server);
        registerAppVersion(server);
    }

    // --- Account and profile: registration, activation mail, passwords, profile edits,
    // push id, account deletion and the terms, on the users of "users". ---

    /** Seconds before another activation or password mail may go to the same address. */
    static final int MAIL_WAIT_SECONDS = 60;

    private static void registerAccountJobs(StubServer server) {
        String base = "/city-portal/api/v1/";
        // Whether a username or an email is still free: { data: { is_available, context, value } }.
        server.route("POST", base + "account/availability", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String context = string(body, "context");
            String value = string(body, "value");
            if (!"username".equals(context) && !"email".equals(context)) {
                return apiError(400, "invalid_context", "Konteks tidak dikenal");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_available", find(server, context, value) == null);
            data.put("context", context);
            data.put("value", value);
            return data(data);
        });
        // A new account, active at once: the stand-in delivers no mail, so no activation link is
        // waited for. The answer gives the wait before the activation mail may be sent again.
        server.route("POST", base + "account", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String username = string(body, "username");
            String email = string(body, "email");
            if (find(server, "username", username) != null) {
                return apiError(400, "username_taken", "Username sudah dipakai");
            }
            if (find(server, "email", email) != null) {
                return apiError(400, "email_taken", "Email sudah terdaftar");
            }
            Map<String, Object> user = newUser(username, email, string(body, "fullname"));
            user.put("password", string(body, "password"));
            server.collection("users").add(user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("countdown", MAIL_WAIT_SECONDS);
            data.put("username", username);
            data.put("email", email);
            data.put("fullname", user.get("fullname"));
            mailSent(server, "activation", email);
            return data(data);
        });
        server.route("POST", base + "account/activation/resend-email", request -> {
            String email = string(request.json().getAsJsonObject(), "email");
            if (find(server, "email", email) == null) {
                return apiError(404, "not_found", "Email tidak terdaftar");
            }
            return mail(server, "activation", email);
        });
        // Forgot password: the reset link goes to the account's email (found by email or username).
        server.route("POST", base + "account/credential/forgot", request -> {
            String contact = string(request.json().getAsJsonObject(), "email");
            Map<String, Object> user = find(server, "email", contact);
            if (user == null) {
                user = find(server, "username", contact);
            }
            if (user == null) {
                return apiError(404, "not_found", "Akun dengan email tersebut tidak ditemukan");
            }
            return mail(server, "password", String.valueOf(user.get("email")));
        });
        // The terms that registration shows (text, as the app reads a String).
        server.route("GET", base + "statement/site/agreement", request -> {
            for (Map<String, Object> statement : AccountEndpoints.<Map<String, Object>>list(server, "site_statements")) {
                if ("agreement".equals(statement.get("name"))) {
                    return StubServer.Response.text(String.valueOf(statement.get("text")));
                }
            }
            return apiError(404, "not_found", "Syarat dan ketentuan tidak ditemukan");
        });
        server.route("POST", base + "my/credential/change", request -> signedIn(server, request, user -> {
            JsonObject body = request.json().getAsJsonObject();
            if (user.get("password") == null || !user.get("password").equals(string(body, "old_password"))) {
                return apiError(400, "invalid_password", "Kata sandi saat ini salah");
            }
            user.put("password", string(body, "new_password"));
            return data(new LinkedHashMap<>());
        }));
        // A password for an account that has none yet (one made through Google).
        server.route("PUT", base + "my/credential", request -> signedIn(server, request, user -> {
            user.put("password", string(request.json().getAsJsonObject(), "password"));
            return data(new LinkedHashMap<>());
        }));
        server.route("PATCH", base + "my/profile", request -> signedIn(server, request, user -> {
            JsonObject body = request.json().getAsJsonObject();
            for (String[] field : new String[][] {{"fullname", "fullname"}, {"phone", "phone"}, {"avatar", "avatar_url"}, {"cover", "cover_url"}}) {
                String value = string(body, field[0]);
                if (value != null) {
                    user.put(field[1], value);
                }
            }
            user.put("updated_at", java.time.OffsetDateTime.now().withNano(0).toString());
            return data(profile(user));
        }));
        server.route("POST", base + "my/services/one-signal", request -> signedIn(server, request, user -> {
            user.put("push_id", string(request.json().getAsJsonObject(), "id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", user.get("push_id"));
            return data(data);
        }));
        // Deletion: the request is kept with its reason and the date the account goes (30 days
        // on), and the account's sessions end; signing in again before then cancels it.
        server.route("POST", base + "my/account-deletion", request -> signedIn(server, request, user -> {
            Map<String, Object> deletion = new LinkedHashMap<>();
            deletion.put("id", "deletion-" + UUID.randomUUID());
            deletion.put("user_id", user.get("id"));
            deletion.put("reason", string(request.json().getAsJsonObject(), "reason"));
            deletion.put("delete_at", java.time.LocalDate.now().plusDays(30).toString());
            server.collection("account_deletions").add(deletion);
            server.collection("tokens").removeIf(token -> user.get("id").equals(((Map<?, ?>) token).get("user_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", deletion.get("id"));
            return data(data);
        }));
    }

    /** Wrong PINs in a row before the PIN check is locked, and for how many seconds. */
    static final int PIN_TRIES = 3;
    static final int PIN_LOCK_SECONDS = 30;

    /**
     * The PIN API (portal_profile_url = /portal/profile/v1/): a user's PIN is kept in its record
     * ("pin", never shown by the profile read, whose has_pin follows it). Errors come as
     * { statusCode, message } and, while the check is locked, { countdown }.
     */
    private static void registerPins(StubServer server) {
        String pins = "/portal/profile/v1/user-pins";
        server.route("POST", pins, request -> signedIn(server, request, user -> {
            if (user.get("pin") != null) {
                return pinError(400, "PIN sudah dibuat", null);
            }
            return setPin(user, string(request.json().getAsJsonObject(), "pin"));
        }));
        server.route("PUT", pins, request -> signedIn(server, request, user -> {
            JsonObject body = request.json().getAsJsonObject();
            if (user.get("pin") == null || !user.get("pin").equals(string(body, "old_pin"))) {
                return pinError(400, "PIN saat ini salah", null);
            }
            return setPin(user, string(body, "new_pin"));
        }));
        server.route("POST", pins + "/validate", request -> signedIn(server, request, user -> {
            long now = System.currentTimeMillis();
            Number lockedUntil = (Number) user.get("pin_locked_until");
            if (lockedUntil != null && lockedUntil.longValue() > now) {
                return pinError(400, "Terlalu banyak percobaan PIN", (int) ((lockedUntil.longValue() - now + 999) / 1000));
            }
            if (user.get("pin") == null || !user.get("pin").equals(string(request.json().getAsJsonObject(), "pin"))) {
                int wrong = ((Number) user.getOrDefault("pin_wrong", 0)).intValue() + 1;
                user.put("pin_wrong", wrong % PIN_TRIES);
                if (wrong >= PIN_TRIES) {
                    user.put("pin_locked_until", now + PIN_LOCK_SECONDS * 1000L);
                    return pinError(400, "Terlalu banyak percobaan PIN", PIN_LOCK_SECONDS);
                }
                return pinError(400, "PIN salah", null);
            }
            user.put("pin_wrong", 0);
            Map<String, Object> ok = new LinkedHashMap<>();
            ok.put("statusCode", 200);
            ok.put("message", "PIN benar");
            return StubServer.Response.json(ok);
        }));
        // Forgot PIN: a six-digit code goes by SMS to the account's phone; with it a new PIN is set.
        server.route("POST", pins + "/forgot", request -> signedIn(server, request, user -> {
            String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
            user.put("forgot_pin_token", code);
            user.put("forgot_pin_hits", ((Number) user.getOrDefault("forgot_pin_hits", 0)).intValue() + 1);
            sendSms(server, user.get("phone"), "Kode untuk mengatur ulang PIN: " + code, code);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", "pin-" + user.get("id"));
            answer.put("user_id", user.get("id"));
            answer.put("sum_of_hit", user.get("forgot_pin_hits"));
            answer.put("token_expired_at", java.time.OffsetDateTime.now().plusMinutes(5).withNano(0).toString());
            return StubServer.Response.json(answer);
        }));
        server.route("POST", pins + "/verify", request -> signedIn(server, request, user -> {
            JsonObject body = request.json().getAsJsonObject();
            String code = string(body, "forgot_pin_token");
            if (code == null || !code.equals(user.get("forgot_pin_token"))) {
                return pinError(400, "Kode tidak sesuai", null);
            }
            user.remove("forgot_pin_token");
            setPin(user, string(body, "new_pin"));
            Map<String, Object> ok = new LinkedHashMap<>();
            ok.put("statusCode", 200);
            ok.put("message", "PIN berhasil diatur ulang");
            return StubServer.Response.json(ok);
        }));
    }

    /**
     * The profile service's regions and address (service_profile_url = /service/profile/v1/):
     * the regions of "regions" (id, level, parent_id, name) by level under a parent, and the
     * signed-in user's address, kept in its record with the region names the profile read shows.
     */
    private static void registerRegions(StubServer server) {
        String base = "/service/profile/v1/";
        String[][] levels = {{"provinsi", null}, {"kabupaten", "provinsi"}, {"kecamatan", "kabupaten"}, {"kelurahan", "kecamatan"}};
        for (String[] level : levels) {
            server.route("GET", base + level[0] + "/list(?:/([^/]+))?", request -> {
                List<Map<String, Object>> found = new java.util.ArrayList<>();
                for (Map<String, Object> region : AccountEndpoints.<Map<String, Object>>list(server, "regions")) {
                    if (level[0].equals(region.get("level")) && (level[1] == null || request.param(1) != null && request.param(1).equals(region.get("parent_id")))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", region.get("id"));
                        item.put("provinsi_id", region.get("parent_id"));
                        item.put("name", region.get("name"));
                        found.add(item);
                    }
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("total", found.size());
                body.put("data", found);
                return StubServer.Response.json(body);
            });
        }
        server.route("PATCH", base + "user-profiles", request -> signedIn(server, request, user -> {
            JsonObject body = request.json().getAsJsonObject();
            String[][] names = {{"provinsi", "nama_provinsi"}, {"kota", "nama_kota"}, {"kecamatan", "nama_kecamatan"}, {"kelurahan", "nama_kelurahan"}};
            for (String[] field : names) {
                String id = string(body, field[0]);
                if (id != null) {
                    user.put(field[0], id);
                    for (Map<String, Object> region : AccountEndpoints.<Map<String, Object>>list(server, "regions")) {
                        if (id.equals(region.get("id"))) {
                            user.put(field[1], region.get("name"));
                        }
                    }
                }
            }
            for (String field : new String[] {"alamat", "rt", "rw", "pekerjaan", "kode_pos"}) {
                if (string(body, field) != null) {
                    user.put(field, string(body, field));
                }
            }
            user.put("updated_at", java.time.OffsetDateTime.now().withNano(0).toString());
            Map<String, Object> address = new LinkedHashMap<>();
            for (String field : new String[] {"provinsi", "kota", "kecamatan", "kelurahan", "rt", "rw", "alamat", "kode_pos", "updated_at"}) {
                address.put(field, user.get(field));
            }
            return StubServer.Response.json(address);
        }));
    }

    // --- The app's update check: the version that the app asks about against the latest one. ---

    /**
     * versions/{platform}/{version}: { data: { has_update, update } }. The latest version is the system
     * property stub.latest_version, by default the version asked (the app's own, so no update); the
     * notes, the store address and whether the update is mandatory are the platform's record of
     * "app_updates".
     */
    private static void registerAppVersion(StubServer server) {
        server.route("GET", "/city-portal/api/v1/versions/([^/]+)/([^/]+)", request -> {
            Map<String, Object> release = null;
            for (Map<String, Object> record : AccountEndpoints.<Map<String, Object>>list(server, "app_updates")) {
                if (request.param(1).equals(record.get("platform"))) {
                    release = record;
                }
            }
            if (release == null) {
                return apiError(404, "not_found", "Platform tidak dikenal");
            }
            String asked = request.param(2);
            String latest = System.getProperty("stub.latest_version", "").trim();
            latest = latest.isEmpty() ? asked : latest;
            if (!asked.matches("\\d+(\\.\\d+)*") || !latest.matches("\\d+(\\.\\d+)*")) {
                return apiError(400, "invalid_version", "Versi tidak valid");
            }
            boolean newer = compareVersions(latest, asked) > 0;
            Map<String, Object> update = new LinkedHashMap<>();
            update.put("available", newer);
            update.put("is_mandatory", newer && Boolean.TRUE.equals(release.get("is_mandatory")));
            update.put("notes", release.get("notes"));
            update.put("url", release.get("url"));
            update.put("version", latest);
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("has_update", newer);
            check.put("update", update);
            return data(check);
        });
    }

    /** Compares two versions of dotted numbers part by part (1.10.0 is after 1.9.0; 1.0 equals 1.0.0). */
    private static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length ? Long.parseLong(left[i]) : 0;
            long y = i < right.length ? Long.parseLong(right[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    private static StubServer.Response setPin(Map<String, Object> user, String pin) {
        if (pin == null || !pin.matches("\\d{4}")) {
            return pinError(400, "PIN harus 4 angka", null);
        }
        user.put("pin", pin);
        user.put("has_pin", true);
        user.put("pin_wrong", 0);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", "pin-" + user.get("id"));
        answer.put("user_id", user.get("id"));
        return StubServer.Response.json(answer);
    }

    private static StubServer.Response pinError(int status, String message, Integer countdown) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("statusCode", status);
        body.put("message", message);
        if (countdown != null) {
            body.put("countdown", countdown);
        }
        return StubServer.Response.status(status, body);
    }

    /** The stand-in delivers no mail: what it would send is printed, for the person at the start command. */
    static void printMail(String to, String text) {
        System.out.println("  (mail to " + to + ") " + text);
    }

    /**
     * The SMS gateway's stand-in: the message is kept in "sms" and printed, for the person at the
     * start command, and its code is the one that the start command's "@code" types.
     */
    static void sendSms(StubServer server, Object to, String text, String code) {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("to", to);
        sms.put("text", text);
        server.collection("sms").add(sms);
        StubServer.lastCode = code;
        System.out.println("  (sms to " + to + ") " + text);
    }

    /** A user as registration makes it, in the keys of "users". */
    static Map<String, Object> newUser(String username, String email, String fullname) {
        Map<String, Object> user = new LinkedHashMap<>();
        String now = java.time.OffsetDateTime.now().withNano(0).toString();
        user.put("id", "user-" + username);
        user.put("username", username);
        user.put("email", email);
        user.put("fullname", fullname);
        user.put("has_pin", false);
        user.put("registered_at", now);
        user.put("updated_at", now);
        return user;
    }

    /** Sends a mail of that kind unless one went to that address within the wait: then 429. */
    private static StubServer.Response mail(StubServer server, String kind, String email) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> sent : AccountEndpoints.<Map<String, Object>>list(server, "mails")) {
            long left = MAIL_WAIT_SECONDS - (now - ((Number) sent.get("sent_at")).longValue()) / 1000;
            if (kind.equals(sent.get("kind")) && email.equalsIgnoreCase(String.valueOf(sent.get("email"))) && left > 0) {
                return apiError(429, "too_many_attempt", "Terlalu banyak permintaan, coba lagi dalam " + left + " detik");
            }
        }
        mailSent(server, kind, email);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("countdown", MAIL_WAIT_SECONDS);
        data.put("left_countdown", MAIL_WAIT_SECONDS);
        data.put("email", email);
        return data(data);
    }

    private static void mailSent(StubServer server, String kind, String email) {
        printMail(email, "activation".equals(kind) ? "Tautan aktivasi akun" : "Tautan untuk mengatur ulang kata sandi");
        server.collection("mails").removeIf(sent -> kind.equals(((Map<?, ?>) sent).get("kind"))
                && email.equalsIgnoreCase(String.valueOf(((Map<?, ?>) sent).get("email"))));
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("kind", kind);
        sent.put("email", email);
        sent.put("sent_at", System.currentTimeMillis());
        server.collection("mails").add(sent);
    }

    interface UserHandler {
        StubServer.Response handle(Map<String, Object> user) throws Exception;
    }

    /** Runs the handler on the signed-in user, or answers 401. */
    static StubServer.Response signedIn(StubServer server, StubServer.Request request, UserHandler handler) throws Exception {
        Map<String, Object> user = find(server, "id", userId(server, request));
        if (user == null) {
            return apiError(401, "unauthorized", "Unauthorized");
        }
        return handler.handle(user);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> list(StubServer server, String name) {
        synchronized (server.collection(name)) {
            return new java.util.ArrayList<>((List<T>) server.collection(name));
        }
    }

    /** The envelope that the account API's answers share: { data: ... }. */
    static StubServer.Response data(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        return StubServer.Response.json(body);
    }

    /** The account API's error shape (ApiErrorResponse): { error: { code, message }, message }. */
    static StubServer.Response apiError(int status, String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("message", message);
        return StubServer.Response.status(status, body);
    }
    // --- end of the account block ---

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
                error.put("required_fields", List.of("username", "fullname"));
                return StubServer.Response.status(400, error);
            }
            return StubServer.Response.json(issue(server, String.valueOf(user.get("id")), "google"));
        }
        if ("google-register".equals(grant)) {
            // The rest of a Google identity's registration (its username and name).
            String code = string(body, "authorization_token");
            String username = string(body, "username");
            if (code == null || !code.startsWith(GOOGLE_CODE_PREFIX)) {
                return authError(400, "invalid_grant", "Kode otorisasi Google tidak sah");
            }
            String email = code.substring(GOOGLE_CODE_PREFIX.length());
            if (find(server, "email", email) != null) {
                return authError(400, "invalid_request", "Email sudah terdaftar");
            }
            if (find(server, "username", username) != null) {
                return authError(400, "invalid_request", "Username sudah dipakai");
            }
            Map<String, Object> user = newUser(username, email, string(body, "fullname"));
            server.collection("users").add(user);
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
            // Signing in again within the wait cancels an asked deletion; an account
            // whose activation link is still awaited can't sign in.
            Object id = user.get("id");
            server.collection("account_deletions").removeIf(deletion -> id.equals(((Map<?, ?>) deletion).get("user_id")));
            if (Boolean.FALSE.equals(user.get("activated"))) {
                Map<String, Object> error = authBody("activation_required", "Akun Anda belum diaktifkan. Buka tautan aktivasi di email Anda.");
                error.put("required_action", "activation");
                error.put("activation_email", user.get("email"));
                return StubServer.Response.status(400, error);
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

    /** What the profile read shows of a user: all but its password and PIN, and whether it has a password. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("password");
        profile.remove("pin");
        profile.remove("forgot_pin_token");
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
