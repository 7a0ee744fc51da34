/*
 * Models one station's info page: a head with title and description, a tariff and operational
 * hours, the last two each a label plus an array of LabeledValue pairs. Tariff and
 * OperationalHours have the same shape but are separate types. Unset fields stay null.
 */
package train.schedule.model;

public class StationInfo {
    /**
     * id and transportType have no getters, so only head, tariff and operational hours are
     * readable from outside.
     */
    private int id;

    private String transportType;

    private StationHead head;

    private Tariff tariff;

    private OperationalHours operationalHours;

    public StationHead getHead() {
        return head;
    }

    public OperationalHours getOperationalHours() {
        return operationalHours;
    }

    public Tariff getTariff() {
        return tariff;
    }

    public static class StationHead {
        private String title;
        private String description;

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Tariff {
        private String label;
        private LabeledValue[] values;

        public String getLabel() {
            return label;
        }

        public LabeledValue[] getValues() {
            return values;
        }
    }

    public static class OperationalHours {
        private String label;
        private LabeledValue[] values;

        public String getLabel() {
            return label;
        }

        public LabeledValue[] getValues() {
            return values;
        }
    }

    /**
     * Both parts are kept as plain strings; nothing here parses them.
     */
    public static class LabeledValue {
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
