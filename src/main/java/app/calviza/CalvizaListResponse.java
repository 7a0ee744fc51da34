/*
 * Gson model of a response whose "data" key holds an array of items. Each item carries five JSON
 * strings, read through getters. Each field is bound to its JSON key by @SerializedName, so the
 * Java name periodeUpdate can differ from the wire key periode_update.
 */
package app.calviza;

import com.google.gson.annotations.SerializedName;

public class CalvizaListResponse {

    @SerializedName("data")
    private CalvizaItem[] data;

    public CalvizaItem[] getData() {
        return data;
    }

    public static class CalvizaItem {

        @SerializedName("besaran")
        private String besaran;
        @SerializedName("name")
        private String name;
        @SerializedName("nik")
        private String nik;
        @SerializedName("periode")
        private String periode;
        @SerializedName("periode_update")
        private String periodeUpdate;

        public String getBesaran() {
            return besaran;
        }

        public String getName() {
            return name;
        }

        public String getNik() {
            return nik;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPeriodeUpdate() {
            return periodeUpdate;
        }
    }
}
