/*
 * Plain holder for an attachment's label and URL, exposed read-only.
 */
package app.geojson;

public class Attachment {
    private String label;
    private String url;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }
}
