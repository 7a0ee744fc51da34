/*
 * Serializable route record with a code, a from and a to endpoint, and a list of LrtStation
 * entries held under the name schedules. The expanded flag starts false and changes only through
 * setExpanded.
 */
package id.go.evrazo.smartcity.transport.lrt.model;

import java.io.Serializable;
import java.util.List;

public class LrtRoute implements Serializable {
    private String code;
    private String from;
    private String to;

    /**
     * Null until setSchedules runs, and then the caller's own list, so edits made through either
     * reference are seen by both.
     */
    private List<LrtStation> schedules;

    private boolean expanded;

    public LrtRoute(){

    }

    public String getCode() {
        return code;
    }

    public String getFrom() {
        return from;
    }

    public List<LrtStation> getSchedules() {
        return schedules;
    }

    public String getTo() {
        return to;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setSchedules(List<LrtStation> schedules) {
        this.schedules = schedules;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
