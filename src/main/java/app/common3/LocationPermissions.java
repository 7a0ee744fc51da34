/*
 * Static checks that pair a runtime location permission with an enabled system location provider.
 */
package app.common3;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.location.LocationManager;

public final class LocationPermissions {

    /**
     * True only when fine or coarse permission is held and either the GPS or the network provider
     * is enabled; if no LocationManager service is returned, the result is false.
     */
    public static boolean hasLocationAccess(Context context) {
        if (PermissionUtils.hasAnyPermission(context, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null &&
                    (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));

        }

        return false;
    }

    /**
     * Stricter variant: it needs fine permission and the GPS provider in particular, so a device
     * with only network location enabled returns false.
     */
    public static boolean hasFineLocationAccess(Context context) {
        if (PermissionUtils.hasAllPermissions(context, ACCESS_FINE_LOCATION)) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null &&
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        return false;
    }
}
