/*
 * Serves the receipt-reward routes and a place search from the server's in-memory collections,
 * with the signed-in taxpayer taken from the request's tax portal token through TaxEndpoints.
 * Reward answers are wrapped by list, which adds the status fields and counts, and page, which
 * slices them. An upload is kept in "reward_uploads" with its bytes, and a later download returns
 * those bytes for the receipt whose "nama_file" matches. Points come only from receipts whose
 * "poin" is a number, so a newly submitted receipt adds nothing to any total. The search route
 * mimics the public Nominatim search.
 */
package stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the server stand-in: the receipt rewards (JakReward, at jakpenda_url and
 * city_services_revenue_url) and the place search (nominatim_url). The user is the taxpayer of the
 * tax portal token that the request carries (see {@link TaxEndpoints#taxpayer}).
 *
 * <p>The places where receipts count are "reward_places" of data/tax.json, searched by name or
 * address. An uploaded photo gets a receipt number; a submitted receipt is kept in
 * "reward_receipts" and waits for the tax office's check, so it earns its points (one for each
 * Rp1.000 of tax) only when its "poin" is set. Points, history, detail and the top rank are read from
 * the kept receipts. A receipt's photo is the one uploaded under the file name that it was sent with,
 * or, for a made-up receipt, the picture of the data folder that its "nama_file" names. The place
 * search answers the "osm_places" whose name holds the words asked, inside the box asked.
 */
final class RewardEndpoints {

    private RewardEndpoints() {
    }

    static void register(StubServer server) {
        String base = "/(?:jaki/jakpenda|city-services/revenue)/api/v1/jakrewards/";
        server.route("GET", base + "objek-pajak/cari", request -> {
            String key = lower(request.query.get("findByKey"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> place : TaxEndpoints.records(server, "reward_places")) {
                if (lower(place.get("nama_op")).contains(key) || lower(place.get("alamat_op")).contains(key)) {
                    found.add(place);
                }
            }
            return StubServer.Response.json(page(found, request.query.get("page"), request.query.get("lengthPerPage")));
        });
        server.route("GET", base + "objek-pajak/list-jenis-pajak",
                request -> StubServer.Response.json(list(new ArrayList<>(TaxEndpoints.records(server, "reward_tax_types")))));
        server.route("GET", base + "poin/cek-periode-aktif", request -> {
            List<Object> periods = new ArrayList<>();
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            for (Map<String, Object> period : TaxEndpoints.records(server, "reward_periods")) {
                if (today.compareTo(String.valueOf(period.get("start"))) >= 0 && today.compareTo(String.valueOf(period.get("end"))) <= 0) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("tanggalMulai", display(period.get("start")));
                    entry.put("tanggalMulai_yyyymmdd", period.get("start"));
                    entry.put("tanggalSelesai", display(period.get("end")));
                    entry.put("tanggalSelesai_yyyymmdd", period.get("end"));
                    entry.put("keterangan", period.get("keterangan"));
                    periods.add(entry);
                }
            }
            return StubServer.Response.json(list(periods));
        });
        server.route("GET", base + "poin/total", request -> signedIn(server, request, taxpayer -> {
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("nama", taxpayer.get("nama"));
            total.put("total_poin", String.valueOf(points(server, taxpayer.get("npwp"))));
            total.put("penggunaid", taxpayer.get("npwp"));
            return list(List.of(total));
        }));
        server.route("GET", base + "poin/riwayat", request -> signedIn(server, request, taxpayer -> {
            List<Object> history = new ArrayList<>();
            for (Map<String, Object> receipt : receipts(server, taxpayer.get("npwp"))) {
                Map<String, Object> entry = new LinkedHashMap<>(receipt);
                entry.put("nama_status_resi", receipt.get("status_resi"));
                entry.put("jenispajak", typeLabel(server, receipt.get("jenis_pajak_id")));
                history.add(0, entry);
            }
            return page(history, request.query.get("page"), request.query.get("lengthPerPage"));
        }));
        server.route("GET", base + "poin/([^/]+)/detail", request -> signedIn(server, request, taxpayer -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> receipt : receipts(server, taxpayer.get("npwp"))) {
                if (receipt.get("resi_id").equals(request.param(1))) {
                    found.add(receipt);
                }
            }
            Map<String, Object> body = list(found);
            body.put("message", found.isEmpty() ? "Struk tidak ditemukan" : "OK");
            return body;
        }));
        server.route("GET", base + "poin/top-ranking", request -> {
            Map<Object, Integer> totals = new LinkedHashMap<>();
            for (Map<String, Object> receipt : TaxEndpoints.records(server, "reward_receipts")) {
                totals.merge(receipt.get("npwp"), points(receipt), Integer::sum);
            }
            List<Map.Entry<Object, Integer>> ranked = new ArrayList<>(totals.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Object, Integer> entry : ranked) {
                Map<String, Object> taxpayer = TaxEndpoints.find(server, "tax_taxpayers", "npwp", entry.getKey());
                String name = taxpayer != null ? String.valueOf(taxpayer.get("nama")) : nameOf(server, entry.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("nama_masking", name.charAt(0) + "***" + name.substring(name.length() - 1));
                row.put("jumlah_poin", String.valueOf(entry.getValue()));
                row.put("rn", String.valueOf(rows.size() + 1));
                rows.add(row);
            }
            return StubServer.Response.json(list(rows));
        });
        server.route("POST", base + "struk/upload", request -> signedIn(server, request, taxpayer -> {
            Matcher file = Pattern.compile("filename=\"([^\"]+)\"").matcher(request.body);
            Map<String, Object> body = new LinkedHashMap<>();
            if (!file.find()) {
                body.put("status", "400");
                body.put("error", true);
                body.put("message", "Foto struk tidak terkirim");
                return body;
            }
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("filename", file.group(1));
            upload.put("noResi", String.format("STR-%04d", server.collection("reward_receipts").size() + server.collection("reward_uploads").size() + 1));
            upload.put("npwp", taxpayer.get("npwp"));
            // The upload is kept with its photo (the "file" part): its bytes and type, JPEG unless the part says.
            Map<String, Object> kept = new LinkedHashMap<>(upload);
            Map<String, String> parts = ReportEndpoints.parts(request);
            if (parts.containsKey("file")) {
                kept.put("bytes", parts.get("file").getBytes(StandardCharsets.ISO_8859_1));
                kept.put("type", parts.getOrDefault("file.type", "image/jpeg"));
            }
            server.collection("reward_uploads").add(kept);
            body.put("status", "200");
            body.put("error", false);
            body.put("data", List.of(upload));
            return body;
        }));
        // The receipt's photo: the one uploaded under the file name that the receipt was sent with
        // (the taxpayer's latest upload of that name), else the picture of the data folder that a
        // made-up receipt names.
        server.route("GET", base + "struk/([^/]+)/download", request -> {
            Map<String, Object> taxpayer = TaxEndpoints.taxpayer(server, request);
            if (taxpayer == null) {
                return notSignedIn();
            }
            Map<String, Object> receipt = null;
            for (Map<String, Object> own : receipts(server, taxpayer.get("npwp"))) {
                if (own.get("resi_id").equals(request.param(1))) {
                    receipt = own;
                }
            }
            if (receipt == null) {
                return notFound("Struk tidak ditemukan");
            }
            Map<String, Object> upload = null;
            for (Map<String, Object> sent : TaxEndpoints.records(server, "reward_uploads")) {
                if (sent.get("npwp").equals(taxpayer.get("npwp")) && sent.get("filename").equals(receipt.get("nama_file")) && sent.get("bytes") != null) {
                    upload = sent;
                }
            }
            if (upload != null) {
                return StubServer.Response.bytes((byte[]) upload.get("bytes"), String.valueOf(upload.get("type")));
            }
            String name = String.valueOf(receipt.get("nama_file"));
            StubServer.Response picture = name.contains("/") || name.contains("\\") ? null : StubServer.picture(name);
            return picture != null ? picture : notFound("Foto struk tidak ditemukan");
        });
        server.route("POST", base + "struk/submit", request -> signedIn(server, request, taxpayer -> {
            JsonObject form = request.json().getAsJsonObject();
            Map<String, Object> body = new LinkedHashMap<>();
            String number = AccountEndpoints.string(form, "NO_RESI");
            Map<String, Object> place = TaxEndpoints.find(server, "reward_places", "nop", AccountEndpoints.string(form, "NOMOR_OBJEK_PAJAK"));
            String message = place == null ? "Tempat belanja tidak terdaftar"
                    : TaxEndpoints.find(server, "reward_receipts", "no_resi", number) != null ? "Struk ini sudah pernah dikirim"
                    : AccountEndpoints.string(form, "TANGGAL_TRANSAKSI") == null ? "Tanggal struk harus diisi" : null;
            body.put("error", message != null);
            body.put("status", message != null ? 400 : 200);
            if (message != null) {
                body.put("message", message);
                return body;
            }
            Map<String, Object> receipt = new LinkedHashMap<>();
            receipt.put("resi_id", String.format("R-%04d", server.collection("reward_receipts").size() + 1));
            receipt.put("npwp", taxpayer.get("npwp"));
            receipt.put("no_resi", number);
            receipt.put("nomor_objek_pajak", place.get("nop"));
            receipt.put("nama_objek_pajak", AccountEndpoints.string(form, "NAMA_OBJEK_PAJAK"));
            receipt.put("alamat_tempat", AccountEndpoints.string(form, "ALAMAT_TEMPAT"));
            receipt.put("koordinat", AccountEndpoints.string(form, "KOORDINAT"));
            receipt.put("jenis_pajak_id", AccountEndpoints.string(form, "JENIS_PAJAK_ID"));
            receipt.put("nilai_transaksi", AccountEndpoints.string(form, "NILAI_TRANSAKSI"));
            receipt.put("nilai_pajak", AccountEndpoints.string(form, "NILAI_PAJAK"));
            receipt.put("tanggal_transaksi", AccountEndpoints.string(form, "TANGGAL_TRANSAKSI").replace("-", ""));
            receipt.put("tanggal_upload", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            receipt.put("nama_file", AccountEndpoints.string(form, "NAMA_FILE"));
            receipt.put("status_resi", "Menunggu verifikasi");
            server.collection("reward_receipts").add(receipt);
            body.put("message", "Struk berhasil dikirim dan menunggu verifikasi");
            body.put("poin", 0);
            return body;
        }));

        server.route("GET", "/nominatim/search", request -> {
            String[] words = lower(request.query.get("q")).trim().split("\\s+");
            double[] box = new double[4];
            // Unlike public Nominatim, where viewbox is optional, this stub needs all four
            // comma-separated numbers: with no viewbox the text "null" fails to parse and the
            // request throws NumberFormatException.
            String[] sides = String.valueOf(request.query.get("viewbox")).split(",");
            for (int i = 0; i < 4; i++) {
                box[i] = Double.parseDouble(sides[i]);
            }
            int limit = Integer.parseInt(request.query.getOrDefault("limit", "10"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> place : TaxEndpoints.records(server, "osm_places")) {
                double lat = ((Number) place.get("lat")).doubleValue();
                double lon = ((Number) place.get("lon")).doubleValue();
                // Unlike public Nominatim, which treats viewbox only as a preference unless
                // bounded=1 is sent, this stub always drops places outside the box, whichever
                // corner order it was given.
                boolean inside = lon >= Math.min(box[0], box[2]) && lon <= Math.max(box[0], box[2])
                        && lat >= Math.min(box[1], box[3]) && lat <= Math.max(box[1], box[3]);
                boolean matches = true;
                for (String word : words) {
                    // Unlike Nominatim's own ranked search, a place matches here only if every
                    // whitespace-separated word of q is a lowercase substring of its display_name,
                    // and results keep collection order. For example, "kopi senayan" finds "Kopi
                    // X, Senayan" but not "Kopi X, Kebayoran".
                    matches &= lower(place.get("display_name")).contains(word);
                }
                if (inside && matches && found.size() < limit) {
                    Map<String, Object> result = new LinkedHashMap<>(place);
                    result.put("licence", "Data © kontributor peta kota (stand-in)");
                    result.put("osm_type", "node");
                    result.put("osm_id", place.get("place_id"));
                    // Public Nominatim JSON gives boundingbox, and lat and lon, as strings, while
                    // this stub gives numbers. The box here is a fixed 0.001 degrees on each side
                    // of the point, in the order lat min, lat max, lon min, lon max.
                    result.put("boundingbox", List.of(lat - 0.001, lat + 0.001, lon - 0.001, lon + 0.001));
                    result.put("importance", 0.5);
                    found.add(result);
                }
            }
            return StubServer.Response.json(found);
        });
    }

    private interface Answer {
        Map<String, Object> answer(Map<String, Object> taxpayer);
    }

    private static StubServer.Response signedIn(StubServer server, StubServer.Request request, Answer answer) {
        Map<String, Object> taxpayer = TaxEndpoints.taxpayer(server, request);
        if (taxpayer == null) {
            return notSignedIn();
        }
        return StubServer.Response.json(answer.answer(taxpayer));
    }

    private static StubServer.Response notSignedIn() {
        Map<String, Object> body = list(List.of());
        body.put("error", true);
        body.put("status", 401);
        body.put("message", "Masuk ke akun pajak terlebih dahulu");
        return StubServer.Response.status(401, body);
    }

    private static StubServer.Response notFound(String message) {
        Map<String, Object> body = list(List.of());
        body.put("error", true);
        body.put("status", 404);
        body.put("message", message);
        return StubServer.Response.status(404, body);
    }

    private static List<Map<String, Object>> receipts(StubServer server, Object npwp) {
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> receipt : TaxEndpoints.records(server, "reward_receipts")) {
            if (receipt.get("npwp").equals(npwp)) {
                own.add(receipt);
            }
        }
        return own;
    }

    private static int points(StubServer server, Object npwp) {
        int total = 0;
        for (Map<String, Object> receipt : receipts(server, npwp)) {
            total += points(receipt);
        }
        return total;
    }

    private static int points(Map<String, Object> receipt) {
        return receipt.get("poin") instanceof Number ? ((Number) receipt.get("poin")).intValue() : 0;
    }

    private static String nameOf(StubServer server, Object npwp) {
        for (Map<String, Object> receipt : TaxEndpoints.records(server, "reward_receipts")) {
            if (npwp.equals(receipt.get("npwp")) && receipt.get("nama") != null) {
                return String.valueOf(receipt.get("nama"));
            }
        }
        return String.valueOf(npwp);
    }

    private static String typeLabel(StubServer server, Object id) {
        for (Map<String, Object> type : TaxEndpoints.records(server, "reward_tax_types")) {
            if (String.valueOf(type.get("id")).replaceFirst("^0+", "").equals(String.valueOf(id).replaceFirst("^0+", ""))) {
                return String.valueOf(type.get("text"));
            }
        }
        return null;
    }

    private static Map<String, Object> page(List<Object> all, String page, String length) {
        int size = length == null ? all.size() : Integer.parseInt(length);
        int from = page == null ? 0 : Math.max(0, Integer.parseInt(page) - 1) * size;
        Map<String, Object> body = list(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        body.put("recordsTotal", all.size());
        return body;
    }

    private static Map<String, Object> list(List<?> data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", false);
        body.put("status", 200);
        body.put("data", data);
        body.put("message", "OK");
        body.put("recordsTotal", data.size());
        body.put("recordsFiltered", data.size());
        body.put("length", data.size());
        return body;
    }

    private static String display(Object yyyymmdd) {
        try {
            return new SimpleDateFormat("dd MMMM yyyy", new Locale("id")).format(new SimpleDateFormat("yyyyMMdd").parse(String.valueOf(yyyymmdd)));
        } catch (java.text.ParseException e) {
            return String.valueOf(yyyymmdd);
        }
    }

    private static String lower(Object text) {
        return text == null ? "" : String.valueOf(text).toLowerCase(Locale.ROOT);
    }
}
