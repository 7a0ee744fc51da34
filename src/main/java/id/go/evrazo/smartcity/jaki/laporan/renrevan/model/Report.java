/*
 * Serializable report exposing its id, category, description, Kelurahan, latest Stage, report
 * time, comment and like counts and bookmark flag, with getImageUrl choosing one picture from its
 * media list.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.laporan.newreport.model.Category;

import java.io.Serializable;
import java.util.List;

import reportmodel.ReportDetail;

public class Report implements Serializable {

  /**
   * String constants for inappropriate-content states; the inappropriateState field is itself a
   * plain String.
   */
  public static final String INAPPROPRIATE_STATE_BANNED = "banned";
  public static final String INAPPROPRIATE_STATE_FLAGGED = "flagged";
  public static final String INAPPROPRIATE_STATE_REJECTED = "rejected";
  public static final String INAPPROPRIATE_STATE_SAFE = "safe";

  private boolean canChangeInappropriate;
  private boolean canSendFeedback;
  private Category category;
  private String description;
  private Estimation estimation;
  private ReportDetail feedback;
  private String id;
  private String inappropriateState;
  private boolean isBookmarked;
  private boolean isLiked;
  private boolean isPrivate;
  private Kelurahan kelurahan;
  private Stage latestStage;
  private Location location;
  private String locationText;
  private List<ReportMedia> media;
  private String permalink;
  private String title;
  private String trackingCode;
  private String reportedAt;
  private ReportSource source;
  private int totalBookmarks;
  private int totalComments;
  private int totalLikes;

  public Category getCategory() {
    return category;
  }

  public String getDescription() {
    return description;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns null when media is null or empty. Otherwise it scans every item and overwrites the
   * result with the media URL of each image entry, so the last image wins and videos are skipped.
   * For [image a, video b, image c] it returns c; for a list of only videos it returns null.
   */
  public String getImageUrl() {
    String imageUrl = null;
    if (media == null || media.size() == 0) {
      return imageUrl;
    }

    for (ReportMedia item : media) {
      if (item.getType().equals(ReportMedia.TYPE_IMAGE)) {
        imageUrl = item.getMediaUrl();
      }
    }

    return imageUrl;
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

  public int getTotalComments() {
    return totalComments;
  }

  public int getTotalLikes() {
    return totalLikes;
  }

  public boolean isBookmarked() {
    return isBookmarked;
  }
}
