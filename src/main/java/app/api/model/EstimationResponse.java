/*
 * Gson model for an arrival-estimation reply: a status code and message wrap a data block that
 * names a point by brcode and name and lists its route entries. Callers reach the data through
 * getData, then read each route's estimation through getRoute.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class EstimationResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private EstimationData data;

    public EstimationData getData() {
        return data;
    }

    public static class EstimationData {
        @SerializedName("brcode")
        private String brcode;

        @SerializedName("name")
        private String name;

        @SerializedName("route")
        private EstimationRoute[] route;

        public String getBrcode() {
            return brcode;
        }

        public String getName() {
            return name;
        }

        public EstimationRoute[] getRoute() {
            return route;
        }
    }

    public static class EstimationRoute {
        @SerializedName("brcode")
        private String brcode;

        @SerializedName("bus_number")
        private String busNumber;

        @SerializedName("color_code")
        private String colorCode;

        @SerializedName("destination")
        private String destination;

        /**
         * Parsed as a JSON number into an int, so an absent key leaves it at 0.
         */
        @SerializedName("estimation")
        private int estimation;

        @SerializedName("name")
        private String name;

        public int getEstimation() {
            return estimation;
        }
    }
}
