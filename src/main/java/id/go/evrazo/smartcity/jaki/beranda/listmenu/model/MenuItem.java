/*
 * Holds one list-menu entry, either a category heading or a tappable feature. There are no
 * setters, so fields are set only through the constructors. The two factories fix the type.
 * createCategory leaves every field except the label null, while createFeature fills all of them.
 */
package id.go.evrazo.smartcity.jaki.beranda.listmenu.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class MenuItem implements Serializable {

    private MenuType  type;
    private String label;
    private String description;
    private String featureUri;
    private String iconUrl;
    private AnalyticEvent analyticEvent;

    public MenuItem(MenuType type,  String label, String description, String featureUri, String iconUrl, AnalyticEvent analyticEvent) {
        this.type = type;
        this.label = label;
        this.description = description;
        this.featureUri = featureUri;
        this.iconUrl = iconUrl;
        this.analyticEvent = analyticEvent;
    }

    /**
     * Leaves every field null, including type, so code reading getType on such an item must allow
     * for null.
     */
    public MenuItem() {
    }

    /**
     * Only the label is kept; description, featureUri, iconUrl and analyticEvent stay null for
     * category headings.
     */
    public static MenuItem createCategory(String label) {
        return new MenuItem(MenuType.CATEGORY, label, null, null, null, null);
    }

    public static MenuItem createFeature(String label, String description, String featureUri, String iconUrl, AnalyticEvent analyticEvent) {
        return new MenuItem(MenuType.FEATURE, label, description, featureUri, iconUrl, analyticEvent);
    }

    public AnalyticEvent getAnalyticEvent() {
        return analyticEvent;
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

    public MenuType getType() {
        return type;
    }
}
