/*
 * Gson model for a response whose "data" array lists family members, each with nik, name, periode,
 * tahap, tahun and periode_update strings. Gson fills the private fields by reflection, and only
 * getters are exposed.
 */
package profile;

import com.google.gson.annotations.SerializedName;

public class FamilyListResponse {

    @SerializedName("data")
    private FamilyMember[] data;

    /**
     * Returns the parsed array itself, which is null when the JSON has no data key.
     */
    public FamilyMember[] getData() {
        return data;
    }

    public static class FamilyMember {
        @SerializedName("periode")
        private String periode;

        @SerializedName("nik")
        private String nik;

        @SerializedName("name")
        private String name;

        @SerializedName("tahap")
        private String tahap;

        @SerializedName("tahun")
        private String tahun;

        @SerializedName("periode_update")
        private String periodeUpdate;


        public String getNik() {
            return nik;
        }

        public String getName() {
            return name;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPeriodeUpdate() {
            return periodeUpdate;
        }

        public String getTahap() {
            return tahap;
        }

        public String getTahun() {
            return tahun;
        }
    }
}
