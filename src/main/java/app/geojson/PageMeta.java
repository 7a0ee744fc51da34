/*
 * Holds page metadata for a point response: two totals and a URL, all read-only.
 */
package app.geojson;

public class PageMeta {
    private int total;
    private int totalPoint;
    private String url;

    public int getTotal() {
        return total;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public String getUrl() {
        return url;
    }
}
