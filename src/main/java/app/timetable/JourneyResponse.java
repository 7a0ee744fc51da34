/*
 * Describes the shape of a journey reply: a status and message around a JourneyData, whose
 * journeyDetail array lists stops with station codes, names, and arrival and departure times.
 * Nothing here assigns a field, so each keeps its default of null unless filled from outside, and
 * any getter can return null.
 */
package app.timetable;

public class JourneyResponse {

    private String status;
    private String message;
    private JourneyData data;

    public JourneyData getData() {
        return data;
    }

    public static class JourneyData {
        private String id;
        private String trainId;
        private String date;
        private RouteInfo rute;
        private JourneyStop[] journeyDetail;

        /**
         * Returns the stored array itself, not a copy, so a caller that changes its elements
         * changes this object.
         */
        public JourneyStop[] getJourneyDetail() {
            return journeyDetail;
        }
    }

    public static class RouteInfo {
        private String ruteName, startStation, startStationCode, destStation, destStationCode;
    }

    public static class JourneyStop {
        private String stationCodeAfc;
        private String stationNameAlias;
        private String stationName;
        private String trainId;
        private String date;
        private String arrivalTime;
        private String departureTime;
        private String ruteName;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getStationCodeAfc() {
            return stationCodeAfc;
        }

        public String getStationNameAlias() {
            return stationNameAlias;
        }
    }
}
