package id.go.evrazo.smartcity.jaki.common.model.rest;

/**
 * An image that the media endpoint kept: the server's id for it, which a report then names.
 */
public class Image {

    private String id;

    public String getId() {
        return id;
    }
}
