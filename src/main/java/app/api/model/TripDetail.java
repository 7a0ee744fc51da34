/*
 * Plain data holder for a trip's detail: an id and transport type, a heading with title and
 * description, and two labelled lists of label and value pairs for operating hours and tariff.
 * Callers read getHead, getOperationalHours and getTariff, then walk each values array. With no
 * SerializedName annotations, any reflective mapping has to match keys to the field names exactly,
 * operationalHours included.
 */
package app.api.model;

public class TripDetail {

    /**
     * Set only through deserialization or reflection, since no setter or constructor takes it.
     */
    private int id;
    private String transportType;
    private HeadInfo head;
    private OperationalHoursInfo operationalHours;
    private TariffInfo tariff;

    public HeadInfo getHead() {
        return head;
    }

    public OperationalHoursInfo getOperationalHours() {
        return operationalHours;
    }

    public TariffInfo getTariff() {
        return tariff;
    }

    public static class HeadInfo {
        private String title;
        private String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class OperationalHoursInfo {
        private String label;
        /**
         * Null when unset, and the array keeps the order in which entries were supplied.
         */
        private TripDetailValue[] values;

        public String getLabel() {
            return label;
        }

        public TripDetailValue[] getValues() {
            return values;
        }
    }

    public static class TariffInfo {
        private String label;
        private TripDetailValue[] values;

        public String getLabel() {
            return label;
        }

        public TripDetailValue[] getValues() {
            return values;
        }
    }

    public static class TripDetailValue {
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
