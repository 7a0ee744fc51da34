/*
 * Gson model for a response whose data key holds an array of recipients, each with besaran, name,
 * nik, periode and periode_update values kept as strings.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class RecipientListResponse {
    @SerializedName("data")
    private RecipientItem[] data;

    /**
     * Returns the array itself, or null when the key is absent.
     */
    public RecipientItem[] getData() {
        return data;
    }

    public static class RecipientItem {
        @SerializedName("besaran")
        private String besaran;

        @SerializedName("name")
        private String name;

        @SerializedName("nik")
        private String nik;

        @SerializedName("periode")
        private String periode;

        /**
         * The snake_case JSON key maps to the camelCase field.
         */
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
