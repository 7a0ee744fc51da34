/*
 * Holds a latitude and longitude as primitive doubles, so an unset coordinate reads as 0.0.
 */
package app.ambulance;

public class LatLng2 {

    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

}
