/*
 * Gson model of one relief activity photo, mapping image_url, description and created_at onto
 * plain strings; each field is null when its key is missing.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One photographed relief activity of a flood: the picture, a caption and when it was taken.
 */
public class ImageActivitiesDataResponse {

    /**
     * The image address is kept as text and not checked here.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * created_at stays raw text; nothing here parses it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
