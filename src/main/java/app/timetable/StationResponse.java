/*
 * Describes a station list reply whose data array holds StationItem entries read through codeAfc
 * and nameAlias; unlike the other replies here, status is an int.
 */
package app.timetable;

// stasiun
public class StationResponse {

    private int status;
    private String message;
    private StationItem[] data;

    public StationItem[] getData() {
        return data;
    }

    public static class StationItem {
        private String id;
        private String name;
        private String nameAlias;
        private String code;
        private String codeAfc;

        // Getters
        public String getCodeAfc() {
            return codeAfc;
        }

        public String getNameAlias() {
            return nameAlias;
        }
    }
}
