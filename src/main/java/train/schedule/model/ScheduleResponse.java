/*
 * Models a station schedule reply as nested objects: data holds the station and a Schedule, which
 * splits trains into up and down arrays, each paired with a TrainInfo whose Route gives start and
 * destination names. Every TrainSchedule carries its own stop list as StopList.detail. Any level
 * left unfilled stays null, so callers walking
 * getData().getSchedule().getUp()[i].getJourney().getDetail() must check each step.
 */
package train.schedule.model;

public class ScheduleResponse {
    /**
     * status is a String here, unlike the int status in JourneyResponse.
     */
    private String status;

    private String message;

    private ScheduleData data;

    public ScheduleData getData() {
        return data;
    }

    public static class ScheduleData{
        private String stationName;

        private String stationId;

        private String date;

        private Schedule schedule;

        public Schedule getSchedule() {
            return schedule;
        }

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }
    }

    public static class Schedule{
        /**
         * up pairs with upMeta and down with downMeta; the arrays list trains, and each meta
         * object holds one TrainInfo for its direction.
         */
        private TrainSchedule[] up;
        private TrainInfo upMeta;

        private TrainSchedule[] down;
        private TrainInfo downMeta;

        public TrainSchedule[] getDown() {
            return down;
        }

        public TrainSchedule[] getUp() {
            return up;
        }

        public TrainInfo getDownMeta() {
            return downMeta;
        }

        public TrainInfo getUpMeta() {
            return upMeta;
        }
    }

    public static class TrainSchedule {
        private String trainId;
        private String ruteName;
        private String arrivalTime;
        private String departureTime;

        /**
         * Per-train stops; StopList wraps the array, so it sits one level down as journey.detail.
         */
        private StopList journey;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public StopList getJourney() {
            return journey;
        }

        public String getRuteName() {
            return ruteName;
        }

        public String getTrainId() {
            return trainId;
        }
    }

    public static class TrainInfo {
        private int id;
        private String trainId;
        private String date;
        private Route rute;

        public Route getRute() {
            return rute;
        }
    }

    public static class Route{
        private String startStationCode;
        private String startStation;
        private String destStationCode;
        private String destStation;
        private String ruteName;

        /**
         * Only the station names are exposed; codes and ruteName stay private.
         */
        public String getDestStation() {
            return destStation;
        }

        public String getStartStation() {
            return startStation;
        }
    }

    public static class StopList {
        private StopTime[] detail;

        public StopTime[] getDetail() {
            return detail;
        }
    }

    /**
     * Same fields as JourneyResponse.JourneyDetail but a separate type, so one can't be passed
     * where the other is expected.
     */
    public static class StopTime {
        private String stationCode;

        private String stationName;

        private String stationNameAlias;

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
