/*
 * Holds a single download URL string, kept exactly as set, with no parsing or validation.
 */
package app.syrefen.download;

public class DownloadLink {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
