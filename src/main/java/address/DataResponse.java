/*
 * Gson model for a region lookup reply: a total count and an array of RegionItem entries, each
 * with id, provinsi_id and name.
 */
package address;

import com.google.gson.annotations.SerializedName;

public class DataResponse {

    @SerializedName("total")
    private int total;

    @SerializedName("data")
    private RegionItem[] data;

    public static class RegionItem{

        @SerializedName("id")
        private String id;

        @SerializedName("provinsi_id")
        private String provinsiId;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Returns the parsed array itself, which is null when the JSON has no data key.
     */
    public RegionItem[] getData() {
        return data;
    }

}
