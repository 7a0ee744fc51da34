/*
 * Models one journey reply: status, message and a JourneyData holding the route and an array of
 * JourneyDetail stops with their times. Only data, the detail array and the per-stop times, code
 * and alias have getters; anything not filled in stays null, or 0 for int fields.
 */
package train.schedule.model;

public class JourneyResponse {
    private int status;
    private String message;
    private JourneyData data;

    public JourneyData getData() {
        return data;
    }

    public static class JourneyData {
        private int id;
        private String trainId;
        private String date;
        private JourneyRoute rute;
        private JourneyDetail[] journeyDetail;

        public JourneyDetail[] getJourneyDetail() {
            return journeyDetail;
        }
    }

    public static class JourneyRoute {
        private String startStationCode;
        private String startStation;
        private String destStationCode;
        private String destStation;
        private String ruteName;
    }

    public static class JourneyDetail {
        private String stationCode;

        private String stationName;

        private String stationNameAlias;

        /**
         * Times are kept as raw strings; no parsing or format check happens here.
         */
        private String arrivalTime;

        private String departureTime;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getStationCode() {
            return stationCode;
        }

        public String getStationNameAlias() {
            return stationNameAlias;
        }
    }
}
