/*
 * Maps a paged list reply: an envelope with error, status, message and record counts, plus an
 * array of entries. Only the array is exposed. Each entry carries nama, nama_masking and
 * jumlah_poin, with rn and penggunaid kept out of reach.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class MaskedUserListResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    /**
     * Null, not empty, when the reply has no data key. Gson builds the array at whatever length
     * the JSON gives.
     */
    @SerializedName("data")
    private MaskedUserEntry[] data;

    @SerializedName("message")
    private String message;

    /**
     * The primitive counters default to 0 when their keys are absent, so a 0 cannot tell a missing
     * count from a real zero.
     */
    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public MaskedUserEntry[] getData() {
        return data;
    }

    public static class MaskedUserEntry {
        @SerializedName("nama_masking")
        private String namaMasking;

        /**
         * Kept as a String, so any numeric use needs parsing by the caller, and a value that is
         * not a number passes through unchecked.
         */
        @SerializedName("jumlah_poin")
        private String jumlahPoin;

        @SerializedName("nama")
        private String nama;

        @SerializedName("tanggal_submit_terbaru")
        private String tanggalSubmitTerbaru;

        @SerializedName("rn")
        private String rn;

        @SerializedName("penggunaid")
        private String penggunaid;

        public String getJumlahPoin() {
            return jumlahPoin;
        }

        public String getNama() {
            return nama;
        }

        public String getNamaMasking() {
            return namaMasking;
        }
    }
}
