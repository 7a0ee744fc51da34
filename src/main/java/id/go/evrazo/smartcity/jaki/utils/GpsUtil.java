package id.go.evrazo.smartcity.jaki.utils;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Utility to check GPS.
 */
public final class GpsUtil {

    /**
     * Check if any GPS (network or satellite) is enabled.
     *
     * @param context Application context
     * @return true if any gps enabled
     */
    public static boolean isAnyGpsEnabled(Context context) {
        // Without fine location permission this returns false even when a provider is switched on.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }

        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getSystemService may return null, which is treated as no location available.
        if (locationManager == null) {
            return false;
        }

        // Either provider is enough; network location counts as "GPS" here.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Check if satellite GPS is enabled.
     *
     * @param context Application context
     * @return true if gps is enabled using satellite
     */
    public static boolean isGpsEnabled(Context context) {
        // Same permission and service checks as isAnyGpsEnabled, but only the satellite provider
        // counts.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        }

        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
