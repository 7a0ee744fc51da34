/*
 * Carries one moment's text, two image references and a publish time, all as Strings. It is
 * Serializable, and StoryMomentActivity passes it as an Intent extra in that form.
 */
package id.go.evrazo.smartcity.jaki.beranda.moment.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class Moment implements Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String description;
    private String contentImage;
    private String momentImage;
    /**
     * Kept as a raw string; nothing here parses or validates its format.
     */
    private String publishedAt;
    /**
     * Not set by the constructor, so it stays null until setAnalyticEvent is called.
     */
    private AnalyticEvent analyticEvent;

    /**
     * Fills every field except analyticEvent.
     */
    public Moment(String id, String title, String subtitle, String description, String contentImage, String momentImage, String publishedAt) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.contentImage = contentImage;
        this.momentImage = momentImage;
        this.publishedAt = publishedAt;
    }

    public AnalyticEvent getAnalyticEvent() {
        return analyticEvent;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getDescription() {
        return description;
    }

    public String getMomentImage() {
        return momentImage;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAnalyticEvent(AnalyticEvent analyticEvent) {
        this.analyticEvent = analyticEvent;
    }
}
