package tax;

import s9.c_2;

public class ReceiptListResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private ReceiptEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    /**
     * Returns null when the body has no data array. Check it before iterating.
     */
    public ReceiptEntry[] getData() {
        return data;
    }

    /**
     * Among the list responses shown, this is the only one that exposes its message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Amounts arrive as strings and are returned unparsed. Callers must convert nilaiPajak and
     * nilaiTransaksi themselves and handle blank or non-numeric values.
     */
    public static class ReceiptEntry {
        @c_2("resi_id")
        private String resiId;

        @c_2("nama")
        private String nama;

        @c_2("nohp")
        private String nohp;

        @c_2("nilai_pajak")
        private String nilaiPajak;

        @c_2("nilai_transaksi")
        private String nilaiTransaksi;

        @c_2("alamat_tempat")
        private String alamatTempat;

        /**
         * This is an Integer, not an int, so it is null when absent. Unboxing it directly throws.
         */
        @c_2("poin")
        private Integer poin;

        @c_2("tanggal_transaksi")
        private String tanggalTransaksi;

        @c_2("nama_objek_pajak")
        private String namaObjekPajak;

        /**
         * This holds the key status_resi. The transaction list uses nama_status_resi and
         * status_resi_id instead, so the two entry types are not interchangeable.
         */
        @c_2("status_resi")
        private String statusResi;

        @c_2("alasan_penolakan")
        private String alasanPenolakan;

        @c_2("no_resi")
        private String noResi;

        @c_2("alamatemail")
        private String alamatemail;

        @c_2("nama_file")
        private String namaFile;

        @c_2("tanggal_upload")
        private String tanggalUpload;

        @c_2("nomor_objek_pajak")
        private String nomorObjekPajak;

        @c_2("verified_timestamp")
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
