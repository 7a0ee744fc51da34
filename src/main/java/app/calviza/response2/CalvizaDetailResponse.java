/*
 * Gson fills this from a JSON object whose "data" member becomes a CalvizaDetailData; each nested
 * field is a String bound to its JSON key through @SerializedName, and the getters only return
 * what deserialization stored, so keys absent from the JSON stay null.
 */
package app.calviza.response2;

import com.google.gson.annotations.SerializedName;

public class CalvizaDetailResponse {
    /**
     * Null when the JSON has no "data" member, so callers of getData must check it before reading
     * fields.
     */
    @SerializedName("data")
    private CalvizaDetailData data;

    public CalvizaDetailData getData() {
        return data;
    }

    public static class CalvizaDetailData {
        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("besaran")
        private String besaran;

        @SerializedName("jangka_waktu")
        private String jangkaWaktu;

        /**
         * The JSON key "name" lands in namaSiswa and is read back with getNamaSiswa.
         */
        @SerializedName("name")
        private String namaSiswa;

        @SerializedName("nik")
        private String nik;

        @SerializedName("periode")
        private String periode;

        @SerializedName("tahap")
        private String tahap;

        @SerializedName("tahun")
        private String tahun;

        @SerializedName("total")
        private String total;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBesaran() {
            return besaran;
        }

        public String getJangkaWaktu() {
            return jangkaWaktu;
        }

        public String getNamaSiswa() {
            return namaSiswa;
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

        public String getTotal() {
            return total;
        }
    }
}
