/*
 * Serializable media entry; Report.getImageUrl uses those whose type equals TYPE_IMAGE and reads
 * their mediaUrl.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan.model;

import java.io.Serializable;

public class ReportMedia implements Serializable {
  public static final String TYPE_IMAGE = "image";
  public static final String TYPE_VIDEO = "video";

  private String imageUrl;
  private String mediaUrl;
  private String type;

  public String getMediaUrl() {
    return mediaUrl;
  }

  public String getType() {
    return type;
  }
}
