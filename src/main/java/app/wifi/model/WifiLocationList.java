/*
 * Mutable result holding a list of location items, a source Location and two totals, filled in
 * through setters.
 */
package app.wifi.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.cynero.model.WifiLocationItem;

import java.util.List;

public class WifiLocationList {

    private List<WifiLocationItem> list;

    private Location source;

    private long total;

    private long totalAccessPoint;

    public List<WifiLocationItem> getList() {
        return list;
    }

    public long getTotalAccessPoint() {
        return totalAccessPoint;
    }

    /**
     * isEmpty and getSize use the list directly, so setList must have received a non-null list
     * first, or a NullPointerException follows.
     */
    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void setList(List<WifiLocationItem> list) {
        this.list = list;
    }

    public void setSource(Location source) {
        this.source = source;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setTotalAccessPoint(long totalAccessPoint) {
        this.totalAccessPoint = totalAccessPoint;
    }

    public int getSize() {
        return list.size();
    }
}
