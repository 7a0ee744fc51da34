/*
 * Mutable holder for one area's label, download link, total and access-point count. It has plain
 * getters and setters with no checks, so unset counts read as 0 and unset strings as null.
 */
package app.wifi.model;

public class WifiArea {

    private String label;
    private String downloadDataUrl;
    private int total;
    private int totalAccessPoint;

    public String getDownloadDataUrl() {
        return downloadDataUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalAccessPoint() {
        return totalAccessPoint;
    }

    public void setDownloadDataUrl(String downloadDataUrl) {
        this.downloadDataUrl = downloadDataUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalAccessPoint(int totalAccessPoint) {
        this.totalAccessPoint = totalAccessPoint;
    }
}
