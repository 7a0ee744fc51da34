/*
 * List reply whose entries tie a transaction to a receipt through resi_id and no_resi. Each entry
 * also carries a status id and name, a jenis_pajak_id with its jenispajak label, the nilai_pajak,
 * nilai_transaksi and tanggal_transaksi values, and an Integer poin. Only the array is exposed.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class TransactionListResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    /**
     * Null when data is absent, while an empty array gives length zero.
     */
    @SerializedName("data")
    private TransactionEntry[] data;

    @SerializedName("message")
    private String message;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public TransactionEntry[] getData() {
        return data;
    }

    public static class TransactionEntry {
        @SerializedName("resi_id")
        private String resiId;

        @SerializedName("nama")
        private String nama;

        @SerializedName("nilai_pajak")
        private String nilaiPajak;

        @SerializedName("nilai_transaksi")
        private String nilaiTransaksi;

        /**
         * An Integer, so an absent poin is null, and auto-unboxing it into an int throws
         * NullPointerException.
         */
        @SerializedName("poin")
        private Integer poin;

        @SerializedName("tanggal_transaksi")
        private String tanggalTransaksi;

        @SerializedName("nama_objek_pajak")
        private String namaObjekPajak;

        /**
         * The nama_status_resi and status_resi_id values arrive as separate keys, and only the
         * name has a getter.
         */
        @SerializedName("nama_status_resi")
        private String namaStatusResi;

        @SerializedName("no_resi")
        private String noResi;

        @SerializedName("status_resi_id")
        private String statusResiId;

        /**
         * jenis_pajak_id feeds getJenisPajakId, while jenispajak, which has no underscore, feeds
         * getJenispajak. Each key must match the reply's spelling exactly, or its field stays
         * null.
         */
        @SerializedName("jenis_pajak_id")
        private String jenisPajakId;

        @SerializedName("jenispajak")
        private String jenispajak;

        /**
         * The penggunaid and rn keys are filled on parse but have no getters.
         */
        @SerializedName("penggunaid")
        private String penggunaid;

        @SerializedName("rn")
        private String rn;

        public String getJenisPajakId() {
            return jenisPajakId;
        }

        public String getJenispajak() {
            return jenispajak;
        }

        public String getNamaObjekPajak() {
            return namaObjekPajak;
        }

        public String getNamaStatusResi() {
            return namaStatusResi;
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

        public String getTanggalTransaksi() {
            return tanggalTransaksi;
        }
    }
}
