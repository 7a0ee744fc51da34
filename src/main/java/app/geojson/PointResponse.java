/*
 * Wraps a list of point summaries together with the page metadata for them.
 */
package app.geojson;

import java.util.List;

public class PointResponse {
    private List<PointSummary> data;
    private PageMeta meta;

    public List<PointSummary> getData() {
        return data;
    }

    public PageMeta getMeta() {
        return meta;
    }
}
