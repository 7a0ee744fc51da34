package stub;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the server stand-in: the tax servers. The made-up records are in data/tax.json.
 *
 * <ul>
 * <li>The tax portal's sign-in (portal_revenue_url, api_revenue_url): the authorize page stands for
 * the portal's sign-in page with its taxpayer (the first of "tax_taxpayers") signed in; it sends the
 * browser back to the app's redirect URI with a code and the state it was given. The token exchange
 * takes that code once; tokens are kept in "tax_tokens" and read by {@link #taxpayer}.
 * <li>Vehicle tax (tax_api_url pkb): a vehicle of "tax_vehicles" by its plate; 404 for an unknown one.
 * <li>Property tax (city_portal_revenue_url): the bills of "tax_sppt" by NOP and year. A bill whose
 * payment code is still open shows as waiting for payment.
 * <li>Regional taxes (tax_url): the tax types, a bill (SKPD) of "tax_skpd_bills" by number and type,
 * a tax object of "tax_setma_objects" for a deposit (SETMA) and the interest of a late deposit.
 * </ul>
 * Payment codes are made and read by {@link PaymentEndpoints}.
 */
final class TaxEndpoints {

    private static final String AUTH = "/(?:api|portal)/revenue/api/v1/oauth2/";

    private TaxEndpoints() {
    }

    static void register(StubServer server) {
        server.route("GET", AUTH + "authorize", request -> authorize(server, request));
        server.route("POST", AUTH + "token", request -> token(server, request));
        server.route("POST", AUTH + "refresh-token", request -> refresh(server, request));
        server.route("GET", AUTH + "user/me", request -> {
            Map<String, Object> taxpayer = taxpayer(server, request);
            return taxpayer == null ? unauthorized() : StubServer.Response.json(result(taxpayer));
        });

        server.route("GET", "/tax-api/api/v1/pkb", request -> {
            String plate = plate(request.query.get("nopol"));
            String owner = request.query.get("kepemilikan");
            for (Map<String, Object> vehicle : records(server, "tax_vehicles")) {
                if (plate.equals(plate(str(vehicle.get("nopd"))))
                        && (owner == null || owner.equals(vehicle.get("kepemilikan_ke")))) {
                    return StubServer.Response.json(result(vehicle));
                }
            }
            return StubServer.Response.status(404, failure("Data kendaraan tidak ditemukan"));
        });

        String pbb = "/city-portal/revenue/api/v1/";
        server.route("GET", pbb + "cari-sppt", request -> {
            String nop = request.query.get("nop");
            List<Object> bills = new ArrayList<>();
            for (Map<String, Object> sppt : records(server, "tax_sppt")) {
                if (sppt.get("nop").equals(nop)) {
                    bills.add(listItem(server, sppt));
                }
            }
            return StubServer.Response.json(bills.isEmpty() ? failure("NOP tidak ditemukan") : result(bills));
        });
        server.route("GET", pbb + "sppt-detail", request -> {
            Map<String, Object> sppt = sppt(server, request.query.get("nop"), request.query.get("tahun_pajak"));
            if (sppt == null) {
                return StubServer.Response.json(failure("SPPT tidak ditemukan"));
            }
            Map<String, Object> detail = new LinkedHashMap<>(sppt);
            detail.put("isPaid", "LUNAS".equals(sppt.get("status")));
            return StubServer.Response.json(result(detail));
        });

        String regional = "/tax/api/v1/";
        server.route("GET", regional + "jenispajak/skpd", request -> StubServer.Response.json(result(records(server, "tax_skpd_types"))));
        server.route("GET", regional + "jenispajak/setoranmasa", request -> StubServer.Response.json(result(records(server, "tax_setma_types"))));
        server.route("GET", regional + "bayar/skpd", request -> {
            Map<String, Object> bill = skpd(server, request.query.get("nomor"), request.query.get("jenispajak"));
            if (bill == null) {
                return StubServer.Response.json(failure(List.of("Nomor SKPD tidak ditemukan untuk jenis pajak ini")));
            }
            Map<String, Object> data = new LinkedHashMap<>(bill);
            data.put("jatuh_tempo", Map.of("date", bill.get("jatuh_tempo")));
            return StubServer.Response.json(result(data));
        });
        server.route("GET", regional + "bayar/setoranmasa", request -> {
            Map<String, Object> object = setmaObject(server, request.query.get("nop"), request.query.get("jenispajak"));
            return StubServer.Response.json(object == null ? failure(List.of("NOP tidak ditemukan untuk jenis pajak ini")) : result(object));
        });
        server.route("GET", regional + "bayar/hitung_bunga_setma", request -> {
            // 2 % of the principal for each month since the month after the period, at most 24 months.
            long principal;
            int months;
            try {
                principal = Long.parseLong(request.query.get("nilai_pokok"));
                java.time.YearMonth due = java.time.YearMonth.of(Integer.parseInt(request.query.get("thn_pajak")),
                        Integer.parseInt(request.query.get("masa_pajak"))).plusMonths(1);
                months = (int) Math.max(0, Math.min(24, due.until(java.time.YearMonth.now(), java.time.temporal.ChronoUnit.MONTHS)));
            } catch (RuntimeException e) {
                return StubServer.Response.json(failure(List.of("Masa, tahun dan nilai pokok harus diisi")));
            }
            return StubServer.Response.json(result(Map.of("bunga", principal * 2 * months / 100)));
        });
    }

    private static StubServer.Response authorize(StubServer server, StubServer.Request request) {
        String redirect = request.query.get("redirect_uri");
        if (redirect == null || !"code".equals(request.query.get("response_type"))) {
            return StubServer.Response.status(400, failure("invalid_request"));
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("code", UUID.randomUUID().toString());
        code.put("redirect_uri", redirect);
        code.put("npwp", records(server, "tax_taxpayers").get(0).get("npwp"));
        server.collection("tax_codes").add(code);
        String state = request.query.get("state");
        return StubServer.Response.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code.get("code")
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8)));
    }

    private static StubServer.Response token(StubServer server, StubServer.Request request) {
        JsonObject body = request.json().getAsJsonObject();
        for (Map<String, Object> code : records(server, "tax_codes")) {
            if (code.get("code").equals(AccountEndpoints.string(body, "code"))
                    && code.get("redirect_uri").equals(AccountEndpoints.string(body, "redirect_uri"))) {
                server.collection("tax_codes").remove(code);
                return StubServer.Response.json(issue(server, code.get("npwp")));
            }
        }
        return StubServer.Response.status(400, failure("Kode otorisasi tidak sah"));
    }

    private static StubServer.Response refresh(StubServer server, StubServer.Request request) {
        String refresh = AccountEndpoints.string(request.json().getAsJsonObject(), "refresh_token");
        for (Map<String, Object> token : records(server, "tax_tokens")) {
            if (token.get("refresh_token").equals(refresh)) {
                server.collection("tax_tokens").remove(token);
                return StubServer.Response.json(issue(server, token.get("npwp")));
            }
        }
        return unauthorized();
    }

    private static Map<String, Object> issue(StubServer server, Object npwp) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", "tax-" + UUID.randomUUID());
        token.put("refresh_token", "tax-refresh-" + UUID.randomUUID());
        token.put("npwp", npwp);
        server.collection("tax_tokens").add(token);
        Map<String, Object> answer = new LinkedHashMap<>(token);
        answer.remove("npwp");
        answer.put("token_type", "Bearer");
        answer.put("expires_in", 3600);
        return answer;
    }

    /** The taxpayer whose tax portal token the request carries, or null. */
    static Map<String, Object> taxpayer(StubServer server, StubServer.Request request) {
        String header = request.headers.get("authorization");
        if (header == null || !header.toLowerCase().startsWith("bearer ")) {
            return null;
        }
        String access = header.substring(7).trim();
        for (Map<String, Object> token : records(server, "tax_tokens")) {
            if (access.equals(token.get("access_token"))) {
                return find(server, "tax_taxpayers", "npwp", token.get("npwp"));
            }
        }
        return null;
    }

    /** The PBB bill as the list shows it: waiting for payment while a payment code for it is open. */
    private static Map<String, Object> listItem(StubServer server, Map<String, Object> sppt) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("jenispajakId", "pbb");
        item.put("id", sppt.get("nop") + "-" + sppt.get("tahun_pajak"));
        item.put("nop", sppt.get("nop"));
        item.put("tahun", sppt.get("tahun_pajak"));
        item.put("jenis", "PBB-P2");
        item.put("jumlah_pbb_yang_harus_dibayar", sppt.get("pbb_yg_harus_dibayar"));
        item.put("status", sppt.get("status"));
        item.put("ntpd", sppt.get("ntpd"));
        for (Map<String, Object> payment : records(server, "tax_payments")) {
            if ("pbb".equals(payment.get("jenispajakid")) && sppt.get("nop").equals(payment.get("nopd"))
                    && sppt.get("tahun_pajak").equals(payment.get("thnpajak")) && "Belum Dibayar".equals(PaymentEndpoints.status(payment))) {
                item.put("status", "MENUNGGU PEMBAYARAN");
                item.put("kodebayar", payment.get("kodebayar"));
            }
        }
        return item;
    }

    static Map<String, Object> sppt(StubServer server, String nop, String year) {
        for (Map<String, Object> sppt : records(server, "tax_sppt")) {
            if (sppt.get("nop").equals(nop) && sppt.get("tahun_pajak").equals(year)) {
                return sppt;
            }
        }
        return null;
    }

    static Map<String, Object> skpd(StubServer server, String number, String type) {
        for (Map<String, Object> bill : records(server, "tax_skpd_bills")) {
            if (bill.get("nomor").equals(number == null ? null : number.trim()) && bill.get("jenispajak").equals(type)) {
                return bill;
            }
        }
        return null;
    }

    static Map<String, Object> setmaObject(StubServer server, String nop, String type) {
        for (Map<String, Object> object : records(server, "tax_setma_objects")) {
            // The search form sends the NOP as its mask shows it (317.10.10.00.1001).
            if (object.get("nop").equals(nop == null ? null : nop.replaceAll("\\D", "")) && object.get("jenispajak").equals(type)) {
                return object;
            }
        }
        return null;
    }

    /** The label of a regional tax type, from either list. */
    static String typeLabel(StubServer server, String value) {
        for (String list : new String[] {"tax_skpd_types", "tax_setma_types"}) {
            Map<String, Object> type = find(server, list, "value", value);
            if (type != null) {
                return str(type.get("display"));
            }
        }
        return value;
    }

    private static String plate(String plate) {
        return plate == null ? "" : plate.replaceAll("\\s+", "").toUpperCase();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> records(StubServer server, String collection) {
        List<Object> items = server.collection(collection);
        synchronized (items) {
            List<Map<String, Object>> copy = new ArrayList<>();
            for (Object item : items) {
                copy.add((Map<String, Object>) item);
            }
            return copy;
        }
    }

    static Map<String, Object> find(StubServer server, String collection, String field, Object value) {
        for (Map<String, Object> record : records(server, collection)) {
            if (value != null && value.equals(record.get(field))) {
                return record;
            }
        }
        return null;
    }

    static Map<String, Object> result(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", true);
        body.put("data", data);
        return body;
    }

    static Map<String, Object> failure(Object message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", false);
        body.put("message", message);
        return body;
    }

    static StubServer.Response unauthorized() {
        return StubServer.Response.status(401, failure("Sesi akun pajak berakhir, silakan masuk kembali"));
    }

    static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
