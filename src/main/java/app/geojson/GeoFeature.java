/*
 * Holds one feature: a type string, its geometry and its properties, with getters for the last
 * two.
 */
package app.geojson;

public class GeoFeature {
    public static final String TYPE_POINT = "Feature";

    private String type;
    private Geometry geometry;
    private FeatureProperties properties;

    public Geometry getGeometry() {
        return geometry;
    }

    public FeatureProperties getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        // Nests the geometry and properties toString output inside the Feature{...} text.
        return "Feature{" +
                "type='" + type + '\'' +
                ", geometry=" + geometry +
                ", properties=" + properties +
                '}';
    }
}
