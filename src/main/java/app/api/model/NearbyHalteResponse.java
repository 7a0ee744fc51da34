/*
 * Gson model for a list of nearby halte entries, each with a distance, an id, a display name and
 * coordinates. The data key maps straight to an array rather than to a wrapper object, so getData
 * hands callers the entries directly.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class NearbyHalteResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private NearbyHalte[] data;

    public NearbyHalte[] getData() {
        return data;
    }

    public static class NearbyHalte {
        @SerializedName("id")
        private String id;

        /**
         * A JSON number parsed as a double; callers can sort or filter on it, and it reads as 0.0
         * when the key is absent.
         */
        @SerializedName("distance")
        private double distance;

        @SerializedName("halte_id")
        private String halteId;

        @SerializedName("halte_name_proper")
        private String halteNameProper;

        /**
         * Kept as strings, as in the other halte models, so a numeric use needs parsing.
         */
        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        @SerializedName("active")
        private boolean active;

        public double getDistance() {
            return distance;
        }

        public String getHalteId() {
            return halteId;
        }

        public String getHalteNameProper() {
            return halteNameProper;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
