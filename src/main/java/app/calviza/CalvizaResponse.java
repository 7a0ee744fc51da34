/*
 * Gson model of a response whose "data" key holds one object rather than an array. The object has
 * the same fields as a list item, except that it adds avatar_url and has no periode_update.
 */
package app.calviza;

import com.google.gson.annotations.SerializedName;

public class CalvizaResponse {

    @SerializedName("data")
    private CalvizaData data;

    public CalvizaData getData() {
        return data;
    }

    public static class CalvizaData {

        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("besaran")
        private String besaran;
        @SerializedName("name")
        private String name;
        @SerializedName("nik")
        private String nik;
        @SerializedName("periode")
        private String periode;

        public String getAvatarUrl() {
            return avatarUrl;
        }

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
    }
}
