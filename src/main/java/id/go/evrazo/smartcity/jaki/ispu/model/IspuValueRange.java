/*
 * Holds one band of index values together with the strings used to display it: a range key, labels
 * and a color string. IspuFragment uses the range key to pick a background drawable. Views pass
 * colorIndicator to Color.parseColor.
 */
package id.go.evrazo.smartcity.jaki.ispu.model;

public class IspuValueRange {
    /**
     * These five keys are the only entries in IspuFragment's background map; any other range value
     * finds no drawable there.
     */
    public static final String RANGE_GOOD = "good";
    public static final String RANGE_MODERATE = "moderate";
    public static final String RANGE_UNHEALTY = "unhealthy";
    public static final String RANGE_VERY_UNHEALTY = "very-unhealthy";
    public static final String RANGE_HAZARDOUS = "hazardous";

    /**
     * The bounds are boxed, so a range built with the no-argument constructor keeps null bounds
     * until the setters run.
     */
    private Integer start;
    private Integer end;
    private String rangeLabel;
    private String label;
    private String colorIndicator;
    private String range;
    private String displayLabel;

    /**
     * displayLabel is not set here and stays null until setDisplayLabel is called. IspuFragment
     * shows that field as its description text.
     */
    public IspuValueRange(int start, int end, String range, String rangeLabel, String label, String colorIndicator) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.range = range;
        this.rangeLabel = rangeLabel;
        this.colorIndicator = colorIndicator;
    }

    /**
     * Leaves every field null; they are filled only through the setters.
     */
    public IspuValueRange() {
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public String getRangeLabel() {
        return rangeLabel;
    }

    public void setRangeLabel(String rangeLabel) {
        this.rangeLabel = rangeLabel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Views hand this string to Color.parseColor, which throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public String getColorIndicator() {
        return colorIndicator;
    }

    public void setColorIndicator(String colorIndicator) {
        this.colorIndicator = colorIndicator;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }
}
