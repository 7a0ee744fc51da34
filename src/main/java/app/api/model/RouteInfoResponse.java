/*
 * Gson model for a reply about one halte: its name, its operating day, hour, payment and price
 * details, and the estimated arrivals of routes serving it. Callers start at getData, then read
 * getHalte for the name, getOperational for the schedule labels and getRoute for the arrivals. The
 * status is read as a string here, and the label and value holders are separate nested types even
 * where their shapes match.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class RouteInfoResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private RouteInfoData data;

    public RouteInfoData getData() {
        return data;
    }

    /**
     * Any of the three blocks is null when its key is missing, so each getter result needs a null
     * check.
     */
    public static class RouteInfoData {
        @SerializedName("halte")
        private StationName halte;

        @SerializedName("operational")
        private OperationalInfo operational;

        @SerializedName("route")
        private RouteEstimate[] route;

        public StationName getHalte() {
            return halte;
        }

        public OperationalInfo getOperational() {
            return operational;
        }

        public RouteEstimate[] getRoute() {
            return route;
        }
    }

    /**
     * Only the name key is mapped; other keys under halte are ignored during parsing.
     */
    public static class StationName {
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Payment and price use label-only holders, while day and hour expose both label and value.
     */
    public static class OperationalInfo {
        @SerializedName("day")
        private LabelValueOption day;

        @SerializedName("hour")
        private LabelValueItem hour;

        @SerializedName("payment")
        private FareLabel payment;

        @SerializedName("price")
        private StatusLabel price;

        public LabelValueOption getDay() {
            return day;
        }

        public LabelValueItem getHour() {
            return hour;
        }

        public FareLabel getPayment() {
            return payment;
        }

        public StatusLabel getPrice() {
            return price;
        }
    }

    /**
     * Only the label is readable; the value is parsed but not exposed.
     */
    public static class FareLabel {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }
    }

    public static class StatusLabel {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }
    }

    public static class LabelValueOption {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    public static class LabelValueItem {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Unlike the estimation model's route entry, every field here has a getter, so a caller can
     * render the full arrival row.
     */
    public static class RouteEstimate {
        @SerializedName("brcode")
        private String brcode;

        @SerializedName("bus_number")
        private String busNumber;

        @SerializedName("color_code")
        private String colorCode;

        @SerializedName("destination")
        private String destination;

        /**
         * Parsed as an int; an absent key gives 0, which a caller cannot tell apart from a real
         * zero.
         */
        @SerializedName("estimation")
        private int estimation;

        @SerializedName("name")
        private String name;

        public String getBrcode() {
            return brcode;
        }

        public String getBusNumber() {
            return busNumber;
        }

        public String getColorCode() {
            return colorCode;
        }

        public String getDestination() {
            return destination;
        }

        public int getEstimation() {
            return estimation;
        }

        public String getName() {
            return name;
        }
    }
}
