/*
 * Feeds location fixes into a GalleryLocationViewModel shared with the hosting activity while the
 * fragment is resumed. onResume checks location access and starts a provider that reports to
 * locationListener. onPause and onDestroy stop it, so updates follow the visible lifecycle.
 * Missing permissions close the hosting activity with a toast, both at resume time and when view
 * state is restored.
 */
package app.report.reason;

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
import app.gallery.GalleryLocationViewModel;
import app.image.options.StyleIds;
import app.resource.ResourceIds;

import id.go.evrazo.smartcity.jaki.laporan.detailreport.ReportCapturePermissionActivity;

public class LocationUpdateFragment extends Fragment {
    private static final Logger log = LoggerFactory.getLogger(LocationUpdateFragment.class);

    /**
     * Scoped to the activity, so other fragments of the same activity see the same location.
     */
    private GalleryLocationViewModel viewModel;

    private ItemCallback locationClient;

    /**
     * Null fixes are dropped, so the view model keeps its previous value.
     */
    private final OnLocationResult locationListener = new OnLocationResult() {
        @Override
        public void onLocation(Location location) {
            if (location == null) return;
            viewModel.setLocation(location);
            log.debug("Location updated: {}", location);
        }
    };

    /**
     * Lint's missing-permission check is suppressed because access is tested first; without
     * access, the activity is finished and no provider is created.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (!LocationPermissions.hasLocationAccess(getActivity())) {
            ToastUtils.showMessageFor(this.requireActivity(), R.string.location_permission_denied,
                    Toast.LENGTH_LONG);
            this.requireActivity().finish();
            return;
        }
        // A new provider is created on every resume; the previous one was cleared in onPause.
        locationClient = LocationProviderFactory.createProvider(this.requireActivity());
        locationClient.onAdded(locationListener);
    }

    public static LocationUpdateFragment newInstance() {
        Bundle args = new Bundle();
        LocationUpdateFragment fragment = new LocationUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Safe to call before any resume, since the client stays null until startLocationUpdates
     * creates it.
     */
    private void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.onCleared();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before onResume, because locationListener writes into this view model.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(GalleryLocationViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        log.debug("Pause location update");
        this.stopLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        log.debug("Start location update");
        this.startLocationUpdates();
    }

    /**
     * A separate, broader permission check from the location-only one in startLocationUpdates; if
     * it fails, the activity is finished with a toast.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (ReportCapturePermissionActivity.hasRequiredPermissions(this.getActivity())) {
            return;
        }
        ToastUtils.showMessage(this.requireActivity(), ResourceIds.permission_required_message);
        this.requireActivity().finish();
    }

}
