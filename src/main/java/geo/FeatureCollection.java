/*
 * Wraps a list of Feature objects and a notes string. The type field has no getter and is not read
 * in this class.
 */
package geo;

import java.util.List;

public class FeatureCollection {
    public static final String TYPE_FEATURE_COLLECTION = "FeatureCollection";

    private String type;
    private String notes;
    private List<Feature> features;

    public List<Feature> getFeatures() {
        return features;
    }

    public String getNotes() {
        return notes;
    }
}
