/*
 * One earlier download: when it happened and who downloaded it. Both values are kept as unparsed
 * strings exactly as they were set.
 */
package app.syrefen.download;

public class DownloadHistoryItem {
    private String downloadDate;
    private String downloaderName;

    public String getDownloadDate() {
        return downloadDate;
    }

    public String getDownloaderName() {
        return downloaderName;
    }

    public void setDownloadDate(final String downloadDate) {
        this.downloadDate = downloadDate;
    }

    public void setDownloaderName(final String downloaderName) {
        this.downloaderName = downloaderName;
    }
}
