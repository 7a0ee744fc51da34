/*
 * Serializable model of one step in a report's progress, with its type, label, color, change time,
 * description, notes and attached media.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import java.io.Serializable;
import java.util.List;

public class Stage implements Serializable {

    /**
     * Known values for type, from waiting through finished; note that the dispatch constant holds
     * the string "disposition".
     */
    public static final String STAGE_TYPE_WAITING = "waiting";
    public static final String STAGE_TYPE_COORDINATION = "coordination";
    public static final String STAGE_TYPE_TICKETING = "ticketing";
    public static final String STAGE_TYPE_DISPATCH = "disposition";
    public static final String STAGE_TYPE_PROCESS = "process";
    public static final String STAGE_TYPE_FINISHED = "finished";

    private String type;
    private String label;
    private String color;
    private String changedAt;
    private String description;
    private String notes;
    private List<ReportMedia> media;
}
