/*
 * Carries the data for one home-screen banner: the banner image and its title, subtitle and font
 * flag, the content image, title and subtitle with a description, plus a url, a type and a publish
 * time. The constructor fills every one of those fields. analyticEvent and bannerOpenWith start
 * null and are set only through their setters, so callers must check them for null. Being
 * Serializable, with both nested types Serializable too, lets the whole object travel as an intent
 * extra.
 */
package id.go.evrazo.smartcity.jaki.beranda.banner.model;

import id.go.evrazo.smartcity.jaki.beranda.common.model.AnalyticEvent;

import java.io.Serializable;

public class Banner implements Serializable {

    private boolean isFontBlack;
    private String subtitle;
    private String description;
    private String type;
    private String title;
    private String bannerImage;
    private String contentImage;
    private String contentSubtitle;
    private String contentTitle;
    private String id;
    private String url;
    private String publishedAt;
    private AnalyticEvent analyticEvent;
    private BannerOpenWith bannerOpenWith;

    /**
     * Takes twelve values in a fixed order, eleven of them Strings, so swapping neighbours such as
     * title and subtitle still compiles. None of the fields set here has a setter, so they are
     * fixed once the object is built.
     */
    public Banner(String id, String bannerImage, boolean isFontBlack, String title, String subtitle, String type, String contentImage, String contentTitle, String contentSubtitle, String description, String url, String publishedAt) {
        this.id = id;
        this.bannerImage = bannerImage;
        this.isFontBlack = isFontBlack;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.contentImage = contentImage;
        this.contentTitle = contentTitle;
        this.contentSubtitle = contentSubtitle;
        this.description = description;
        this.url = url;
        this.publishedAt = publishedAt;
    }

    public AnalyticEvent getAnalyticEvent() {
        return analyticEvent;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public BannerOpenWith getBannerOpenWith() {
        return bannerOpenWith;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getContentSubtitle() {
        return contentSubtitle;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFontBlack() {
        return isFontBlack;
    }

    public void setAnalyticEvent(AnalyticEvent analyticEvent) {
        this.analyticEvent = analyticEvent;
    }

    public void setBannerOpenWith(BannerOpenWith bannerOpenWith) {
        this.bannerOpenWith = bannerOpenWith;
    }
}
