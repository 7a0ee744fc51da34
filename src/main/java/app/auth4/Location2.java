package app.auth4;

/**
 * Absent coordinates read 0.0, which cannot be told apart from a real zero.
 */
public class Location2 {

    private double latitude;
    private double longitude;

    /**
     * Gets latitude.
     *
     * @return the latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * Gets longitude.
     *
     * @return the longitude
     */
    public double getLongitude() {
        return longitude;
    }
}
