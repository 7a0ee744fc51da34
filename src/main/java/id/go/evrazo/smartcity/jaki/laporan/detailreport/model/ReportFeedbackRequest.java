/*
 * Mutable holder for feedback on a report: chosen improvements, attached images, notes and a
 * rating, each set and read as given. createdAt has no accessor here.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;
import java.util.List;

public class ReportFeedbackRequest implements Serializable {
    private List<String> improvements;
    private List<FeedbackImage> media;
    private String notes;
    private int rating;
    private String createdAt;

    public List<String> getImprovements() {
        return improvements;
    }

    public List<FeedbackImage> getMedia() {
        return media;
    }

    public String getNotes() {
        return notes;
    }

    public int getRating() {
        return rating;
    }

    public void setImprovements(List<String> improvements) {
        this.improvements = improvements;
    }

    public void setMedia(List<FeedbackImage> media) {
        this.media = media;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Stores any int with no range check, so zero or negative values pass through.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }
}
