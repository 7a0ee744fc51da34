/*
 * Immutable pair of a location and an integer radius. create is a static shorthand for the
 * constructor.
 */
package app.ui.model;

import id.go.evrazo.smartcity.jaki.common.model.Location;

public class PoiRadius {
    private Location location;
    private int radius;

    public PoiRadius(Location location, int radius) {
        this.location = location;
        this.radius = radius;
    }

    public static PoiRadius create(Location location, int radius) {
        return new PoiRadius(location, radius);
    }

    public Location getLocation() {
        return location;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Builds text such as "Poi{location=" followed by the location's own toString, then ",
     * radius=" and the number, then "}".
     */
    @Override
    public String toString() {
        return "Poi{" +
                "location=" + location +
                ", radius=" + radius +
                '}';
    }
}
