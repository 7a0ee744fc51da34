/*
 * Mutable record of an image: its Uri plus optional creation date, location and rotation, each
 * filled in by a setter after construction.
 */
package app.model;

import android.net.Uri;

import id.go.evrazo.smartcity.jaki.common.model.LatLong;

import java.util.Date;

public class ImageInfo {
    private Uri uri;
    private Date createdDate;
    private LatLong location;
    /**
     * Boxed, so it stays null until setRotation is called; callers that unbox it must check for
     * null first.
     */
    private Integer rotation;

    /**
     * Leaves uri null; only the Uri constructor sets it, since there is no setter for it.
     */
    public ImageInfo() {
    }

    public LatLong getLocation() {
        return location;
    }

    public Integer getRotation() {
        return rotation;
    }

    public Uri getUri() {
        return uri;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setLocation(LatLong location) {
        this.location = location;
    }

    public void setRotation(Integer rotation) {
        this.rotation = rotation;
    }

    public ImageInfo(Uri uri) {
        this.uri = uri;
    }
}
