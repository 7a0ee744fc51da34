/*
 * Describes an uploaded file by id, original name, mime type, size, context and dimensions; only
 * the id has a getter.
 */
package id.go.evrazo.smartcity.jaki.common.model.rest;

public class UploadedFile {

    private String id;
    private String originalFilename;
    private String mimetype;
    private long filesize;
    private String context;
    private Dimension dimension;

    public String getId() {
        return id;
    }

    /**
     * Width and height pair with package-private fields.
     */
    static class Dimension {
        int width;
        int height;
    }

}
