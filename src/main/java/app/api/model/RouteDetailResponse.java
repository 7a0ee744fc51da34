/*
 * Gson model for one route's detail reply: an identifier and name, an operational block, a route
 * info block and the ordered journey of stops. Callers go from getData to getOperational for
 * status, day, hour, payment and price, and to getJourney for the stops. The several label and
 * value holders share one JSON shape, a label and a value, but each type exposes only the getters
 * its caller reads, so the same JSON key can be readable in one holder and hidden in another.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class RouteDetailResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Null when the reply carries no data key, so getData callers must check it before reaching
     * into the detail.
     */
    @SerializedName("data")
    private RouteDetail data;

    public RouteDetail getData() {
        return data;
    }

    public static class RouteDetail {
        @SerializedName("brcode")
        private String brcode;

        @SerializedName("name")
        private String name;

        @SerializedName("operational")
        private OperationalDetail operational;

        @SerializedName("route")
        private RouteInfo route;

        /**
         * Kept in JSON array order, so any sequence the server gives the stops is preserved for
         * display.
         */
        @SerializedName("journey")
        private JourneyStop[] journey;

        public String getBrcode() {
            return brcode;
        }

        public String getName() {
            return name;
        }

        public OperationalDetail getOperational() {
            return operational;
        }

        public JourneyStop[] getJourney() {
            return journey;
        }
    }

    /**
     * Each member is its own small object in the JSON; a missing key leaves that member null
     * rather than empty.
     */
    public static class OperationalDetail {
        @SerializedName("brt_status")
        private ValueOption brtStatus;

        @SerializedName("day")
        private LabelValueBrief day;

        @SerializedName("hour")
        private LabelValueDetail hour;

        @SerializedName("payment")
        private LabelOption payment;

        @SerializedName("price")
        private LabelTag price;

        public ValueOption getBrtStatus() {
            return brtStatus;
        }

        public LabelValueBrief getDay() {
            return day;
        }

        public LabelValueDetail getHour() {
            return hour;
        }

        public LabelOption getPayment() {
            return payment;
        }

        public LabelTag getPrice() {
            return price;
        }
    }

    /**
     * Only the label can be read; the parsed value stays internal.
     */
    public static class LabelOption {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }
    }

    public static class LabelTag {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getLabel() {
            return label;
        }
    }

    /**
     * The inverse of the label-only holders: only the value is readable, which is what
     * getBrtStatus callers receive.
     */
    public static class ValueOption {
        @SerializedName("label")
        private String label;

        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * Both halves are readable here, as they are in the hour holder below.
     */
    public static class LabelValueBrief {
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

    public static class LabelValueDetail {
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
     * Parsed together with the other blocks but exposes no getters, so nothing outside can read
     * these fields as written.
     */
    public static class RouteInfo {
        @SerializedName("active")
        private boolean active;

        @SerializedName("id")
        private int id;

        @SerializedName("rute_code")
        private String ruteCode;

        @SerializedName("rute_name_proper")
        private String ruteNameProper;

        @SerializedName("rute_trip_id")
        private String ruteTripId;

        @SerializedName("status_brt")
        private String statusBrt;

        @SerializedName("trip_id")
        private String tripId;
    }

    /**
     * One stop on the journey. The next-stop id is parsed but not exposed, so callers order stops
     * only by their position in the array.
     */
    public static class JourneyStop {
        @SerializedName("halte_id")
        private String halteId;

        @SerializedName("halte_next_id")
        private String halteNextId;

        @SerializedName("halte_type")
        private String halteType;

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("rute_code")
        private String ruteCode;

        @SerializedName("rute_trip_id")
        private String ruteTripId;

        public String getHalteId() {
            return halteId;
        }

        public String getHalteType() {
            return halteType;
        }

        public String getName() {
            return name;
        }

        public String getRuteCode() {
            return ruteCode;
        }

        public String getRuteTripId() {
            return ruteTripId;
        }
    }
}
