/*
 * Gson model for a JSON reply whose "data" field is a single object with besaran, periode, name,
 * nik and avatar_url strings, mapped by the SerializedName keys.
 */
package app.calviza.response;

import com.google.gson.annotations.SerializedName;

public class CalvizaProfileResponse {
    @SerializedName("data")
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }

    public static class ProfileData{
        @SerializedName("besaran")       private String besaran;
        @SerializedName("periode")       private String periode;
        @SerializedName("name")          private String name;
        @SerializedName("nik")           private String nik;
        /**
         * Unlike the list record, this one carries avatar_url and no periode_update.
         */
        @SerializedName("avatar_url")    private String avatarUrl;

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

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
