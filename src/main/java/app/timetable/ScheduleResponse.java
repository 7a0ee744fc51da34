/*
 * Describes the shape of a station schedule reply. ScheduleData names the station and its code,
 * gives a RouteSummary with start and destination stations, and holds one ScheduleEntry per listed
 * train with its departure time and train id. Each entry can also nest a ScheduleDetail of
 * ScheduleStop records carrying per-stop times. As nothing here assigns a field, any getter may
 * return null.
 */
package app.timetable;

public class ScheduleResponse {

    private String status;
    private String message;
    private ScheduleData data;

    public ScheduleData getData() {
        return data;
    }

    public static class ScheduleData {
        private String dateTime;
        private String date;
        private String stationName;
        private String stationCodeAfc;
        private RouteSummary rute;
        private ScheduleEntry[] schedule;

        public RouteSummary getRute() {
            return rute;
        }

        /**
         * Returns the stored array, not a copy; it is null whenever no schedule was set.
         */
        public ScheduleEntry[] getSchedule() {
            return schedule;
        }

        public String getStationCodeAfc() {
            return stationCodeAfc;
        }
    }

    public static class RouteSummary {
        private String ruteName, startStation, startStationCode, destStation, destStationCode;

        public String getDestStation() {
            return destStation;
        }

        public String getStartStation() {
            return startStation;
        }
    }

    public static class ScheduleEntry {
        private String stationCodeAfc;
        private String stationNameAlias;
        private String stationName;
        private String trainId;
        private String date;
        private String arrivalTime;
        private String departureTime;
        private String ruteName;
        private ScheduleDetail journey;

        public String getDepartureTime() {
            return departureTime;
        }

        public String getTrainId() {
            return trainId;
        }
    }

    // yg ini detail per stasiun
    public static class ScheduleDetail {
        private ScheduleStop[] detail;
    }

    public static class ScheduleStop {
        private String stationCodeAfc;
        private String stationNameAlias;
        private String stationName;
        private String trainId;
        private String date;
        private String arrivalTime;
        private String departureTime;
        private String ruteName;
    }
}
