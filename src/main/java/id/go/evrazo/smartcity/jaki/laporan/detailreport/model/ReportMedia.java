/*
 * Serializable description of one report media item: an image URL, a media URL and a type string,
 * each read through a plain getter.
 */
package id.go.evrazo.smartcity.jaki.laporan.detailreport.model;

import java.io.Serializable;

public class ReportMedia implements Serializable {

    /**
     * Known values for the type field. Nothing in this class limits type to them.
     */
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getType() {
        return type;
    }

    private String imageUrl;
    private String mediaUrl;
    private String type;
}
