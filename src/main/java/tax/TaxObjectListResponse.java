/*
 * List reply whose entries describe tax objects by nop, nama_op and alamat_op, plus a
 * jenis_pajak_id and jenis_pajak pair. All values are kept as Strings.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class TaxObjectListResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    /**
     * Null when data is absent, so callers must check it before looping.
     */
    @SerializedName("data")
    private TaxObjectEntry[] data;

    @SerializedName("message")
    private String message;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public TaxObjectEntry[] getData() {
        return data;
    }

    public static class TaxObjectEntry {
        @SerializedName("nop")
        private String nop;

        @SerializedName("nama_op")
        private String namaOp;

        @SerializedName("alamat_op")
        private String alamatOp;

        /**
         * The id and its label arrive together in each entry, so showing the label needs no
         * separate lookup. An id such as 3 is read as the String "3".
         */
        @SerializedName("jenis_pajak_id")
        private String jenisPajakId;

        @SerializedName("jenis_pajak")
        private String jenisPajak;

        /**
         * The rn key is parsed but has no getter.
         */
        @SerializedName("rn")
        private String rn;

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
