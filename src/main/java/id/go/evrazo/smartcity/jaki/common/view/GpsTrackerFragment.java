/*
 * While resumed, obtains the device location and forwards each fix to the host activity, which
 * must implement Listener. Each resume checks fine-location permission and requests it if missing;
 * once it is held, the fragment checks that the GPS or network provider is enabled and otherwise
 * shows AskTurnOnGpsDialog. With a provider on, a recent last-known fix is delivered at once, then
 * live updates are requested from GPS, or from network if GPS is off. Updates are removed on
 * pause, and the instance is retained across configuration changes.
 */
package id.go.evrazo.smartcity.jaki.common.view;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;

public class GpsTrackerFragment extends Fragment implements LocationListener {
    private static final Logger logger = LoggerFactory.getLogger(GpsTrackerFragment.class);
    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 18;
    /**
     * Updates are asked for no more often than every 60 s (60 * 1000 ms) and after a move of at
     * least 10 m; a cached fix older than 2 minutes (120000 ms) is not delivered.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    private static final long MIN_TIME_BW_UPDATES = 60 * 1000;
    private static final long MAX_LAST_LOCATION_AGES = 2 * 60 * 1000;

    private Listener listener;

    private LocationManager locationManager;

    public GpsTrackerFragment() {
    }

    public static GpsTrackerFragment newInstance() {
        Bundle args = new Bundle();

        GpsTrackerFragment fragment = new GpsTrackerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the LocationManager survives while listener is
        // reassigned to the new activity in onActivityCreated.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener)getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so every resume repeats the permission and provider checks and
        // requests updates again.
        stopListenLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        startListenLocation();
    }

    private void startListenLocation() {
        logger.debug("Starting location update");
        checkGpsPermissions();
    }

    private void stopListenLocation() {
        // Stays null until permission is held and checkGpsEnabledOrListen has run.
        if (locationManager != null) {
            logger.debug("Stopping location update");
            locationManager.removeUpdates(this);
        }
    }

    private void checkGpsPermissions() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkGpsEnabledOrListen();
        } else {
            // Uses the fragment's own request so the result comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // Re-checks the actual permission state instead of grantResults; on denial only a
                // toast is shown, and other request codes are ignored.
                if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    checkGpsEnabledOrListen();
                } else {
                    Toast.makeText(getActivity(), R.string.error_gps_permission_denied, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Gives false before the LocationManager has been fetched, even if location is turned on.
     */
    public boolean isLocationEnabled() {
        return (locationManager != null) && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    private void checkGpsEnabledOrListen() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (isLocationEnabled()) {
            getLastLocation();
        } else {
            askTurnOnGps();
        }
    }

    private void getLastLocation() {
        Location lastLocation = null;
        // GPS is tried first, and network only when GPS gave no cached fix.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            logger.debug("Last location obtained from GPS");
        }

        if (lastLocation == null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            logger.debug("Last location obtained from NETWORK");
        }

        // Example: a fix taken 90000 ms ago is within the 120000 ms limit and is delivered at
        // once; a 180000 ms old fix is skipped. Live updates are requested in both branches.
        if (lastLocation != null &&  ((System.currentTimeMillis() - lastLocation.getTime()) <= MAX_LAST_LOCATION_AGES)) {
            logger.debug("Using last known location: {}", lastLocation);
            listener.onLocationChanged(lastLocation);
            getNewLocation();
        } else {
            logger.debug("Last location not obtained, or expires");
            getNewLocation();
        }
    }

    private void getNewLocation() {
        logger.debug("starting location update");
        // Network is used only when GPS is disabled; if neither is enabled nothing is requested.
        if (!startLocationUpdate(LocationManager.GPS_PROVIDER)) {
            startLocationUpdate(LocationManager.NETWORK_PROVIDER);
        }
    }

    private boolean startLocationUpdate(String provider) {
        if (locationManager.isProviderEnabled(provider)) {
            locationManager.requestLocationUpdates(provider, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            return true;
        }

        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        logger.debug("Location changed: {}", location);
        // Every live fix is passed straight to the host without filtering.
        listener.onLocationChanged(location);
    }

    private void askTurnOnGps() {
        // Nothing is requested while location is off; the checks run again on the next resume.
        AskTurnOnGpsDialog.newInstance().show(getFragmentManager(), "ask_turn_on_gps");
    }


    @Override
    public void onProviderDisabled(String provider) {
        // nothing to do here
    }

    @Override
    public void onProviderEnabled(String provider) {
        // nothing to do here
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // nothing to do here
    }

    public interface Listener {
        void onLocationChanged(Location location);
    }
}
