/*
 * Lists events near the device's current location and lets the user pull to rescan or scroll to
 * load more. A scan clears or checks the stored fix, asks for fine-location permission if needed,
 * then opens TurnOnGpsSettingActivity; only when that returns RESULT_OK are fused location updates
 * requested. The first update cancels further updates, stores the fix and asks the presenter to
 * refresh, and the presenter reports back through updateList, showProgress and showMessage. Local
 * broadcasts can also trigger a full rescan or push a changed event to the presenter. The fragment
 * is retained, so the location, presenter and receivers outlive view recreation.
 */
package id.go.evrazo.smartcity.jaki.event.view;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.TurnOnGpsSettingActivity;
import id.go.evrazo.smartcity.jaki.common.adapter.InfiniteScrollListener;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapter;
import id.go.evrazo.smartcity.jaki.event.adapter.EventAdapterListenerHandler;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractorImpl;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.event.presenter.NearestEventListPresenter;
import id.go.evrazo.smartcity.jaki.event.presenter.NearestEventListPresenterImpl;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pub.devrel.easypermissions.EasyPermissions;

public class NearestEventListFragment extends Fragment implements NearestEventListView {
    private static final Logger logger = LoggerFactory.getLogger(NearestEventListFragment.class);
    /**
     * Sent with the permission request; onRequestPermissionsResult does not compare it and judges
     * the result by the current permission state.
     */
    private static final int REQ_GPS_PERMISSION = 67;
    /**
     * The only request code that onActivityResult acts on.
     */
    private static final int REQ_CHANGE_GPS_SETTING = 135;
    /**
     * Updates are cancelled as soon as the first result arrives, so this interval only matters if
     * no fix has arrived yet.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000L;

    protected View eventView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recycleView;
    protected View noDataView;
    protected TextView waitGpsView;
    /**
     * Null means no fix for the current scan; it decides whether waitGpsView is visible and
     * whether infinite scroll may load more.
     */
    @Nullable
    private android.location.Location location;
    private EventDataUpdater eventDataUpdater;
    private EventAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private FusedLocationProviderClient providerClient;
    private NearestEventListPresenter presenter;
    private SessionHandler sessionHandler;
    private Analytics analytics;
    /**
     * One-shot callback: updates are removed before anything else, so each scan uses exactly one
     * fix even though the request repeats every five seconds.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            removeLocationUpdate();
            location = locationResult.getLastLocation();
            updateWaitGpsView();
            presenter.refresh(Location.fromAndroidLocation(location));
            logger.debug("Location updated: {}", locationResult);
        }
    };
    /**
     * Forwards each event change heard by eventDataUpdater to the presenter so the list can
     * reflect it.
     */
    private EventDataUpdater.EventUpdateListener propertyChangerListener = new EventDataUpdater.EventUpdateListener() {
        @Override
        public void onEventChanged(Event event) {
            presenter.updateEvent(event);
        }
    };

    /**
     * Builds the binding subclass rather than this class, so views are found and the post-destroy
     * guards apply; the arguments bundle is empty.
     */
    public static NearestEventListFragment newInstance() {
        Bundle args = new Bundle();
        NearestEventListFragment fragment = new NearestEventListFragment_();
        //noinspection UnnecessaryLocalVariable
        Fragment childFragment = fragment;
        childFragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the local ACTION_REFRESH broadcast by discarding the current fix and starting a new
     * scan.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.debug("Refresh request received");
            refreshScanLocation();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate and its receiver
        // registration run once while views are rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        presenter = providePresenter();
        sessionHandler = SessionHandler.getInstance(getActivity());
        IntentFilter refreshFilter = new IntentFilter(
                "id.go.evrazo.smartcity.jaki.ACTION_REFRESH"
        );
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Paired with the unregister in onDestroy; both use the same LocalBroadcastManager
        // instance.
        broadcastManager.registerReceiver(refreshReceiver, refreshFilter);
        eventDataUpdater = new EventDataUpdater(broadcastManager);
        eventDataUpdater.startListen(propertyChangerListener);

        sessionHandler = SessionHandler.getInstance(getActivity());
        analytics = Analytics.newInstance(getActivity());

    }

    /**
     * Overridable factory for the presenter; the last constructor argument is passed as null.
     */
    protected NearestEventListPresenter providePresenter() {
        Application application = getActivity().getApplication();
        EventInteractorImpl eventInteractor = new EventInteractorImpl(application);
        return new NearestEventListPresenterImpl(application, this, eventInteractor, null);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Records a feature view each time the options menu is created.
        analytics.trackShowFeature(R.string.analytics_feature_event_list_nearest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventDataUpdater.stopListen();
        broadcastManager.unregisterReceiver(refreshReceiver);
        // Cancels a location request still waiting for its first fix, so the callback does not
        // call the presenter after destruction.
        removeLocationUpdate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound at this point, so the waiting label's visibility reflects
        // whether a fix is stored.
        updateWaitGpsView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);

        swipeRefreshLayout.setOnRefreshListener(this::refreshScanLocation);
        // Scrolling to the end is ignored until a fix exists, since paging needs a location.
        recycleView.addOnScrollListener(new InfiniteScrollListener(layoutManager, () -> {
            if (location != null) {
                presenter.loadMore(Location.fromAndroidLocation(location));
            }
        }));
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the old adapter belongs to the destroyed RecyclerView; the next
        // updateList builds and attaches a new one.
        adapter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CHANGE_GPS_SETTING) {
            handleGpsSettingsChange(resultCode, data);
        }
    }

    private void handleGpsSettingsChange(int resultCode, Intent data) {
        logger.debug("handleGpsSettingsChange()");
        // Result codes other than OK and CANCELED leave the label and progress unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                updateWaitGpsView(getString(R.string.message_wait_location));
                getCurrentLocationAndLoadList();
                break;
            case Activity.RESULT_CANCELED:
                updateWaitGpsView(getString(R.string.message_gps_not_active));
                showProgress(false);
                break;
        }
    }

    public void refreshScanLocation() {
        // Clearing the fix makes the waiting label visible again and lets startScanLocation rescan
        // later.
        location = null;
        checkPermissionAndGetLocation();
    }

    private void checkPermissionAndGetLocation() {
        logger.debug("checkPermissionAndGetLocation()");
        updateWaitGpsView();
        if (hasLocationPermission()) {
            checkGpsSettingsAndGetCurrentLocation();
        } else {
            requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, REQ_GPS_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-reads the permission state instead of grantResults, so a denial keeps the "GPS
        // required" message and stops the spinner.
        if (hasLocationPermission()) {
            updateWaitGpsView(getString(R.string.message_wait_location));
            checkGpsSettingsAndGetCurrentLocation();
        } else {
            updateWaitGpsView(getString(R.string.message_list_event_gps_required));
            showProgress(false);
        }
    }

    private void checkGpsSettingsAndGetCurrentLocation() {
        logger.debug("checkGpsSettingsAndGetCurrentLocation()");
        // The GPS-settings check happens in another activity; its answer returns through
        // onActivityResult with REQ_CHANGE_GPS_SETTING.
        Intent intent = TurnOnGpsSettingActivity.newIntent(getActivity());
        startActivityForResult(intent, REQ_CHANGE_GPS_SETTING);
    }

    private boolean hasLocationPermission() {
        logger.debug("hasLocationPermission()");
        return EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void getCurrentLocationAndLoadList() {
        logger.debug("getCurrentLocationAndLoadList()");

        // A new client is stored on every scan; removeLocationUpdate uses the latest one together
        // with the shared callback.
        providerClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // The completion listener only logs and is tied to the host activity's lifecycle.
        providerClient.requestLocationUpdates(getLocationRequest(), locationCallback, null)
                .addOnCompleteListener(getActivity(), task -> logger.debug("Request location ok"));
    }

    private LocationRequest getLocationRequest() {
        LocationRequest request = LocationRequest.create();
        request.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return request;
    }

    /**
     * Does nothing when detached or when a fix is already stored; refreshScanLocation is the way
     * to force a new scan.
     */
    public void startScanLocation() {
        if (!isAdded()) {
            logger.debug("Not attached to activity");
            return;
        }
        logger.debug("Latest location: {}", location);
        if (location == null) {
            checkPermissionAndGetLocation();
        }
    }

    /**
     * recycleView is null while no view exists, so this is then a no-op.
     */
    public void scrollToTop() {
        if (recycleView != null) {
            recycleView.scrollToPosition(0);
        }
    }

    private void updateWaitGpsView() {
        updateWaitGpsView(null);
    }

    /**
     * Visibility always follows the stored fix, but the text is replaced only for a non-null
     * message, so the plain overload keeps the previous text.
     */
    private void updateWaitGpsView(String message) {
        if (waitGpsView == null) {
            return;
        }
        waitGpsView.setVisibility(location == null ? View.VISIBLE : View.GONE);
        if (message != null) {
            waitGpsView.setText(message);
        }
    }

    private void removeLocationUpdate() {
        // providerClient stays null until the first request, so calls before that, such as from
        // onDestroy, are skipped.
        if (providerClient != null) {
            logger.debug("removing location update");
            providerClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void updateList(List<Event> events, boolean hasMore) {
        // For example, an empty list shows noDataView and, further down, hides the loading footer
        // even when hasMore is true.
        boolean noData = events.size() == 0;
        noDataView.setVisibility(noData ? View.VISIBLE : View.GONE);

        if (this.adapter == null) {
            // The adapter keeps the list it was built with; later calls only notify it, so new
            // items appear only if the caller changes that same list instance.
            adapter = new EventAdapter(getActivity(), events, new EventAdapterListenerHandler(getActivity(), sessionHandler));
            recycleView.setAdapter(this.adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // For example, ten events with hasMore true show the loading footer, while hasMore false
        // or zero events hide it.
        adapter.setLoadingViewShown(hasMore && !noData);
    }

    @Override
    public void showProgress(boolean show) {
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to eventView, so it needs a live view; the subclass drops this
        // call after the view is destroyed.
        Snackbar.make(eventView, message, Snackbar.LENGTH_SHORT).show();
    }
}
