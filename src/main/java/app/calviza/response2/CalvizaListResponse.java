/*
 * Gson reads the JSON "data" array into CalvizaListItem[], one element per array entry, binding
 * each field to its key through @SerializedName; getters return the stored values and missing keys
 * leave the strings null.
 */
package app.calviza.response2;

import com.google.gson.annotations.SerializedName;

public class CalvizaListResponse {
    @SerializedName("data")
    private CalvizaListItem[] data;

    public CalvizaListItem[] getData() {
        return data;
    }

    public static class CalvizaListItem {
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

        @SerializedName("tahap")
        private String tahap;

        @SerializedName("tahun")
        private String tahun;

        @SerializedName("total")
        private String total;

        /**
         * Declared int here while the detail response keeps the same key as a String; a missing
         * key leaves 0.
         */
        @SerializedName("jangka_waktu")
        private int jangkaWaktu;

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
