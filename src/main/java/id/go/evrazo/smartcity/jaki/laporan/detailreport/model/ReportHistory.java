/*
 * Holds one serializable entry in a report's history: its label, description, notes, colour,
 * change time and attached media. Each readable field has a plain getter, and this class has no
 * setters.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;
import java.util.List;

public class ReportHistory implements Serializable {

    public String getChangedAt() {
        return changedAt;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public List<ReportMedia> getMedia() {
        return media;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Items are the ReportMedia type from this package. getMedia returns this same list object, so
     * a caller that edits it edits the entry.
     */
    private List<ReportMedia> media;

    private String notes;

    private String label;

    private String description;

    private String changedAt;

    private String color;

    private String type;
}
