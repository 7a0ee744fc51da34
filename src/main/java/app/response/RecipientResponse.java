/*
 * Gson model for a response whose data key holds one recipient object with avatar_url, besaran,
 * name, nik and periode strings; unlike the list item, it carries an avatar URL and no
 * periode_update.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class RecipientResponse {
    @SerializedName("data")
    private RecipientData data;

    /**
     * Null when the payload has no data key.
     */
    public RecipientData getData() {
        return data;
    }

    public static class RecipientData {
        /**
         * Maps the snake_case key avatar_url onto this field.
         */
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
