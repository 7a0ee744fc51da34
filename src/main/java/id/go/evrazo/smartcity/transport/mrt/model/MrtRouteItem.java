/*
 * Serializable route leg with a code, from and to endpoints, and a list of MrtStation entries
 * named schedules. No setters exist, so the four-argument constructor is the only place these
 * fields are set, and it keeps the given list itself.
 */
package id.go.evrazo.smartcity.transport.mrt.model;

import java.io.Serializable;
import java.util.List;

public class MrtRouteItem implements Serializable {
    private String code;
    private String from;
    private String to;
    private List<MrtStation> schedules;

    public MrtRouteItem(String code, String from, String to, List<MrtStation> schedules){
        this.code = code;
        this.from = from;
        this.to = to;
        this.schedules = schedules;
    }

    public String getCode() {
        return code;
    }

    public String getFrom() {
        return from;
    }

    public List<MrtStation> getSchedules() {
        return schedules;
    }

    public String getTo() {
        return to;
    }
}
