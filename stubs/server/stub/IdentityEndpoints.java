package stub;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the identity (NIK verification) endpoints, under the path of the
 * identity API (service_ktp_url = /service/validasi-ktp-api/v1/, which the profile tab's
 * verification status reads, and jaki_ktp_url = /jaki/validasi-ktp-api/v1/, which the
 * achievement details, social aid information and dorrabex read; a test also reaches them
 * without the /service prefix through the code's own seam, VerifyIdRepositoryImpl.getApi()).
 *
 * <p>Verification profiles live in the collection "identity_profiles", one map per profile in the
 * JSON names that the app reads (user_id, nik, nama, status, is_dki, created_at, history, ...), from
 * data/identity.json; the profile endpoint answers the signed-in user's (its access token from the
 * collection "tokens"), or the one of the id asked, and 400 when there is none.
 */
final class IdentityEndpoints {

    private IdentityEndpoints() {
    }

    static void register(StubServer server) {
        registerVerification(server);
    }

    private static Map<String, Object> message(String key, String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put(key, text);
        return body;
    }

    // --- Identity: the verification that the app sends, its review against the
    // population registry, the status by id, and the population data (garderel) registration. ---

    private static final String JAKI = "/jaki/validasi-ktp-api/v1/public/profil";
    /** The profile read, under jaki_ktp_url, service_ktp_url and the test's path without a prefix. */
    private static final String PROFILE = "(?:/service|/jaki)?/validasi-ktp-api/v1/public/profil";
    private static final String GARDEREL = "/validasi-ktp-api/v1/garderel/";

    /**
     * The verification API under jaki_ktp_url (api2.ProfileService). A sent verification becomes
     * the user's profile in "identity_profiles", reviewed at once against "population_registry"
     * (the made-up civil registry of data/identity.json): a NIK on record whose name matches is
     * verified; a NIK on record under another name is rejected; a NIK not on record is suspended
     * (on hold) for the service desk; a KTP from outside the city goes to an officer (processed).
     * A NIK verified on another account is refused with isNikVerified, and the user may then ask
     * to move it (is_permohonan_pindah_akun), which waits as migration_requested.
     */
    private static void registerVerification(StubServer server) {
        server.route("GET", PROFILE, request -> {
            String id = request.query.get("id");
            String userId = AccountEndpoints.userId(server, request);
            if (id == null && userId == null) {
                return StubServer.Response.status(401, message("error", "Unauthorized"));
            }
            Map<String, Object> found = null;
            for (Map<String, Object> profile : AccountEndpoints.<Map<String, Object>>list(server, "identity_profiles")) {
                if (id != null ? id.equals(profile.get("id")) : userId.equals(String.valueOf(profile.get("user_id")))) {
                    found = profile;
                }
            }
            if (found == null) {
                return StubServer.Response.status(400, verdict(null, id != null ? "Data verifikasi tidak ditemukan" : "Profil verifikasi tidak ditemukan"));
            }
            return StubServer.Response.json(found);
        });
        server.route("POST", JAKI, request -> {
            String userId = AccountEndpoints.userId(server, request);
            if (userId == null) {
                return StubServer.Response.status(401, message("error", "Unauthorized"));
            }
            JsonObject body = request.json().getAsJsonObject();
            String nik = AccountEndpoints.string(body, "nik");
            String nama = AccountEndpoints.string(body, "nama");
            if (nik == null || !nik.matches("\\d{16}") || nama == null || nama.isBlank()) {
                return StubServer.Response.status(400, verdict(false, "NIK harus 16 angka dan nama wajib diisi"));
            }
            boolean move = body.has("is_permohonan_pindah_akun") && body.get("is_permohonan_pindah_akun").getAsBoolean();
            for (Map<String, Object> profile : AccountEndpoints.<Map<String, Object>>list(server, "identity_profiles")) {
                boolean verifiedElsewhere = nik.equals(profile.get("nik")) && !userId.equals(profile.get("user_id"))
                        && "verified".equals(profile.get("status"));
                if (verifiedElsewhere && !move) {
                    return StubServer.Response.status(400, verdict(true, "NIK sudah terverifikasi di akun lain"));
                }
            }
            String dki = AccountEndpoints.string(body, "ktp_dki");
            boolean cityKtp = "true".equals(dki) || "1".equals(dki);
            Map<String, Object> profile = new LinkedHashMap<>();
            List<Object> kept = server.collection("identity_profiles");
            kept.removeIf(item -> userId.equals(((Map<?, ?>) item).get("user_id")));
            String now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            profile.put("id", "ver-" + userId.replaceFirst("^user-", "") + "-" + (++submissions));
            profile.put("user_id", userId);
            profile.put("nik", nik);
            profile.put("nama", nama);
            profile.put("is_dki", cityKtp ? "1" : "0");
            profile.put("foto_ktp", keepPhoto(server, profile.get("id") + "-ktp", AccountEndpoints.string(body, "foto_ktp")));
            profile.put("foto_selfie", keepPhoto(server, profile.get("id") + "-selfie", AccountEndpoints.string(body, "foto_selfie")));
            profile.put("created_at", now);
            profile.put("updated_at", now);
            List<Object> history = new ArrayList<>();
            history.add(historyEntry("processed", null, now));
            String status;
            String note = null;
            Map<String, Object> civil = registry(server, nik);
            if (move) {
                status = "migration_requested";
                note = AccountEndpoints.string(body, "catatan");
            } else if (!cityKtp) {
                status = "processed";
            } else if (civil == null) {
                status = "verification_suspended";
                note = "NIK belum ditemukan di data kependudukan. Hubungi pusat layanan untuk memeriksanya.";
            } else if (!sameName(nama, String.valueOf(civil.get("nama")))) {
                status = "rejected";
                note = "Nama tidak sesuai dengan data kependudukan untuk NIK ini.";
            } else {
                status = "verified";
                profile.put("verified_by", "Dukcapil");
                profile.put("dukcapil", civil);
            }
            if (!"processed".equals(status)) {
                history.add(historyEntry(status, note, now));
            }
            profile.put("status", status);
            profile.put("catatan", note);
            profile.put("history", history);
            kept.add(profile);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", profile.get("id"));
            return StubServer.Response.json(answer);
        });
        // The pictures of a verification, as the status screens and the population form load them.
        server.route("GET", PHOTOS + "([^/]+)", request -> {
            for (Map<String, Object> photo : AccountEndpoints.<Map<String, Object>>list(server, "identity_photos")) {
                if (request.param(1).equals(photo.get("id"))) {
                    return StubServer.Response.bytes(Base64.getDecoder().decode(String.valueOf(photo.get("jpeg"))), "image/jpeg");
                }
            }
            return StubServer.Response.status(404, message("error", "Foto tidak ditemukan"));
        });
        registerGarderel(server);
    }

    /**
     * Population data (KtpApi, at the host's root): the check of the signed-in user's verified
     * identity by email, the registration that the civil registry ("population_registry") must
     * know by NIK and family card number, and its OTP, which goes by SMS to the phone typed (the
     * stand-in prints it). Registrations live in "population_registrations" (nik, ..., status
     * pending or complete, otp). The answers are the app's { error, error_msg, aktivasi, otp }.
     */
    private static void registerGarderel(StubServer server) {
        server.route("POST", GARDEREL + "email", request -> {
            Map<String, Object> user = AccountEndpoints.find(server, "email", AccountEndpoints.string(request.json().getAsJsonObject(), "email"));
            if (user == null) {
                return StubServer.Response.status(400, verdict(null, "Email penerima tidak ditemukan"));
            }
            Map<String, Object> profile = null;
            for (Map<String, Object> item : AccountEndpoints.<Map<String, Object>>list(server, "identity_profiles")) {
                if (String.valueOf(user.get("id")).equals(item.get("user_id"))) {
                    profile = item;
                }
            }
            if (profile == null) {
                return StubServer.Response.status(400, verdict(null, "Data verifikasi tidak ditemukan"));
            }
            if (!"verified".equals(profile.get("status"))) {
                return StubServer.Response.status(400, verdict(null, "Verifikasi belum lengkap"));
            }
            Map<String, Object> answer = new LinkedHashMap<>(profile);
            answer.remove("history");
            answer.remove("dukcapil");
            Map<String, Object> civil = registry(server, String.valueOf(profile.get("nik")));
            if (civil != null) {
                answer.put("no_kk", civil.get("no_kk"));
                answer.put("tempat_lahir", civil.get("tempat_lahir"));
                answer.put("tanggal_lahir", civil.get("tgl_lahir"));
                answer.put("alamat", civil.get("alamat"));
            }
            Map<String, Object> registration = registration(server, String.valueOf(profile.get("nik")));
            answer.put("status_garderel", registration != null && "complete".equals(registration.get("status")));
            return StubServer.Response.json(answer);
        });
        server.route("POST", GARDEREL + "registration", request -> {
            JsonObject body = request.json().getAsJsonObject();
            String nik = AccountEndpoints.string(body, "nik");
            Map<String, Object> civil = registry(server, nik);
            if (civil == null || !String.valueOf(civil.get("no_kk")).equals(AccountEndpoints.string(body, "no_kk"))) {
                return StubServer.Response.json(outcome(true, "Data tidak ditemukan di Dukcapil. Periksa kembali NIK dan nomor KK.", false));
            }
            Map<String, Object> registration = registration(server, nik);
            if (registration != null && "complete".equals(registration.get("status"))) {
                return StubServer.Response.json(outcome(false, "NIK sudah terdaftar di layanan kependudukan", false));
            }
            if (registration != null) {
                // A code sent before has lapsed: a new one is asked for.
                registration.put("otp", null);
                return StubServer.Response.json(outcome(true, "Silakan minta kode OTP", true));
            }
            registration = new LinkedHashMap<>();
            for (String key : new String[] {"nik", "no_kk", "nama_lengkap", "email", "no_hp", "jenis_kel", "tempat_lahir", "tanggal_lahir", "reg_kanal"}) {
                registration.put(key, AccountEndpoints.string(body, key));
            }
            registration.put("status", "pending");
            server.collection("population_registrations").add(registration);
            sendOtp(server, registration);
            return StubServer.Response.json(outcome(true, "Kode OTP telah dikirim ke " + registration.get("no_hp"), true));
        });
        server.route("POST", GARDEREL + "resend-otp", request -> {
            Map<String, Object> registration = registration(server, AccountEndpoints.string(request.json().getAsJsonObject(), "nik"));
            if (registration == null || !"pending".equals(registration.get("status"))) {
                return StubServer.Response.json(outcome(true, "Tidak ada pendaftaran yang menunggu kode OTP", false));
            }
            boolean again = registration.get("otp") != null;
            sendOtp(server, registration);
            return StubServer.Response.json(outcome(false, again ? "OTP berhasil dikirim ulang" : "OTP berhasil dikirim", false));
        });
        server.route("POST", GARDEREL + "submit-otp", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> registration = registration(server, AccountEndpoints.string(body, "nik"));
            if (registration == null || !"pending".equals(registration.get("status"))) {
                return StubServer.Response.json(outcome(true, "Tidak ada pendaftaran yang menunggu kode OTP", false));
            }
            String otp = AccountEndpoints.string(body, "otp");
            if (otp == null || !otp.equals(registration.get("otp"))) {
                return StubServer.Response.json(outcome(true, "Kode OTP salah", false));
            }
            registration.put("status", "complete");
            registration.put("otp", null);
            return StubServer.Response.json(outcome(false, "Registrasi berhasil", false));
        });
        // The population form's forgot password: the account's reset link, in the form's answer shape.
        server.route("POST", "/api/v1/account/credential/forgot", request -> {
            String email = AccountEndpoints.string(request.json().getAsJsonObject(), "email");
            if (AccountEndpoints.find(server, "email", email) == null) {
                return StubServer.Response.status(400, verdict(null, "Email tidak terdaftar"));
            }
            AccountEndpoints.printMail(email, "Tautan untuk mengatur ulang kata sandi");
            return StubServer.Response.json(outcome(false, "Tautan untuk mengatur ulang kata sandi telah dikirim", false));
        });
    }

    private static Map<String, Object> registration(StubServer server, String nik) {
        for (Map<String, Object> item : AccountEndpoints.<Map<String, Object>>list(server, "population_registrations")) {
            if (String.valueOf(item.get("nik")).equals(nik)) {
                return item;
            }
        }
        return null;
    }

    private static void sendOtp(StubServer server, Map<String, Object> registration) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        registration.put("otp", code);
        AccountEndpoints.sendSms(server, registration.get("no_hp"), "Kode OTP pendaftaran kependudukan: " + code, code);
    }

    /** The population service's answer (JakGarderelRegistrasiResponse). */
    private static Map<String, Object> outcome(boolean error, String text, boolean otp) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", error);
        body.put("error_msg", text);
        body.put("aktivasi", false);
        body.put("otp", otp);
        return body;
    }

    private static final String PHOTOS = "/jaki/validasi-ktp-api/v1/public/foto/";

    /** Keeps a sent picture (a data: URL of a JPEG) and gives the address where it is served. */
    private static String keepPhoto(StubServer server, String id, String dataUrl) {
        if (dataUrl == null || !dataUrl.contains(",")) {
            return null;
        }
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("id", id);
        photo.put("jpeg", dataUrl.substring(dataUrl.indexOf(',') + 1));
        server.collection("identity_photos").removeIf(item -> id.equals(((Map<?, ?>) item).get("id")));
        server.collection("identity_photos").add(photo);
        return "http://127.0.0.1:" + StubServer.PORT + PHOTOS + id;
    }

    private static int submissions;

    /** The error body that the verification screens read (VerificationResponse). */
    private static Map<String, Object> verdict(Boolean nikVerified, String text) {
        Map<String, Object> body = new LinkedHashMap<>();
        if (nikVerified != null) {
            body.put("isNikVerified", nikVerified);
        }
        body.put("error", text);
        body.put("error_msg", text);
        body.put("message", text);
        return body;
    }

    private static Map<String, Object> historyEntry(String status, String note, String at) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("status", status);
        entry.put("catatan", note);
        entry.put("created_at", at);
        return entry;
    }

    /** The registry record of that NIK, or null. */
    private static Map<String, Object> registry(StubServer server, String nik) {
        for (Map<String, Object> record : AccountEndpoints.<Map<String, Object>>list(server, "population_registry")) {
            if (String.valueOf(record.get("nik")).equals(nik)) {
                return record;
            }
        }
        return null;
    }

    private static boolean sameName(String a, String b) {
        return a.trim().replaceAll("\\s+", " ").equalsIgnoreCase(b.trim().replaceAll("\\s+", " "));
    }
    // --- end of the verification block ---
}
