package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;

/**
 * One picture of an image gallery: its full-size URL and its thumbnail URL. Serializable, since
 * arrays of it travel in intents and fragment arguments.
 */
public class ImageItem implements Serializable {

    private String imageUrl;
    private String thumbnailUrl;

    public ImageItem() {
    }

    public ImageItem(String imageUrl, String thumbnailUrl) {
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
