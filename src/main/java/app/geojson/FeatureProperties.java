/*
 * Holds the properties of one feature: identity, name, notes, creation time as text, a source
 * object, and two integer values. Values are only read through getters or printed by toString.
 */
package app.geojson;

public class FeatureProperties {
    private String id;
    private String name;
    private String notes;
    private String createdAt;
    private FeatureSource source;
    private int distance;
    private int quantity;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public int getQuantity() {
        return quantity;
    }

    public FeatureSource getSource() {
        return source;
    }

    @Override
    public String toString() {
        // Prints every field as name=value; string fields are quoted, and source uses its own
        // toString, so a null source prints null. Note the prefix is Property, not
        // FeatureProperties.
        return "Property{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", notes='" + notes + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", source=" + source +
                ", distance=" + distance +
                ", quantity=" + quantity +
                '}';
    }
}
