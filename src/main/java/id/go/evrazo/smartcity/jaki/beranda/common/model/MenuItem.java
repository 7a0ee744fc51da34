/*
 * Holds one menu entry: an id, type, group, label, description, feature URI, icon url and tags, an
 * analytics event, and optional App and Web targets. Every field starts null and has a public
 * getter and setter. The constants list string values for the group and type fields, but nothing
 * in this class checks them, so any string is stored as given.
 */
package id.go.evrazo.smartcity.jaki.beranda.common.model;

import java.io.Serializable;

public class MenuItem implements Serializable {

    /**
     * Expected values of the group field. Because group is a plain string, a match needs equals
     * with this exact lowercase spelling.
     */
    public static final String GROUP_CATEGORY_MAIN = "unggulan";
    public static final String GROUP_CATEGORY_PORTAL = "portalpilihan";
    public static final String GROUP_CATEGORY_APPLICATION = "aplikasi";
    public static final String GROUP_CATEGORY_RECOMMENDATION = "rekomendasi";
    public static final String GROUP_CATEGORY_VIDEO = "video";
    public static final String GROUP_CATEGORY_OFFICIAL_SITE = "situsresmi";
    /**
     * Expected values of the type field, compared as exact strings in the same way.
     */
    public static final String TYPE_FEATURE = "feature";
    public static final String TYPE_APP = "app";
    public static final String TYPE_WEB = "web";

    private String id;
    private String type;
    private String group;
    private String label;
    private String description;
    private String featureUri;
    private String iconUrl;
    private App app;
    private Web web;
    private String tags;
    private AnalyticEvent analyticEvent;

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

    public String getGroup() {
        return group;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getTags() {
        return tags;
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

    public void setGroup(String group) {
        this.group = group;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Neither App nor Web overrides toString, so app and web print as Object's default
     * class-and-hash text and their contents do not appear.
     */
    @Override
    public String toString() {
        return "MenuItem{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", group='" + group + '\'' +
                ", label='" + label + '\'' +
                ", description='" + description + '\'' +
                ", featureUri='" + featureUri + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", app=" + app +
                ", web=" + web +
                ", tags='" + tags + '\'' +
                ", analyticEvent=" + analyticEvent +
                '}';
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeb(Web web) {
        this.web = web;
    }
}
