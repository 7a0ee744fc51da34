/*
 * Holds a labelled date range (start and end) as a serializable bean; nothing checks that start
 * precedes end or that either one is set.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;
import java.util.Date;

public class Period implements Serializable {
    private String label;
    private Date start;
    private Date end;

    public Date getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }

    public Date getStart() {
        return start;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setStart(Date start) {
        this.start = start;
    }
}
