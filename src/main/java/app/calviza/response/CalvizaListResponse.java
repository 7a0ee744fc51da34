/*
 * Gson model for a JSON reply whose "data" field is an array of records, each holding besaran,
 * periode, name, nik and periode_update strings under the keys given by SerializedName.
 */
package app.calviza.response;

import com.google.gson.annotations.SerializedName;

public class CalvizaListResponse {
    /**
     * Stays null when the reply has no "data" key; the getter hands out this same array.
     */
    @SerializedName("data")
    private CalvizaItem2[] data;

    public CalvizaItem2[] getData() {
        return data;
    }

    public static class CalvizaItem2{
        @SerializedName("besaran")         private String besaran;
        @SerializedName("periode")         private String periode;
        @SerializedName("name")            private String name;
        @SerializedName("nik")             private String nik;
        @SerializedName("periode_update")  private String periodeUpdate;

        public String getBesaran() {
            return besaran;
        }

        public String getPeriode() {
            return periode;
        }

        public String getName() {
            return name;
        }

        public String getNik() {
            return nik;
        }

        public String getPeriodeUpdate() {
            return periodeUpdate;
        }
    }
}
