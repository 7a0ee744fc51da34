/*
 * Holds one menu category: an id, a label, an icon url, a feature URI and an analytics event. The
 * class has no setters, so an object made with the no-argument constructor keeps every field null,
 * and only the full constructor fills them.
 */
package id.go.evrazo.smartcity.jaki.beranda.category.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class MenuCategory implements Serializable {

    private String id;
    private String label;
    private String featureUri;
    private String iconUrl;
    private AnalyticEvent analyticEvent;

    public MenuCategory() {}

    public AnalyticEvent getAnalyticEvent() {
        return analyticEvent;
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

    public MenuCategory(String id, String label, String featureUri, String iconUrl, AnalyticEvent analyticEvent) {
        this.id = id;
        this.label = label;
        this.featureUri = featureUri;
        this.iconUrl = iconUrl;
        this.analyticEvent = analyticEvent;
    }
}
