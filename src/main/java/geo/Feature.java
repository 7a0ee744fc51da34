/*
 * Pairs a Geometry with a PlaceSummary held as properties, plus a type string that only toString
 * reads.
 */
package geo;

public class Feature {
    public static final String TYPE_POINT = "Feature";

    private String type;
    private Geometry geometry;
    private PlaceSummary properties;

    public Geometry getGeometry() {
        return geometry;
    }

    public PlaceSummary getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        // PlaceSummary has no toString, so properties prints as a class name and hash code, while
        // geometry prints its coordinates.
        return "Feature{" +
            "type='" + type + '\'' +
            ", geometry=" + geometry +
            ", properties=" + properties +
            '}';
    }
}
