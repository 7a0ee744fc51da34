/*
 * A mutable bean for one menu entry, filled through setters and read through getters. Besides its
 * label, description and icon, it carries a type string, whose known values are the TYPE_
 * constants, along with a feature URI, an App, a Web, a Style and an analytics event.
 */
package id.go.evrazo.smartcity.jaki.beranda.goals.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Style;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;

import java.io.Serializable;

public class MenuItem implements Serializable {

  /**
   * These are the known values of type. Nothing in this class checks that type holds one of them.
   */
  public static final String TYPE_FEATURE = "feature";
  public static final String TYPE_APP = "app";
  public static final String TYPE_WEB = "web";

  private String label;
  private String description;
  private String iconUrl;
  private String featureUri;
  private String type;
  private App app;
  private Web web;
  private Style style;
  private AnalyticEvent analyticEvent;

  /**
   * Every field stays null until its setter is called.
   */
  public MenuItem() {
  }

  public AnalyticEvent getAnalyticEvent() {
    return analyticEvent;
  }

  public App getApp() {
    return app;
  }

  public String getDescription() {
    return description;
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

  public Style getStyle() {
    return style;
  }

  public String getType() {
    return type;
  }

  public Web getWeb() {
    return web;
  }

  public void setAnalyticEvent(AnalyticEvent analyticEvent) {
    this.analyticEvent = analyticEvent;
  }

  public void setApp(App app) {
    this.app = app;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFeatureUri(String featureUri) {
    this.featureUri = featureUri;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setStyle(Style style) {
    this.style = style;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setWeb(Web web) {
    this.web = web;
  }

  /**
   * Only the label is printed, so two items that share a label look the same in logs.
   */
  @Override
  public String toString() {
    return "MenuItem{" +
        "label='" + label + '\'' +
        '}';
  }
}
