package app.payload;

/**
 * A picture or video of an event: its type, preview image and media address.
 */
public class MediaPayload {
    private String type;
    private String imageUrl;
    private String mediaUrl;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
