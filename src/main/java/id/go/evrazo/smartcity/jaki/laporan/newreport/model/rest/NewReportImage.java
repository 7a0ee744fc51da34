/*
 * Serializable holder for a report image's id and its source, where the source is meant to be one
 * of the two constants below; it has setters only.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport.model.rest;

import java.io.Serializable;

public class NewReportImage implements Serializable {
    public static final String IMAGE_FROM_GALLERY = "gallery";
    public static final String IMAGE_FROM_CAMERA = "camera";

    private String id;
    private String from;

    public void setId(String id) {
        this.id = id;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
