package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the payment codes of the taxes. Paying a property tax bill (PBB),
 * a regional tax bill (SKPD) or a deposit (SETMA) makes a payment code, kept in "tax_payments"
 * with the taxpayer of the tax portal token that the request carries; the check of a code
 * (tax_api_url bayar/detail) and the payment history (bayar/riwayat, the signed-in taxpayer's codes)
 * read them back. A code stays unpaid until the payment reaches the bank ("paid"), and expires a
 * day after it was made. The payment methods and their steps are the "tax_payment_methods" of
 * data/tax.json.
 */
final class PaymentEndpoints {

    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private PaymentEndpoints() {
    }

    static void register(StubServer server) {
        String api = "/tax-api/api/v1/";
        server.route("GET", api + "carabayar", request -> StubServer.Response.json(TaxEndpoints.result(TaxEndpoints.records(server, "tax_payment_methods"))));
        server.route("GET", api + "carabayar/qris", request -> StubServer.Response.json(TaxEndpoints.result(TaxEndpoints.records(server, "tax_qris_guide").get(0))));
        server.route("GET", api + "bayar/detail", request -> {
            Map<String, Object> payment = TaxEndpoints.find(server, "tax_payments", "kodebayar", request.query.get("kodebayar"));
            return StubServer.Response.json(payment == null ? TaxEndpoints.failure("Kode bayar tidak ditemukan")
                    : TaxEndpoints.result(bill(server, payment)));
        });
        server.route("POST", api + "bayar/riwayat", request -> {
            Map<String, Object> taxpayer = TaxEndpoints.taxpayer(server, request);
            if (taxpayer == null) {
                return TaxEndpoints.unauthorized();
            }
            com.google.gson.JsonObject query = request.json().getAsJsonObject();
            String type = AccountEndpoints.string(query, "jenispajak");
            String status = AccountEndpoints.string(query, "statusbayar");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> payment : TaxEndpoints.records(server, "tax_payments")) {
                if (taxpayer.get("npwp").equals(payment.get("npwp")) && (type == null || type.equals(payment.get("jenispajakid")))
                        && (status == null || status.equals(statusKey(payment)))) {
                    found.add(payment);
                }
            }
            Comparator<Map<String, Object>> order = Comparator.comparing(p -> String.valueOf(p.get("created")));
            if (query.has("order") && query.getAsJsonArray("order").size() == 2) {
                order = Comparator.comparingLong(p -> Long.parseLong(String.valueOf(p.get("nilai"))));
                if (!"asc".equals(query.getAsJsonArray("order").get(1).getAsString())) {
                    order = order.reversed();
                }
            } else {
                order = order.reversed();
            }
            found.sort(order);
            int start = query.has("start") ? query.get("start").getAsInt() : 0;
            int limit = query.has("limit") ? query.get("limit").getAsInt() : 10;
            List<Object> items = new ArrayList<>();
            for (int i = start; i < found.size() && i < start + limit; i++) {
                Map<String, Object> payment = found.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("jenispajak", payment.get("jenispajak"));
                item.put("ket_kdbayar", status(payment));
                item.put("kodebayar", payment.get("kodebayar"));
                item.put("no_skpd", payment.get("no_skpd"));
                item.put("nopd", payment.get("nopd"));
                item.put("rn", String.valueOf(i + 1));
                items.add(item);
            }
            return StubServer.Response.json(TaxEndpoints.result(items));
        });

        String pbb = "/city-portal/revenue/api/v1/bayar/";
        server.route("POST", pbb + "pbb", request -> payPbb(server, request, request.form().get("carabayar")));
        server.route("POST", pbb + "qris_pembayaran_pbb", request -> payPbb(server, request, "QRIS"));

        String regional = "/tax/api/v1/bayar/";
        server.route("POST", regional + "skpd", request -> {
            Map<String, String> form = request.form();
            Map<String, Object> bill = TaxEndpoints.skpd(server, form.get("nomor"), form.get("jenispajak"));
            if (bill == null) {
                return StubServer.Response.json(TaxEndpoints.failure(List.of("Nomor SKPD tidak ditemukan untuk jenis pajak ini")));
            }
            Map<String, Object> payment = payment(server, request, form.get("jenispajak"), form.get("carabayar"), bill.get("jumlah"));
            payment.put("nopd", bill.get("nop"));
            payment.put("no_skpd", bill.get("nomor"));
            payment.put("nama_objek", bill.get("nama"));
            payment.put("alamat_objek", bill.get("alamat"));
            payment.put("thnpajak", String.valueOf(bill.get("jatuh_tempo")).substring(0, 4));
            for (String amount : new String[] {"pokok", "denda", "bunga"}) {
                payment.put(amount, bill.get(amount));
            }
            return StubServer.Response.json(TaxEndpoints.result(code(payment)));
        });
        server.route("POST", regional + "setoranmasa", request -> {
            Map<String, String> form = request.form();
            Map<String, Object> object = TaxEndpoints.setmaObject(server, form.get("nop"), form.get("jenispajak"));
            if (object == null) {
                return StubServer.Response.json(TaxEndpoints.failure(List.of("NOP tidak ditemukan untuk jenis pajak ini")));
            }
            long total;
            try {
                total = Long.parseLong(form.get("pokok")) + Long.parseLong(form.get("bunga"))
                        + Long.parseLong(form.get("denda")) + Long.parseLong(form.get("kenaikan"));
            } catch (RuntimeException e) {
                return StubServer.Response.json(TaxEndpoints.failure(List.of("Nilai setoran tidak sah")));
            }
            Map<String, Object> payment = payment(server, request, form.get("jenispajak"), form.get("carabayar"), String.valueOf(total));
            payment.put("nopd", object.get("nop"));
            payment.put("nama_objek", object.get("nama"));
            payment.put("alamat_objek", object.get("alamat"));
            payment.put("thnpajak", form.get("tahunpajak"));
            payment.put("masapajak", form.get("masapajak"));
            for (String amount : new String[] {"pokok", "denda", "bunga"}) {
                payment.put(amount, form.get(amount));
            }
            return StubServer.Response.json(TaxEndpoints.result(code(payment)));
        });
    }

    private static StubServer.Response payPbb(StubServer server, StubServer.Request request, String method) {
        Map<String, String> form = request.form();
        Map<String, Object> sppt = TaxEndpoints.sppt(server, form.get("nop"), form.get("thn_pajak"));
        if (sppt == null) {
            return StubServer.Response.json(TaxEndpoints.failure("SPPT tidak ditemukan"));
        }
        if ("LUNAS".equals(sppt.get("status"))) {
            return StubServer.Response.json(TaxEndpoints.failure("SPPT tahun " + sppt.get("tahun_pajak") + " sudah lunas"));
        }
        Map<String, Object> payment = payment(server, request, "pbb", method, sppt.get("pbb_yg_harus_dibayar"));
        payment.put("jenispajak", "Pajak Bumi dan Bangunan");
        payment.put("nopd", sppt.get("nop"));
        payment.put("nama_objek", sppt.get("nama_objek"));
        payment.put("alamat_objek", sppt.get("alamat_objek"));
        payment.put("thnpajak", sppt.get("tahun_pajak"));
        payment.put("pokok", sppt.get("pbb_yg_harus_dibayar"));
        if ("QRIS".equals(method)) {
            return StubServer.Response.json(TaxEndpoints.result(Map.of("StringQR", qris(payment))));
        }
        return StubServer.Response.json(TaxEndpoints.result(code(payment)));
    }

    /** A new unpaid payment code of that tax type and amount, kept for the request's taxpayer (if any). */
    private static Map<String, Object> payment(StubServer server, StubServer.Request request, String type, String method, Object amount) {
        Map<String, Object> taxpayer = TaxEndpoints.taxpayer(server, request);
        long now = System.currentTimeMillis();
        Map<String, Object> payment = new LinkedHashMap<>();
        synchronized (server.collection("tax_payments")) {
            payment.put("kodebayar", String.format("3171%tY%010d", new Date(now), server.collection("tax_payments").size() + 1));
            server.collection("tax_payments").add(payment);
        }
        payment.put("jenispajakid", type);
        payment.put("jenispajak", TaxEndpoints.typeLabel(server, type));
        payment.put("npwp", taxpayer == null ? null : taxpayer.get("npwp"));
        payment.put("no_skpd", "");
        payment.put("masapajak", "");
        payment.put("nilai", String.valueOf(amount));
        payment.put("sanksi", "0");
        payment.put("denda", "0");
        payment.put("bunga", "0");
        payment.put("carabayarid", method);
        payment.put("paid", false);
        payment.put("created", new SimpleDateFormat(DATE).format(new Date(now)));
        payment.put("expires", new SimpleDateFormat(DATE).format(new Date(now + 24 * 3600_000L)));
        return payment;
    }

    private static Map<String, Object> code(Map<String, Object> payment) {
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("kodebayar", payment.get("kodebayar"));
        code.put("creation_date", date(payment.get("created")));
        code.put("expiry_date", date(payment.get("expires")));
        return code;
    }

    /** The payment code as the check of a code shows it, with its method's steps. */
    private static Map<String, Object> bill(StubServer server, Map<String, Object> payment) {
        Map<String, Object> bill = new LinkedHashMap<>(payment);
        bill.put("kd_bayar", payment.get("kodebayar"));
        bill.put("ket_kdbayar", status(payment));
        bill.put("creation_date", date(payment.get("created")));
        bill.put("expiry_date", date(payment.get("expires")));
        Map<String, Object> method = new LinkedHashMap<>();
        method.put("carabayarid", payment.get("carabayarid"));
        method.put("deskripsi", payment.get("carabayarid"));
        method.put("petunjukbayar", List.of());
        for (Map<String, Object> group : TaxEndpoints.records(server, "tax_payment_methods")) {
            for (Object child : (List<?>) group.get("child")) {
                Map<?, ?> option = (Map<?, ?>) child;
                if (option.get("value").equals(payment.get("carabayarid"))) {
                    method.put("deskripsi", group.get("display") + " " + option.get("display"));
                    method.put("petunjukbayar", option.get("petunjukbayar"));
                }
            }
        }
        bill.put("carabayar", method);
        return bill;
    }

    /** "Lunas" once paid, "Expired" after its day, else "Belum Dibayar": the labels the app knows. */
    static String status(Map<String, Object> payment) {
        if (Boolean.TRUE.equals(payment.get("paid"))) {
            return "Lunas";
        }
        return String.valueOf(payment.get("expires")).compareTo(new SimpleDateFormat(DATE).format(new Date())) < 0 ? "Expired" : "Belum Dibayar";
    }

    private static String statusKey(Map<String, Object> payment) {
        switch (status(payment)) {
            case "Lunas":
                return "paid";
            case "Expired":
                return "expired";
            default:
                return "wait";
        }
    }

    private static Map<String, Object> date(Object value) {
        Map<String, Object> date = new LinkedHashMap<>();
        date.put("date", value + ".000000");
        date.put("timezone_type", "3");
        date.put("timezone", java.util.TimeZone.getDefault().getID());
        return date;
    }

    /** A QRIS text (EMV tags) of the payment: the city's merchant, the amount and the payment code. */
    static String qris(Map<String, Object> payment) {
        String text = tag("00", "01") + tag("01", "12") + tag("26", tag("00", "ID.CO.QRIS.WWW") + tag("01", "9360031700000001"))
                + tag("52", "9311") + tag("53", "360") + tag("54", String.valueOf(payment.get("nilai"))) + tag("58", "ID")
                + tag("59", "BAPENDA KOTA") + tag("60", "KOTA CONTOH") + tag("61", "10110")
                + tag("62", tag("01", String.valueOf(payment.get("kodebayar")))) + "6304";
        int crc = 0xFFFF;
        for (byte b : text.getBytes(java.nio.charset.StandardCharsets.US_ASCII)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return text + String.format("%04X", crc & 0xFFFF);
    }

    /** The bank's notice of a QRIS payment: the payment code named in its additional data (tag 62, bill number 01) is paid. */
    static void paidByQris(StubServer server, String additionalData, long amount) {
        Map<String, Object> payment = TaxEndpoints.find(server, "tax_payments", "kodebayar", WalletEndpoints.tags(additionalData).get("1"));
        if (payment != null && String.valueOf(amount).equals(payment.get("nilai"))) {
            payment.put("paid", true);
            Map<String, Object> sppt = "pbb".equals(payment.get("jenispajakid"))
                    ? TaxEndpoints.sppt(server, String.valueOf(payment.get("nopd")), String.valueOf(payment.get("thnpajak"))) : null;
            if (sppt != null) {
                sppt.put("status", "LUNAS");
            }
        }
    }

    private static String tag(String id, String value) {
        return id + String.format("%02d", value.length()) + value;
    }
}
