package app.geojson;

/**
 * The provider a feature comes from: its id, name and colour ("#RRGGBB" or "#AARRGGBB").
 */
public class FeatureSource {
    private String id;
    private String name;
    private String color;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    @Override
    public String toString() {
        return "Source{id='" + id + "', name='" + name + "', color='" + color + "'}";
    }
}
