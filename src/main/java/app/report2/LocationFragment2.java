/*
 * Fragment with no view of its own that feeds the device location into an activity-scoped
 * GalleryLocationViewModel while it is resumed. onResume checks location access and creates a
 * provider carrying the listener, and onPause and onDestroy clear it. When permissions are
 * missing, it shows a toast and finishes the host activity: location access is checked in
 * onResume, and camera plus location access in onViewStateRestored.
 */
package app.report2;

import id.go.evrazo.smartcity.jaki.R;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common3.ItemCallback;
import app.common3.LocationProviderFactory;
import app.common3.LocationPermissions;
import app.common3.OnLocationResult;
import app.common3.ToastUtils;
import app.image.options.StyleIds;
import app.laporan.viewmodel2.GalleryLocationViewModel;
import app.resource.ResourceIds;

import id.go.evrazo.smartcity.jaki.laporan.newreport.CaptureLaporanPermissionActivity;

public class LocationFragment2 extends Fragment {

    private static final Logger log = LoggerFactory.getLogger(LocationFragment2.class);

    /**
     * Activity-scoped, so other parts of the same activity that obtain GalleryLocationViewModel
     * read the location set here.
     */
    private GalleryLocationViewModel viewModel;

    /**
     * Replaced by a new provider on every resume, and cleared on pause and destroy.
     */
    private ItemCallback locationClient;

    private final OnLocationResult locationListener = new OnLocationResult() {
        @Override
        public void onLocation(Location location) {
            // Null fixes are ignored, so the view model keeps the last non-null location.
            if (location != null) {
                viewModel.setLocation(location);

                log.debug("Location updated: {}", location);
            }
        }

    };

    /**
     * The lint suppression rests on the access check at the top of the method, which returns
     * before the provider is created.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (!LocationPermissions.hasLocationAccess(getActivity())) {
            // Just close activity
            ToastUtils.showMessageFor(requireActivity(), R.string.location_permission_denied, Toast.LENGTH_LONG);

            requireActivity().finish();

            return;
        }

        // A fresh provider is created on each resume, and onAdded registers the listener with it.
        locationClient = LocationProviderFactory.createProvider(requireActivity());

        locationClient.onAdded(locationListener);
    }

    public static LocationFragment2 newInstance() {
        Bundle args = new Bundle();

        LocationFragment2 fragment = new LocationFragment2();

        fragment.setArguments(args);

        return fragment;
    }

    private void stopLocationUpdates() {
        // The null check covers onDestroy or onPause running before any resume has created a
        // provider.
        if (locationClient != null) {
            locationClient.onCleared();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());

        // Obtained in onCreate, before any resume can deliver a location to the listener.
        viewModel = viewModelProvider.get(GalleryLocationViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();

        log.info("Pause location update");

        stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();

        log.info("Start location update");

        startLocationUpdates();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Needs both camera and location permission; without them the user sees a toast and the
        // host activity finishes.
        if (!CaptureLaporanPermissionActivity.hasCameraAndLocationPermission(getActivity())) {
            // Just close activity
            ToastUtils.showMessage(requireActivity(), ResourceIds.permission_required_message);

            requireActivity().finish();
        }
    }

}
