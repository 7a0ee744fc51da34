/*
 * Collects a phone number, a LatLng2 position and an accuracy through setters; accuracy is a boxed
 * Double, so it may stay null.
 */
package app.ambulance;

public class AmbulanceRequestDraft {
    private String phone;
    private LatLng2 location;
    private Double accuracy;

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public void setLocation(LatLng2 location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
