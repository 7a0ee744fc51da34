/*
 * Describes one grid menu tile, made of a label, feature URI, icon URL and analytics event,
 * exposed only through getters.
 */
package id.go.evrazo.smartcity.jaki.beranda.gridmenu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class GridMenu implements Serializable {

  private String label;
  private String featureUri;
  private String iconUrl;
  private AnalyticEvent analyticEvent;

  /**
   * Leaves every field null. Only the four-argument constructor sets them.
   */
  public GridMenu() {
  }

  public AnalyticEvent getAnalyticEvent() {
    return analyticEvent;
  }

  public String getFeatureUri() {
    return featureUri;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getLabel() {
    return label;
  }

  public GridMenu(String label, String featureUri, String iconUrl,
      AnalyticEvent analyticEvent) {
    this.label = label;
    this.featureUri = featureUri;
    this.iconUrl = iconUrl;
    this.analyticEvent = analyticEvent;
  }
}
