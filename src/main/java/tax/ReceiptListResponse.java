/*
 * Maps a list reply of receipts: the shared envelope plus an array of ReceiptEntry records. Unlike
 * the sibling list replies, it also exposes the envelope's message text. Each entry carries the
 * keys below as Strings, except poin, which is an Integer.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class ReceiptListResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    /**
     * Null if data is absent, so callers must check for that before iterating.
     */
    @SerializedName("data")
    private ReceiptEntry[] data;

    @SerializedName("message")
    private String message;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public ReceiptEntry[] getData() {
        return data;
    }

    /**
     * Gson reads this key into a String, so a JSON object or array in message makes the whole
     * parse fail.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Fields without a getter, such as nohp and alamatemail, are filled on parse but cannot be
     * read from outside.
     */
    public static class ReceiptEntry {
        @SerializedName("resi_id")
        private String resiId;

        @SerializedName("nama")
        private String nama;

        @SerializedName("nohp")
        private String nohp;

        /**
         * The nilai_pajak and nilai_transaksi values stay as raw text and nothing here interprets
         * them. Each caller chooses how to parse them.
         */
        @SerializedName("nilai_pajak")
        private String nilaiPajak;

        @SerializedName("nilai_transaksi")
        private String nilaiTransaksi;

        @SerializedName("alamat_tempat")
        private String alamatTempat;

        /**
         * The only Integer in the entry. It is null when the key is absent, and a fractional JSON
         * number here makes Gson fail the parse.
         */
        @SerializedName("poin")
        private Integer poin;

        @SerializedName("tanggal_transaksi")
        private String tanggalTransaksi;

        @SerializedName("nama_objek_pajak")
        private String namaObjekPajak;

        /**
         * The status_resi and alasan_penolakan values are returned as given. Nothing here ties a
         * rejection reason to any particular status value.
         */
        @SerializedName("status_resi")
        private String statusResi;

        @SerializedName("alasan_penolakan")
        private String alasanPenolakan;

        @SerializedName("no_resi")
        private String noResi;

        @SerializedName("alamatemail")
        private String alamatemail;

        @SerializedName("nama_file")
        private String namaFile;

        @SerializedName("tanggal_upload")
        private String tanggalUpload;

        @SerializedName("nomor_objek_pajak")
        private String nomorObjekPajak;

        /**
         * Kept as raw text with no date parsing, so format checks fall to the caller.
         */
        @SerializedName("verified_timestamp")
        private String verifiedTimestamp;

        public String getAlamatTempat() {
            return alamatTempat;
        }

        public String getAlasanPenolakan() {
            return alasanPenolakan;
        }

        public String getNamaFile() {
            return namaFile;
        }

        public String getNamaObjekPajak() {
            return namaObjekPajak;
        }

        public String getNilaiPajak() {
            return nilaiPajak;
        }

        public String getNilaiTransaksi() {
            return nilaiTransaksi;
        }

        public String getNoResi() {
            return noResi;
        }

        public Integer getPoin() {
            return poin;
        }

        public String getResiId() {
            return resiId;
        }

        public String getStatusResi() {
            return statusResi;
        }

        public String getTanggalTransaksi() {
            return tanggalTransaksi;
        }

        public String getTanggalUpload() {
            return tanggalUpload;
        }

        public String getVerifiedTimestamp() {
            return verifiedTimestamp;
        }
    }
}
