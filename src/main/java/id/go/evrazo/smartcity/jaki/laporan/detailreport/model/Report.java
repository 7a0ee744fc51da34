/*
 * Holds a full report: identity, text, media, location, moderation state, like and comment counts,
 * category, area, latest stage, estimation, feedback and source. No field is assigned within the
 * class, so values come from outside it, such as deserialization. The class exposes read-only
 * getters, and getImageMediaUrl derives a single image URL from the media list.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import app.report4.ReportDetail;

import java.io.Serializable;
import java.util.List;

public class Report implements Serializable {
    /**
     * These are the known inappropriateState strings. This class adds a rejected value that
     * Comment lacks, and no getter here exposes inappropriateState.
     */
    public static final String INAPPROPRIATE_STATE_SAFE = "safe";
    public static final String INAPPROPRIATE_STATE_FLAGGED = "flagged";
    public static final String INAPPROPRIATE_STATE_REJECTED = "rejected";
    public static final String INAPPROPRIATE_STATE_BANNED = "banned";

    private String id;
    private String trackingCode;
    private String title;
    private String description;
    private List<ReportMedia> media;
    private String locationText;
    private Location location;
    private boolean canChangeInappropriate;
    private boolean isPrivate;
    private String inappropriateState;
    private int totalLikes;
    private int totalComments;
    private boolean isLiked;
    private boolean isBookmarked;
    private String reportedAt;
    private String permalink;
    private Category category;
    private Kelurahan kelurahan;
    private Stage latestStage;
    private Estimation estimation;
    private boolean canSendFeedback;
    private ReportSource source;
    private ReportDetail feedback;

    public boolean getCanChangeInappropriate() {
        return canChangeInappropriate;
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public ReportDetail getFeedback() {
        return feedback;
    }

    /**
     * Scans every entry without stopping, so the last image wins. For media [image a, video b,
     * image c] it returns the URL of c. A null or empty list, or one with no image entry, returns
     * null.
     */
    public String getImageMediaUrl() {
        String path = null;
        if (media != null && media.size() != 0 ) {
            for (ReportMedia data : media) {
                // Entries with a null type are skipped.
                if ("image".equals(data.getType())) {
                    path = data.getMediaUrl();
                }
            }
        }
        return path;
    }

    public Kelurahan getKelurahan() {
        return kelurahan;
    }

    public Stage getLatestStage() {
        return latestStage;
    }

    public String getReportedAt() {
        return reportedAt;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean getCanSendFeedback() {
        return canSendFeedback;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The address text the reporter gave for the location.
     */
    public String getAddress() {
        return locationText;
    }

    /**
     * Returns totalComments as stored, and nothing here recounts it when a comment is posted.
     */
    public int getCommentCount() {
        return totalComments;
    }

    public ReportSource getSource() {
        return source;
    }
}
