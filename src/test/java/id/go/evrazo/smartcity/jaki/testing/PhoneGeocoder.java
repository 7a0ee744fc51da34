package id.go.evrazo.smartcity.jaki.testing;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the phone's geocoder, a device service that Robolectric lacks (its own finds no
 * address): a point is answered with an address on the nearest of a few made-up streets of the
 * city, with the point's coordinates in its line. Robolectric uses it for every test and the start
 * command, through robolectric.properties.
 */
@Implements(Geocoder.class)
public class PhoneGeocoder {

    /** Latitude, longitude, street, district, city and postal code. */
    private static final Object[][] STREETS = {
            {-6.1754, 106.8272, "Jl. Kenanga Raya", "Kemuning", "Jakarta Pusat", "10110"},
            {-6.2088, 106.8456, "Jl. Flamboyan", "Cempaka", "Jakarta Selatan", "12910"},
            {-6.1380, 106.8130, "Jl. Bahari Timur", "Tanjung Asri", "Jakarta Utara", "14410"},
            {-6.2250, 106.9000, "Jl. Angsana", "Melati Jaya", "Jakarta Timur", "13210"},
            {-6.1680, 106.7600, "Jl. Cendana Barat", "Palem Indah", "Jakarta Barat", "11710"},
    };

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Object[] nearest = STREETS[0];
        for (Object[] street : STREETS) {
            if (distance(street, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = street;
            }
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setFeatureName((String) nearest[2]);
        address.setThoroughfare((String) nearest[2]);
        address.setSubLocality((String) nearest[3]);
        address.setLocality((String) nearest[4]);
        address.setAdminArea("DKI Jakarta");
        address.setPostalCode((String) nearest[5]);
        address.setCountryCode("ID");
        address.setCountryName("Indonesia");
        address.setAddressLine(0, String.format(Locale.ROOT, "%s (%.5f, %.5f), %s, %s %s",
                nearest[2], latitude, longitude, nearest[3], nearest[4], nearest[5]));
        List<Address> addresses = new ArrayList<>();
        if (maxResults > 0) {
            addresses.add(address);
        }
        return addresses;
    }

    private static double distance(Object[] street, double latitude, double longitude) {
        return Math.hypot((double) street[0] - latitude, (double) street[1] - longitude);
    }
}
