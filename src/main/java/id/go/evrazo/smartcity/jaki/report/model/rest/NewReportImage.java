/*
 * Serializable payload describing the image attached to a new report. It holds the uploaded image
 * id and its source, which is expected to be one of the two constants.
 */
package id.go.evrazo.smartcity.jaki.report.model.rest;

import java.io.Serializable;

public class NewReportImage implements Serializable {

  public static final String IMAGE_FROM_CAMERA = "camera";
  public static final String IMAGE_FROM_GALLERY = "gallery";

  private String id;
  private String from;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getFrom() {
    return from;
  }

  public void setFrom(String from) {
    this.from = from;
  }
}
