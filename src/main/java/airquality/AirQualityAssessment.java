/*
 * Holds one band of an air-quality scale: a range key, a label, a range label, an integer start
 * and end, a color indicator and a display label, all exposed through getters only. Five string
 * constants give range keys from good to hazardous.
 */
package airquality;

public class AirQualityAssessment {
    public final static String RANGE_GOOD = "good";
    public final static String RANGE_MODERATE = "moderate";
    public final static String RANGE_UNHEALTY = "unhealthy";
    public final static String RANGE_VERY_UNHEALTY = "very-unhealthy";
    public final static String RANGE_HAZARDOUS = "hazardous";

    private String label;
    private String range;
    private String rangeLabel;
    private Integer start;
    private Integer end;
    private String colorIndicator;
    private String displayLabel;

    /**
     * The class assigns none of its fields itself, so every getter on an instance built here
     * returns null.
     */
    public AirQualityAssessment() {
        // Empty constructor
    }

    public String getColorIndicator() {
        return colorIndicator;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public Integer getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }

    public String getRange() {
        return range;
    }

    public String getRangeLabel() {
        return rangeLabel;
    }

    public Integer getStart() {
        return start;
    }
}
