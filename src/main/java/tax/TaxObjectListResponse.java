package tax;

import s9.c_2;

public class TaxObjectListResponse {
    @c_2("error")
    private boolean error;

    @c_2("status")
    private int status;

    @c_2("data")
    private TaxObjectEntry[] data;

    @c_2("message")
    private String message;

    @c_2("recordsTotal")
    private int recordsTotal;

    @c_2("recordsFiltered")
    private int recordsFiltered;

    @c_2("length")
    private int length;

    public TaxObjectEntry[] getData() {
        return data;
    }

    /**
     * Every field is a string, including the numeric-looking nop and the tax-type id. Keep them as
     * text to preserve their exact form.
     */
    public static class TaxObjectEntry {
        @c_2("nop")
        private String nop;

        @c_2("nama_op")
        private String namaOp;

        @c_2("alamat_op")
        private String alamatOp;

        @c_2("jenis_pajak_id")
        private String jenisPajakId;

        @c_2("jenis_pajak")
        private String jenisPajak;

        @c_2("rn")
        private String rn;

        /**
         * Each getter returns null when its key is missing from the row.
         */
        public String getAlamatOp() {
            return alamatOp;
        }

        public String getJenisPajak() {
            return jenisPajak;
        }

        public String getJenisPajakId() {
            return jenisPajakId;
        }

        public String getNamaOp() {
            return namaOp;
        }

        public String getNop() {
            return nop;
        }
    }
}
