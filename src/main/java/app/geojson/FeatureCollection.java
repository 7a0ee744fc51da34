/*
 * Holds a feature collection: its type, two totals and the feature list. Nothing here assigns the
 * fields, so only the getters read them.
 */
package app.geojson;

import java.util.List;

public class FeatureCollection {
    /**
     * Type string for a collection; the type field itself has no getter.
     */
    public static final String TYPE_FEATURE_COLLECTION = "FeatureCollection";

    private String type;
    private int total;
    private int totalPoint;
    private List<GeoFeature> features;

    public List<GeoFeature> getFeatures() {
        return features;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPoint() {
        return totalPoint;
    }
}
