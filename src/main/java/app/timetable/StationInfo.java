/*
 * Describes information for one station: a HeadInfo with title and description, then operating
 * hours and tariffs. Each of those two is a label plus an array of InfoItem label and value pairs.
 * OperationalHours and TariffInfo have the same shape, so code that shows one list of pairs can
 * show either.
 */
package app.timetable;

public class StationInfo {
    private int id;
    private HeadInfo head;
    private OperationalHours operationalHours;
    private TariffInfo tariff;
    private String transportType;

    public HeadInfo getHead() {
        return head;
    }

    public OperationalHours getOperationalHours() {
        return operationalHours;
    }

    public TariffInfo getTariff() {
        return tariff;
    }

    public static class HeadInfo {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class OperationalHours {
        private String label;
        private InfoItem[] values;

        public String getLabel() {
            return label;
        }

        /**
         * Returns the stored array itself; it can be null, so check before looping over it.
         */
        public InfoItem[] getValues() {
            return values;
        }
    }

    public static class TariffInfo {
        private String label;
        private InfoItem[] values;

        public String getLabel() {
            return label;
        }

        public InfoItem[] getValues() {
            return values;
        }
    }

    public static class InfoItem {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }
}
