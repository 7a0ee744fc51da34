/*
 * Serializable model of a bookmarked report with its media, area and latest stage. Its getters
 * flatten the nested area name and pick one image URL from the media list.
 */
package id.go.evrazo.smartcity.jaki.bookmark.model;

import java.io.Serializable;
import java.util.List;

public final class ReportBookmark implements Serializable {

    private String reportId;
    private String description;
    private List<ReportMedia2> media;
    private Kelurahan kelurahan;
    private Stage latestStage;
    private String reportedAt;
    private String trackingCode;
    private boolean isBookmarked;
    private boolean isPrivate;

    public String getDescription() {
        return description;
    }

    public String getReportId() {
        return reportId;
    }

    // the last media item of type "image" wins
    public String getImageUrl() {
        // A null or empty media list returns null without looping.
        if (media == null || media.size() == 0) {
            return null;
        }
        String result = null;
        for (ReportMedia2 m : media) {
            if (m.getType().equals("image")) {
                // Takes the mediaUrl, not the imageUrl, of each match. Example: types image,
                // video, image yield the third item's URL, and no item of type image yields null.
                result = m.getMediaUrl();
            }
        }
        return result;
    }

    public String getKelurahanName() {
        // Null when either the area object or its name is missing, so callers need no null check
        // on kelurahan.
        if (kelurahan != null && kelurahan.name != null) {
            return this.kelurahan.name;
        }
        return null;
    }

    public Stage getLatestStage() {
        return latestStage;
    }

    public String getReportedAt() {
        return reportedAt;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * Its fields have no getters; the outer class reads name directly, which nesting allows.
     */
    public static class Kelurahan implements Serializable {
        private String id;
        private String code;
        private String name;
    }

    public static final class ReportMedia2 implements Serializable {

        private String mediaUrl;
        private String imageUrl;
        private String type;

        public ReportMedia2() {
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Latest stage of the report; only its color and label are exposed.
     */
    public static final class Stage implements Serializable {
        private String type;
        private String color;
        private String label;
        private String description;
        private String notes;
        private String changedAt;

        public String getColor() {
            return color;
        }

        public String getLabel() {
            return label;
        }
    }

}
