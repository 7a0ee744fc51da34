/*
 * Holds the image URL of one photo in a place's photo list.
 */
package app.ui.model;

public class PhotoItem {
    private String imageUrl;

    public PhotoItem(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
