/*
 * Holds a geometry's type and coordinate array, with a getter for the coordinates.
 */
package app.geojson;

import java.util.Arrays;

public class Geometry {
    public static final String TYPE_POINT = "point";

    private String type;
    private double[] coordinates;

    public double[] getCoordinates() {
        return coordinates;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, e.g. [1.5, 2.0], instead of the array identity, and
        // prints null for a null array.
        return "Geometry{" +
                "type='" + type + '\'' +
                ", coordinates=" + Arrays.toString(coordinates) +
                '}';
    }
}
