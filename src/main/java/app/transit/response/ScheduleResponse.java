/*
 * Holds the parsed JSON reply of a transit schedule request as plain Gson-mapped objects: a
 * status, a message, and a data block with LRT and MRT station arrays and MIK and TRJ blocks of
 * routes and stops. Gson fills the private fields through the SerializedName keys, so each key
 * must match the JSON exactly. A key missing from the reply leaves its field null, zero or false.
 * The classes expose data only through getters, and nothing here checks or changes values after
 * parsing.
 */
package app.transit.response;

import com.google.gson.annotations.SerializedName;

/**
 * Response holding schedule data for the LRT, MRT, MIK and TRJ transport modes
 */
public class ScheduleResponse {

    /**
     * status and message have no getters, so callers can reach only the data block through this
     * class.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TransitData data;

    public TransitData getData() {
        return data;
    }

    /**
     * Each field maps one key inside data, and an absent key leaves it null, so callers must check
     * for null before iterating the arrays or reading the MIK and TRJ blocks.
     */
    public static class TransitData {
        @SerializedName("lrt")
        private LrtStation2[] lrt;

        @SerializedName("mrt")
        private MrtStation2[] mrt;

        @SerializedName("mik")
        private MikData mik;

        @SerializedName("trj")
        private TrjData trj;

        public LrtStation2[] getLrt() {
            return lrt;
        }

        public MrtStation2[] getMrt() {
            return mrt;
        }

        public MikData getMik() {
            return mik;
        }

        public TrjData getTrj() {
            return trj;
        }
    }

    /**
     * MRT station
     */
    public static class MrtStation2 {
        /**
         * The MRT id is declared as a String while the LRT id below is an int, so the two station
         * types expose their ids differently.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("code")
        private String code;

        @SerializedName("name_alias")
        private String nameAlias;

        @SerializedName("name")
        private String name;


        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getNameAlias() {
            return nameAlias;
        }
    }

    /**
     * LRT station
     */
    public static class LrtStation2 {
        @SerializedName("id")
        private int id;

        @SerializedName("code")
        private String code;

        @SerializedName("name_alias")
        private String nameAlias;

        @SerializedName("name")
        private String name;

        @SerializedName("code_afc")
        private String codeAfc;

        public String getCodeAfc() {
            return codeAfc;
        }

        public String getNameAlias() {
            return nameAlias;
        }
    }

    /**
     * MIK routes + halte (stops)
     */
    public static class MikData {
        @SerializedName("route")
        private Route[] route; // Routes with trip IDs

        @SerializedName("halte")
        private Halte[] halte; // Stops with coordinates

        public Halte[] getHalte() {
            return halte;
        }

        public Route[] getRoute() {
            return route;
        }
    }

    /**
     * TRJ routes + halte (stops) - same structure as MIK
     */
    public static class TrjData {
        @SerializedName("route")
        private Route[] route;

        @SerializedName("halte")
        private Halte[] halte;

        public Halte[] getHalte() {
            return halte;
        }

        public Route[] getRoute() {
            return route;
        }
    }

    /**
     * Route information
     */
    public static class Route {
        /**
         * Route has two separate trip identifiers, rute_trip_id and trip_id, each mapped from its
         * own key with its own getter, and nothing here links them.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("color_code")
        private String colorCode;

        @SerializedName("rute_code")
        private String ruteCode;

        @SerializedName("rute_name_proper")
        private String ruteNameProper;

        @SerializedName("rute_trip_id")
        private String ruteTripId;

        @SerializedName("status_brt")
        private String statusBrt;

        @SerializedName("active")
        private boolean active;

        @SerializedName("trip_id")
        private String tripId;

        // Getters
        public String getColorCode() {
            return colorCode;
        }

        public String getRuteCode() {
            return ruteCode;
        }

        public String getRuteNameProper() {
            return ruteNameProper;
        }

        public String getRuteTripId() {
            return ruteTripId;
        }

        public String getTripId() {
            return tripId;
        }
    }

    /**
     * Stop/halte information
     */
    public static class Halte {
        /**
         * The numeric id and the string halte_id are separate JSON keys; only halteId is readable
         * through a getter.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("halte_id")
        private String halteId;

        @SerializedName("halte_name_proper")
        private String halteNameProper;

        /**
         * Coordinates are kept as strings, so callers must convert them, for example with
         * Double.parseDouble, before using them as numbers, and a null or non-numeric value fails
         * at that step.
         */
        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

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
}
