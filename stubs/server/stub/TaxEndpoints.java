package stub;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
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
 * <li>E-SPPT (esppt_url): the relations that a downloader may have to the taxpayer ("esppt_relations",
 * by jeniswp), the check of a downloader's identity against the population registry
 * ("population_registry" of identity.json, only read), the download of a bill of "tax_sppt" (kept in
 * "esppt_downloads", beside the made-up ones there) with its link to a small made-up PDF of that
 * bill, and the downloads kept for an account.
 * </ul>
 * Payment codes are made and read by {@link PaymentEndpoints}.
 */
final class TaxEndpoints {

    private static final String AUTH = "/(?:api|portal)/revenue/api/v1/oauth2/";
    private static final String ESPPT = "/api/tax/api/v1/esppt/";
    private static final DateTimeFormatter DOWNLOAD_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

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

        server.route("GET", ESPPT + "hubungan", request -> {
            String type = request.query.get("jeniswp");
            List<Object> relations = new ArrayList<>();
            for (Map<String, Object> relation : records(server, "esppt_relations")) {
                if (relation.get("jeniswp").equals(type)) {
                    relations.add(Map.of("value", relation.get("value"), "display", relation.get("display")));
                }
            }
            return relations.isEmpty() ? StubServer.Response.status(400, failure("Jenis wajib pajak tidak dikenal"))
                    : StubServer.Response.json(result(relations));
        });
        server.route("POST", ESPPT + "cek-ktp", request -> checkIdentity(server, request.json().getAsJsonObject()));
        server.route("POST", ESPPT + "unduh", request -> download(server, request.form()));
        server.route("GET", ESPPT + "riwayat-unduh", request -> StubServer.Response.json(result(downloads(server, request.query.get("nop")))));
        server.route("GET", ESPPT + "sppt/(\\d+)/(\\d{4})\\.pdf", request -> {
            Map<String, Object> sppt = sppt(server, request.param(1), request.param(2));
            return sppt == null ? StubServer.Response.status(404, failure("SPPT tidak ditemukan"))
                    : StubServer.Response.bytes(spptPdf(sppt), "application/pdf");
        });
    }

    /**
     * The identity typed by a downloader against the population registry, field by field. An NIK that
     * isn't 16 digits is refused with 400, one that the registry doesn't hold with 502, as the E-SPPT
     * service answers them.
     */
    private static StubServer.Response checkIdentity(StubServer server, JsonObject body) {
        String nik = AccountEndpoints.string(body, "nik");
        if (nik == null || !nik.matches("\\d{16}")) {
            return StubServer.Response.status(400, failure("NIK tidak valid"));
        }
        Map<String, Object> person = find(server, "population_registry", "nik", nik);
        if (person == null) {
            return StubServer.Response.status(502, failure("Data tidak ditemukan untuk NIK ini"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("nik", nik);
        answer.put("nama_lgkp", sameText(person.get("nama"), AccountEndpoints.string(body, "nama_lgkp")));
        answer.put("alamat", sameText(person.get("alamat"), AccountEndpoints.string(body, "alamat")));
        answer.put("no_rt", sameNumber(person.get("rt"), AccountEndpoints.string(body, "no_rt")));
        answer.put("no_rw", sameNumber(person.get("rw"), AccountEndpoints.string(body, "no_rw")));
        answer.put("kel_name", sameText(person.get("kelurahan"), AccountEndpoints.string(body, "kel_name")));
        answer.put("kec_name", sameText(person.get("kecamatan"), AccountEndpoints.string(body, "kec_name")));
        answer.put("kab_name", sameText(person.get("kota"), AccountEndpoints.string(body, "kab_name")));
        answer.put("prop_name", sameText(person.get("provinsi"), AccountEndpoints.string(body, "prop_name")));
        // The first two digits of an NIK are its province's code.
        String province = nik.substring(0, 2);
        answer.put("no_prop", province);
        answer.put("domisili_dki_jakarta", find(server, "esppt_city_provinces", "no_prop", province) != null);
        answer.put("domisili_pengunduh", person.get("kota"));
        return StubServer.Response.json(answer);
    }

    /** Keeps a download of a bill of "tax_sppt" and answers the link to its PDF. */
    private static StubServer.Response download(StubServer server, Map<String, String> form) {
        String nop = form.get("nop");
        String year = form.get("thn_sppt");
        String type = form.get("jeniswp");
        Map<String, Object> sppt = sppt(server, nop, year);
        if (sppt == null) {
            return StubServer.Response.json(failure("SPPT tahun " + year + " untuk NOP " + nop + " tidak ditemukan"));
        }
        Map<String, Object> relation = null;
        for (Map<String, Object> candidate : records(server, "esppt_relations")) {
            if (candidate.get("jeniswp").equals(type) && candidate.get("value").equals(form.get("hubungan"))) {
                relation = candidate;
            }
        }
        if (relation == null) {
            return StubServer.Response.json(failure("Pilih hubungan Anda dengan wajib pajak"));
        }
        String downloader;
        if ("1".equals(type)) {
            Map<String, Object> person = find(server, "population_registry", "nik", form.get("nik"));
            if (person == null || !sameText(person.get("nama"), form.get("nama_pengunduh"))) {
                return StubServer.Response.json(failure("Data pengunduh tidak sesuai dengan data kependudukan"));
            }
            downloader = form.get("nama_pengunduh").trim().toUpperCase();
        } else {
            String npwp = form.get("npwp");
            if (npwp == null || npwp.isBlank()) {
                return StubServer.Response.json(failure("NPWP pengunduh wajib diisi"));
            }
            Map<String, Object> taxpayer = find(server, "tax_taxpayers", "npwp", npwp.trim());
            downloader = taxpayer == null ? "NPWP " + npwp.trim() : str(taxpayer.get("nama")).toUpperCase();
        }
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("email", form.get("email"));
        kept.put("nop", nop);
        kept.put("thn_pajak", year);
        kept.put("nama", form.get("nama"));
        kept.put("jeniswp", type);
        kept.put("nik", form.get("nik"));
        kept.put("npwp", form.get("npwp"));
        kept.put("hubungan", relation.get("value"));
        kept.put("wilayah", form.get("wilayah"));
        kept.put("telp", form.get("telp"));
        kept.put("nama_pengunduh", downloader);
        kept.put("tgl_unduh", LocalDateTime.now().format(DOWNLOAD_DATE));
        server.collection("esppt_downloads").add(kept);
        return StubServer.Response.json(result(Map.of("link", spptLink(nop, year))));
    }

    /** The downloads kept for that account, one entry per bill with its downloads, the latest first. */
    private static List<Object> downloads(StubServer server, String account) {
        Map<String, List<Map<String, Object>>> byBill = new LinkedHashMap<>();
        List<Map<String, Object>> kept = records(server, "esppt_downloads");
        kept.sort(Comparator.comparing((Map<String, Object> d) -> LocalDateTime.parse(str(d.get("tgl_unduh")), DOWNLOAD_DATE)).reversed());
        for (Map<String, Object> download : kept) {
            if (account != null && account.equals(download.get("email"))) {
                byBill.computeIfAbsent(download.get("nop") + "/" + download.get("thn_pajak"), key -> new ArrayList<>()).add(download);
            }
        }
        List<Object> entries = new ArrayList<>();
        for (List<Map<String, Object>> bill : byBill.values()) {
            Map<String, Object> first = bill.get(0);
            Map<String, Object> sppt = sppt(server, str(first.get("nop")), str(first.get("thn_pajak")));
            List<Object> history = new ArrayList<>();
            for (Map<String, Object> download : bill) {
                history.add(Map.of("nama_pengunduh", download.get("nama_pengunduh"), "tgl_unduh", download.get("tgl_unduh")));
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("rn", entries.size() + 1);
            entry.put("nop", first.get("nop"));
            entry.put("thn_pajak", first.get("thn_pajak"));
            entry.put("alamat_op", sppt == null ? null : sppt.get("alamat_objek"));
            entry.put("link_download", spptLink(str(first.get("nop")), str(first.get("thn_pajak"))));
            entry.put("riwayat_unduh", history);
            entries.add(entry);
        }
        return entries;
    }

    private static String spptLink(String nop, String year) {
        return "http://127.0.0.1:" + StubServer.PORT + ESPPT + "sppt/" + nop + "/" + year + ".pdf";
    }

    /** A one-page PDF of the bill, made up from its record. */
    private static byte[] spptPdf(Map<String, Object> sppt) {
        String[] lines = {
            "SURAT PEMBERITAHUAN PAJAK TERUTANG (E-SPPT) PBB-P2",
            "Tahun pajak " + sppt.get("tahun_pajak") + "    Nomor " + sppt.get("no_ketetapan"),
            "NOP " + sppt.get("nop"),
            "Objek pajak: " + sppt.get("nama_objek"),
            "Letak objek: " + sppt.get("alamat_objek"),
            "Luas bumi " + sppt.get("luas_bumi") + " m2, luas bangunan " + sppt.get("luas_bng") + " m2",
            "NJOP Rp" + sppt.get("njop") + ", NJOPTKP Rp" + sppt.get("njoptkp") + ", tarif " + sppt.get("tarif") + " %",
            "PBB yang harus dibayar Rp" + sppt.get("pbb_yg_harus_dibayar"),
            "Jatuh tempo " + sppt.get("tgl_jatuh_tempo"),
        };
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET\n");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** The same text, whatever its case and spacing. */
    private static boolean sameText(Object registered, String typed) {
        return registered != null && typed != null
                && str(registered).trim().replaceAll("\\s+", " ").equalsIgnoreCase(typed.trim().replaceAll("\\s+", " "));
    }

    /** The same RT or RW number, with or without its leading zeros. */
    private static boolean sameNumber(Object registered, String typed) {
        if (registered == null || typed == null || !typed.trim().matches("\\d{1,6}")) {
            return false;
        }
        return Integer.parseInt(str(registered).trim()) == Integer.parseInt(typed.trim());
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
        // The standard OAuth 2.0 field expires_in gives the access token's lifetime in seconds,
        // but this stub never expires a token: taxpayer() accepts an access token for as long as
        // it is kept in "tax_tokens", that is until it is refreshed or the server is reset.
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
