/*
 * Describes one stage of a report's progress as a serializable value: colour, label, description,
 * notes, change time, type and media. Only the colour and label can be read through getters; this
 * class has no setters.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;
import java.util.List;

public class Stage implements Serializable {

    /**
     * Known strings for the type field. They are compared as text, so matching must use these
     * constants. STAGE_TYPE_DISPATCH holds "disposition", not a string that matches its own name.
     */
    public static final String STAGE_TYPE_WAITING = "waiting";
    public static final String STAGE_TYPE_FINISHED = "finished";
    public static final String STAGE_TYPE_TICKETING = "ticketing";
    public static final String STAGE_TYPE_COORDINATION = "coordination";
    public static final String STAGE_TYPE_DISPATCH = "disposition";
    public static final String STAGE_TYPE_PROCESS = "process";

    private String color;

    private String label;

    public String getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    private String description;

    private String notes;

    private String changedAt;

    private String type;

    /**
     * This is the renrevan ReportMedia, not the detailreport ReportMedia in this package; the
     * two types are not interchangeable.
     */
    private List<id.go.evrazo.smartcity.jaki.laporan.renrevan.model.ReportMedia> media;
}
