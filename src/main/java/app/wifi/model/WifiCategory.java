/*
 * Mutable holder for one category: two labels, a data link, an icon link, an info text and a
 * count. The accessors copy values without validation. An unset count reads as 0 and unset strings
 * as null, so code displaying them must handle null.
 */
package app.wifi.model;

public class WifiCategory {

    private String dataLabel;
    private String dataUrl;
    private String iconUrl;
    private String info;
    private String label;
    private int wifiCount;

    public String getDataLabel() {
        return dataLabel;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getLabel() {
        return label;
    }

    public int getWifiCount() {
        return wifiCount;
    }

    public void setDataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setWifiCount(int wifiCount) {
        this.wifiCount = wifiCount;
    }
}
