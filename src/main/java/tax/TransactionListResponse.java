package tax;

import s9.c_2;

public class TransactionListResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private TransactionEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    public TransactionEntry[] getData() {
        return data;
    }

    /**
     * This is a lighter row than ReceiptEntry. It has no upload, address or rejection fields, and
     * it adds the tax-type id and name.
     */
    public static class TransactionEntry {
        @c_2("resi_id")
        private String resiId;

        @c_2("nama")
        private String nama;

        @c_2("nilai_pajak")
        private String nilaiPajak;

        @c_2("nilai_transaksi")
        private String nilaiTransaksi;

        /**
         * This is nullable like the receipt points. Guard it before arithmetic.
         */
        @c_2("poin")
        private Integer poin;

        @c_2("tanggal_transaksi")
        private String tanggalTransaksi;

        @c_2("nama_objek_pajak")
        private String namaObjekPajak;

        @c_2("nama_status_resi")
        private String namaStatusResi;

        @c_2("no_resi")
        private String noResi;

        @c_2("status_resi_id")
        private String statusResiId;

        @c_2("jenis_pajak_id")
        private String jenisPajakId;

        @c_2("jenispajak")
        private String jenispajak;

        @c_2("penggunaid")
        private String penggunaid;

        /**
         * rn is kept as a string and has no getter.
         */
        @c_2("rn")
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
