/*
 * Dialog that obtains one device location fix and hands it to the host activity. onActivityCreated
 * casts the activity to Listener and calls refreshScanLocation, which asks for fine-location
 * permission if needed and then opens TurnOnGpsSettingActivity. When that activity returns
 * RESULT_OK, fused location updates are requested; the first result stops them, stores the
 * location and calls the listener. While location is null, messageView stays visible with wait or
 * error text. The instance is retained, so location and providerClient survive activity
 * recreation.
 */
package id.go.evrazo.smartcity.jaki.report.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;

public class ReportGetNearestLocationFragment extends DialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(ReportGetNearestLocationFragment.class);
    /**
     * Interval between requested updates; only the first update is used, because the callback
     * removes updates on arrival.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000L;

    /**
     * Only REQ_CHANGE_GPS_SETTING is checked when a result returns; the permission result handler
     * does not look at this code.
     */
    private static final int REQ_GPS_PERMISSION = 33;

    private static final int REQ_CHANGE_GPS_SETTING = 135;

    private TextView messageView;

    private FusedLocationProviderClient providerClient;

    /**
     * Null means no fix yet: it keeps messageView visible and makes startScanLocation begin a
     * scan.
     */
    private Location location;

    private Listener listener;

    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Updates are removed first so that only one fix is delivered; listener must already
            // be set by onActivityCreated or this call throws.
            removeLocationUpdate();
            location = locationResult.getLastLocation();
            updateWaitGpsView();
            listener.onLocationUpdate(ReportGetNearestLocationFragment.this, location);
            logger.debug("Location updated: {}", locationResult);
        }
    };

    public static ReportGetNearestLocationFragment newInstance() {
        Bundle args = new Bundle();

        // Returns the ReportGetNearestLocationFragment_ subclass with an empty argument bundle.
        ReportGetNearestLocationFragment fragment = new ReportGetNearestLocationFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement Listener or this cast throws; each call here also
        // resets the stored location and starts a new scan.
        listener = (Listener) getActivity();
        refreshScanLocation();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because the dialog takes the view through setView; messageView
        // is set only here, so updateWaitGpsView does nothing before the dialog exists.
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_report_get_nearest_location, null);
        messageView = contentView.findViewById(R.id.message_view);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_info)
                .setView(contentView)
                .setPositiveButton(R.string.label_cancel, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored, and super is not called.
        switch (requestCode) {
            case REQ_CHANGE_GPS_SETTING: {
                handleGpsSettingsChange(resultCode, data);
                break;
            }
        }
    }

    private void handleGpsSettingsChange(int resultCode, Intent data) {
        logger.debug("handleGpsSettingsChange()");
        // Result codes other than OK and CANCELED leave the message unchanged and request no
        // location.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                updateWaitGpsView(getString(R.string.message_wait_location));
                getCurrentLocationAndLoadList();
                break;
            }
            case Activity.RESULT_CANCELED: {
                updateWaitGpsView(getString(R.string.message_gps_not_active));
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending updates if the fragment is destroyed before a fix arrives.
        removeLocationUpdate();
    }

    private void removeLocationUpdate() {
        // providerClient stays null until getCurrentLocationAndLoadList has run, so there is
        // nothing to remove before then.
        if (providerClient != null) {
            logger.debug("removing location update");
            providerClient.removeLocationUpdates(locationCallback);
        }
    }

    public void refreshScanLocation() {
        // Clearing the old fix makes the message visible again and forces a new scan.
        location = null;
        checkPermissionAndGetLocation();
    }

    public void startScanLocation() {
        // Does nothing when detached, or when a fix is already stored.
        if (!isAdded()) {
            logger.debug("Not attached to activity");
            return;
        }

        logger.debug("Latest location: {}", location);
        if (location == null) {
            checkPermissionAndGetLocation();
        }
    }

    private void checkPermissionAndGetLocation() {
        logger.debug("checkPermissionAndGetLocation()");
        updateWaitGpsView();
        if (hasLocationPermission()) {
            checkGpsSettingsAndGetCurrentLocation();
        } else {
            // The answer comes back in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_GPS_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Rechecks the permission directly instead of reading grantResults, so the request code
        // and arrays are not inspected.
        if (hasLocationPermission()) {
            updateWaitGpsView(getString(R.string.message_wait_location));
            checkGpsSettingsAndGetCurrentLocation();
        } else {
            updateWaitGpsView(getString(R.string.message_list_report_gps_required));
        }
    }

    private boolean hasLocationPermission() {
        logger.debug("hasLocationPermission()");
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void checkGpsSettingsAndGetCurrentLocation() {
        logger.debug("checkGpsSettingsAndGetCurrentLocation()");
        // Location is requested only after this activity returns RESULT_OK, even when GPS is
        // already on.
        startActivityForResult(TurnOnGpsSettingActivity.newIntent(getActivity()), REQ_CHANGE_GPS_SETTING);
    }

    /**
     * Reached only through handleGpsSettingsChange, which follows a granted permission check, so
     * the missing-permission warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    private void getCurrentLocationAndLoadList() {
        logger.debug("getCurrentLocationAndLoadList()");
        providerClient = LocationServices.getFusedLocationProviderClient(getActivity());
        providerClient.requestLocationUpdates(getLocationRequest(), locationCallback, null)
                .addOnCompleteListener(getActivity(), task -> {
                    logger.debug("Request location ok");
                });
    }

    private void updateWaitGpsView() {
        updateWaitGpsView(null);
    }

    private void updateWaitGpsView(String message) {
        logger.debug("updateWaitGpsView()");
        if (messageView == null) {
            return;
        }

        // Visible while location is null and gone once a fix is stored; for example the callback's
        // call after setting location hides it.
        messageView.setVisibility(location == null ? View.VISIBLE : View.GONE);
        // A null message keeps whatever text is already shown.
        if (message != null) {
            messageView.setText(message);
        }
    }

    private LocationRequest getLocationRequest() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return locationRequest;
    }

    /**
     * Implemented by the host activity, which receives this fragment and the single fix.
     */
    public interface Listener {
        void onLocationUpdate(ReportGetNearestLocationFragment fragment, Location location);
    }
}
