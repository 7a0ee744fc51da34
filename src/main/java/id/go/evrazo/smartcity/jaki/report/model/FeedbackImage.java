/*
 * Serializable description of one image: its id, URL, location and a from string, with toString
 * printing all four for logging.
 */
package id.go.evrazo.smartcity.jaki.report.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.Serializable;

public class FeedbackImage implements Serializable {

    private String id;
    private String url;
    private Location location;
    private String from;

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
