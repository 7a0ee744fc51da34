/*
 * Gson model for a reply whose data block holds two parallel arrays, halte entries with names and
 * coordinates and route entries with codes, names and colors. Callers go through getData, then
 * getHalte or getRoute. Unlike the estimation reply, status here is read as a string.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class HalteRouteResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private HalteRouteData data;

    public HalteRouteData getData() {
        return data;
    }

    /**
     * Either array is null when its key is missing from the JSON, so callers iterating them need a
     * null check.
     */
    public static class HalteRouteData {
        @SerializedName("halte")
        private HalteSummary[] halte;

        @SerializedName("route")
        private RouteSummary[] route;

        public HalteSummary[] getHalte() {
            return halte;
        }

        public RouteSummary[] getRoute() {
            return route;
        }
    }

    public static class HalteSummary {
        @SerializedName("id")
        private String id;

        @SerializedName("halte_id")
        private String halteId;

        @SerializedName("halte_name_proper")
        private String halteNameProper;

        /**
         * Coordinates arrive as JSON strings, so a caller that needs numbers must parse them and
         * handle a null or malformed value itself.
         */
        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        /**
         * Filled from the JSON boolean, defaulting to false when absent; no getter exposes it.
         */
        @SerializedName("active")
        private boolean active;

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

    public static class RouteSummary {
        @SerializedName("id")
        private String id;

        @SerializedName("rute_code")
        private String ruteCode;

        @SerializedName("rute_trip_id")
        private String ruteTripId;

        @SerializedName("rute_name_proper")
        private String ruteNameProper;

        @SerializedName("color_code")
        private String colorCode;

        @SerializedName("trip_id")
        private String tripId;

        @SerializedName("status_brt")
        private String statusBrt;

        @SerializedName("active")
        private boolean active;

        /**
         * Returned exactly as sent, so any parsing into a display color is the caller's job.
         */
        public String getColorCode() {
            return colorCode;
        }

        public String getRuteCode() {
            return ruteCode;
        }

        public String getRuteNameProper() {
            return ruteNameProper;
        }
    }
}
