/*
 * Gson model for a response whose "data" object holds one profile with nik, name, periode, tahap,
 * tahun and avatar_url, all strings that are read only through getters.
 */
package profile;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse {

    @SerializedName("data")
    private ProfileData data;

    /**
     * Null when the JSON lacks a data key, since Gson then leaves the field unset.
     */
    public ProfileData getData() {
        return data;
    }

    public static class ProfileData {
        @SerializedName("nik")
        private String nik;

        @SerializedName("name")
        private String name;

        @SerializedName("periode")
        private String periode;

        @SerializedName("tahap")
        private String tahap;

        @SerializedName("tahun")
        private String tahun;

        @SerializedName("avatar_url")
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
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

        public String getTahap() {
            return tahap;
        }

        public String getTahun() {
            return tahun;
        }
    }
}
