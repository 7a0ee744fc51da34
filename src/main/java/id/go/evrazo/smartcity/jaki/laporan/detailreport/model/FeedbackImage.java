/*
 * Describes one image attached to feedback, with an id, a URL, a location and a from value. It is
 * a mutable bean with a full constructor, a no-argument constructor and setters.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

public class FeedbackImage implements Serializable {
    private String id;
    private String from;
    private String url;
    private Location location;

    /**
     * The argument order is id, url, location, from. Because url and from are both strings,
     * swapping them still compiles but stores each value in the other field.
     */
    public FeedbackImage(String id, String url, Location location, String from) {
        this.id = id;
        this.url = url;
        this.location = location;
        this.from = from;
    }

    /**
     * Leaves every field null until the setters run.
     */
    public FeedbackImage() {
    }

    public String getId() {
        return id;
    }

    public String getFrom() {return from;}

    public Location getLocation() {return location;}

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FeedbackImage{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", location=" + location +
                ", from='" + from + '\'' +
                '}';
    }
}
