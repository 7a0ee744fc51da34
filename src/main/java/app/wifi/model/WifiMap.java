/*
 * Mutable holder for a map link, the WifiArea entries it lists, and overall total and access-point
 * counts, set through plain setters without validation.
 */
package app.wifi.model;

import java.util.List;

public class WifiMap {

    private List<WifiArea> areaList;

    private String mapUrl;

    private int total;

    private int totalAccessPoint;

    public List<WifiArea> getAreaList() {
        return areaList;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setAreaList(List<WifiArea> areaList) {
        this.areaList = areaList;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalAccessPoint(int totalAccessPoint) {
        this.totalAccessPoint = totalAccessPoint;
    }

}
