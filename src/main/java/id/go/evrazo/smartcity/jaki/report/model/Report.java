/*
 * Serializable model of a single report, joining its category, kelurahan, location, media,
 * feedback, latest stage and estimation with viewer-specific flags such as bookmarked, liked and
 * private.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;
import java.util.List;

public class Report implements Serializable {

    public static final String INAPPROPRIATE_STATE_SAFE = "safe";
    public static final String INAPPROPRIATE_STATE_FLAGGED = "flagged";
    public static final String INAPPROPRIATE_STATE_BANNED = "banned";
    /**
     * Reports add a rejected moderation state to the three they share with Comment.
     */
    public static final String INAPPROPRIATE_STATE_REJECTED = "rejected";

    private String id;
    private ReportSource source;
    private Category category;
    private String title;
    private String description;
    private String trackingCode;
    private Kelurahan kelurahan;
    private String locationText;
    private Location location;
    private ReportFeedback feedback;
    private List<ReportMedia> media;
    private boolean isBookmarked;
    private boolean isLiked;
    private boolean isPrivate;
    private String reportedAt;
    private int totalLikes;
    private Estimation estimation;
    private String inappropriateState;
    private Stage latestStage;
    private boolean canSendFeedback;
    private String permalink;

    /**
     * Whether the viewer may change the inappropriate state, as the same flag does in Comment.
     */
    private boolean canChangeInappropriate;
}
