/*
 * Summary of one place: id, name, address and distance.
 */
package geo;

public class PlaceSummary {
    private String id;
    private String name;
    private String address;
    /**
     * A primitive double, so an unset distance reads as 0.0 and cannot be told apart from a real
     * zero.
     */
    private double distance;

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
