/*
 * Gson model for a JSON response holding an array of bill rows and a status flag. Each JSON key is
 * bound by its @SerializedName, so the Java field names can change but the annotation strings must
 * match the server's keys.
 */
package tax.model;

import com.google.gson.annotations.SerializedName;

public class BillListResponse {

    /**
     * Stays null when the JSON has no "data" key, so callers of getData must handle both null and
     * an empty array.
     */
    @SerializedName("data")
    private BillItem[] data;

    @SerializedName("status")
    private boolean status;

    public BillItem[] getData() {
        return data;
    }

    /**
     * One bill row. Its fields are read-only strings, filled only by Gson from the keys named in
     * the annotations.
     */
    public static class BillItem {
        @SerializedName("jenispajak")
        private String jenispajak;

        @SerializedName("ket_kdbayar")
        private String ketKdbayar;

        @SerializedName("kodebayar")
        private String kodebayar;

        @SerializedName("no_skpd")
        private String noSkpd;

        @SerializedName("nopd")
        private String nopd;

        /**
         * Parsed from the response like the other fields, but no getter exposes it.
         */
        @SerializedName("rn")
        private String rn;

        public String getJenispajak() {
            return jenispajak;
        }

        public String getKetKdbayar() {
            return ketKdbayar;
        }

        public String getKodebayar() {
            return kodebayar;
        }

        public String getNoSkpd() {
            return noSkpd;
        }

        public String getNopd() {
            return nopd;
        }
    }
}
