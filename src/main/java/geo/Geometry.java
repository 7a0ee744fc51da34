/*
 * Holds a type string and a coordinate array; getCoordinates hands back the array itself, so
 * writes to it change this Geometry.
 */
package geo;

import java.util.Arrays;

public class Geometry {
    public static final String TYPE_POINT = "point";

    private String type;
    private double[] coordinates;

    public double[] getCoordinates() {
        return coordinates;
    }

    @Override public String toString() {
        // Arrays.toString prints null for a missing array and otherwise a form such as [1.5, 2.0].
        return "Geometry{" +
            "type='" + type + '\'' +
            ", coordinates=" + Arrays.toString(coordinates) +
            '}';
    }
}
