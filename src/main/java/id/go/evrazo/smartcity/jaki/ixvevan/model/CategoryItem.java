/*
 * Serializable category record with an id, a name and URLs for an icon, an image, a map marker and
 * a collaboration link, filled through setters and read back through getters.
 */
package id.go.evrazo.smartcity.jaki.ixvevan.model;

import java.io.Serializable;

public class CategoryItem implements Serializable {

  /**
   * Every field starts null and stays so until its setter runs, so callers of the getters must
   * allow for null.
   */
  private String collaborationUrl;
  private String iconUrl;
  private String id;
  private String imageUrl;
  private String markerUrl;
  private String name;

  public String getIconUrl() {
    return iconUrl;
  }

  public String getId() {
    return id;
  }

  public String getMarkerUrl() {
    return markerUrl;
  }

  public String getName() {
    return name;
  }

  public void setCollaborationUrl(String collaborationUrl) {
    this.collaborationUrl = collaborationUrl;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setMarkerUrl(String markerUrl) {
    this.markerUrl = markerUrl;
  }

  public void setName(String name) {
    this.name = name;
  }
}
