/*
 * Mutable record for one downloadable entry: nop, rn, taxYear, the object address, a download URL
 * and a list of past downloads. Every value except the list is a plain String, set one at a time
 * through setters with no checks or parsing.
 */
package app.syrefen.download;

import java.util.List;

public class DownloadHistory {
    private String nop;
    private String rn;
    private String taxYear;
    private String opAddress;
    private String downloadUrl;
    /**
     * One entry per earlier download of this record, each holding a date and a downloader name.
     */
    private List<DownloadHistoryItem> historyItems;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public List<DownloadHistoryItem> getHistoryItems() {
        return historyItems;
    }

    public String getNop() {
        return nop;
    }

    public String getOpAddress() {
        return opAddress;
    }

    public String getTaxYear() {
        return taxYear;
    }

    public void setDownloadUrl(final String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHistoryItems(final List<DownloadHistoryItem> historyItems) {
        this.historyItems = historyItems;
    }

    public void setNop(final String nop) {
        this.nop = nop;
    }

    public void setOpAddress(final String opAddress) {
        this.opAddress = opAddress;
    }

    public void setRn(final String rn) {
        this.rn = rn;
    }

    public void setTaxYear(final String taxYear) {
        this.taxYear = taxYear;
    }
}
