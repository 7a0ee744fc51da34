// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric
// lacks: checks the device's location setting (Android's LocationManager) against a request. When
// location is off the check fails with a resolvable status whose resolution opens the system's
// location settings; the device having no location provider at all cannot be resolved.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * The request is not consulted here, so one usable provider passes any check; Play services
     * weighs each request's priority, for instance needing GPS for high accuracy. BLE is always
     * reported absent and unusable.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Tasks.forException(new ApiException(new Status(
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "no location service")));
        }
        boolean gpsPresent = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean networkPresent = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        boolean enabled = LocationManagerCompat.isLocationEnabled(manager);
        boolean gpsUsable = enabled && gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkUsable = enabled && networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsUsable || networkUsable) {
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(
                    gpsUsable, networkUsable, false, gpsPresent, networkPresent, false)));
        }
        if (!gpsPresent && !networkPresent) {
            return Tasks.forException(new ApiException(new Status(
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "no location provider")));
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
                CommonStatusCodes.RESOLUTION_REQUIRED, "location is off", resolution)));
    }
}
