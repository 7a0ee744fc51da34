/*
 * Serializable menu entry for the persona section, filled through setters, with getters for every
 * field including style. Its type is a plain string that callers compare against the TYPE_
 * constants. Besides the label, description, icon and analytics data, an item may carry an App or
 * a Web target.
 */
package id.go.evrazo.smartcity.jaki.beranda.persona.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;
import id.go.evrazo.smartcity.jaki.beranda.common.model.App;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Style;
import id.go.evrazo.smartcity.jaki.beranda.common.model.Web;

import java.io.Serializable;

public class MenuItem  implements Serializable {

    /**
     * These are the values type is compared against. The setter accepts any string, so a value
     * outside these three matches none of them.
     */
    public static final String TYPE_WEB = "web";
    public static final String TYPE_APP = "app";
    public static final String TYPE_FEATURE = "feature";

    /**
     * There is no constructor that fills fields, so a fresh item has every field, this one
     * included, set to null until its setter is called.
     */
    private String type;
    private String label;
    private String description;
    private Style style;
    private String featureUri;
    private String iconUrl;
    private AnalyticEvent analyticEvent;
    private App app;
    private Web web;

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
     * Shows only the label, so items that differ only in type, target or style print the same.
     */
    @Override
    public String toString() {
        return "MenuItem{" +
                "label='" + label + '\'' +
                '}';
    }
}
