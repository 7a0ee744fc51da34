/*
 * Immutable media entry holding a type string, a preview image URL and a media URL, all fixed at
 * construction. The no-argument constructor leaves all three null. isVideo compares from the
 * constant side, so a null type yields false rather than throwing.
 */
package id.go.evrazo.smartcity.jaki.event.model;

import java.io.Serializable;

public final class EventMedia implements Serializable {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_GIF = "gif";

    private final String type;
    private final String imageUrl;
    private final String mediaUrl;

    public EventMedia() {
        imageUrl = null;
        mediaUrl = null;
        type = null;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isVideo() {
        return TYPE_VIDEO.equals(type);
    }

    public EventMedia(String type, String imageUrl, String mediaUrl) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.mediaUrl = mediaUrl;
    }
}
