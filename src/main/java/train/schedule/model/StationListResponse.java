/*
 * Models a station list reply; getData returns the Station array, which is null if never filled.
 */
package train.schedule.model;

public class StationListResponse {
    private String status;
    private String message;
    private Station[] data;

    public Station[] getData() {
        return data;
    }

    /**
     * Every Station field, id included, is a String with a getter.
     */
    public static class Station {
        private String id;
        private String code;
        private String name;
        private String nameAlias;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNameAlias() {
            return nameAlias;
        }
    }
}
