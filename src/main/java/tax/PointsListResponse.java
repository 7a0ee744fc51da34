/*
 * List reply in the shared envelope shape whose entries pair a nama with a total_poin value. Only
 * the entries are exposed.
 */
package tax;

import com.google.gson.annotations.SerializedName;

public class PointsListResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("status")
    private int status;

    /**
     * Null when the key is missing, while an empty JSON array yields a zero-length array instead.
     */
    @SerializedName("data")
    private PointsEntry[] data;

    @SerializedName("message")
    private String message;

    @SerializedName("recordsTotal")
    private int recordsTotal;

    @SerializedName("recordsFiltered")
    private int recordsFiltered;

    @SerializedName("length")
    private int length;

    public PointsEntry[] getData() {
        return data;
    }

    public static class PointsEntry {
        @SerializedName("nama")
        private String nama;

        /**
         * Kept as text, not a number, so sorting by it compares strings: "9" sorts after "10".
         */
        @SerializedName("total_poin")
        private String totalPoin;

        @SerializedName("penggunaid")
        private String penggunaid;

        public String getNama() {
            return nama;
        }

        public String getTotalPoin() {
            return totalPoin;
        }
    }
}
