/*
 * Obtains device locations from the fused location client in two modes, driven by ItemCallback
 * events. onAdded delivers a recent enough last known location or a current fix and then starts
 * continuous updates, onRemoved does a one-shot lookup with no updates, and onCleared stops
 * updates. Every step runs as a chained Task completion listener. The cleared flag and the
 * callback field are shared by those listeners so that update requests completing after a clear
 * are undone.
 */
package app.common3;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

public class LocationProvider implements ItemCallback {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(LocationProvider.class);

    /**
     * Passed as the priority for both current-location lookups and the update request.
     */
    private static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * Stored only once an update request completes while not cleared, and reset to null by
     * onCleared; locationCallback forwards updates only while this is non-null.
     */
    private OnLocationResult callback;
    private final FusedLocationProviderClient client;
    private final Activity activity;
    private int priority;
    private final RefreshPolicy freshness;
    /**
     * Set by onCleared and reset by onAdded; it is checked both before and after requesting
     * updates because the requests complete asynchronously.
     */
    private boolean cleared;

    /**
     * Forwards the latest location of each batch; batches arriving before onUpdateStarted stores
     * the callback are dropped.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {

            if (callback != null) {
                Location location = result.getLastLocation();
                LOG.debug("Got location update: {}", result);
                callback.onLocation(location);
            }
        }
    };

    public LocationProvider(Activity activity, RefreshPolicy freshness) {
        this.activity = activity;
        this.client = LocationServices.getFusedLocationProviderClient(activity);
        this.priority = PRIORITY_HIGH_ACCURACY;
        this.freshness = freshness;
    }

    private void logLocation(String message, Location location) {
        // No-op
    }

    /**
     * A location whose timestamp freshness accepts is delivered as is; otherwise a new current fix
     * is requested and delivered instead, even when that fix is null.
     */
    private void handleLastLocation(Location location, OnLocationResult callback) {
        long lastUpdate = location.getTime();
        logLocation("Last location", location);
        if (freshness.isFresh(lastUpdate)) {
            LOG.debug("Last location may be still valid");
            callback.onLocation(location);
        } else {
            LOG.debug("Last location expired");
            requestNewLocation(callback);
        }
    }

    /**
     * The builder argument is the update interval in milliseconds, taken from
     * freshness.getMinAge().
     */
    private LocationRequest buildRequest() {
        return new LocationRequest.Builder(freshness.getMinAge())
                .setPriority(PRIORITY_HIGH_ACCURACY)
                .build();
    }

    private void requestCurrentLocation(OnLocationResult callback) {
        // The null argument means no cancellation token is supplied.
        client.getCurrentLocation(priority, null)
                .addOnCompleteListener(task -> onCurrentBeforeUpdate(callback, task));
    }

    private void requestNewLocation(OnLocationResult callback) {
        LOG.debug("Getting newer location");
        client.getCurrentLocation(priority, null)
                .addOnCompleteListener(task -> onCurrentLocation(callback, task));
    }

    /**
     * getResult throws for a failed task, so a failed lookup is handled like a missing last
     * location and falls back to a new request.
     */
    private void onLastLocation(OnLocationResult callback, Task task) {
        Location location = null;
        try {
            location = (Location) task.getResult();
        } catch (RuntimeExecutionException | IllegalStateException e) {
            LOG.warn("Play service might be disconnected", e);
        }
        LOG.debug("Get last location: {}", location);
        if (location != null) {
            handleLastLocation(location, callback);
        } else {
            requestNewLocation(callback);
        }
    }

    /**
     * The listener gets the current fix, possibly null, before continuous updates are started for
     * it.
     */
    private void onCurrentBeforeUpdate(OnLocationResult callback, Task task) {
        Location location = null;
        try {
            location = (Location) task.getResult();
        } catch (RuntimeExecutionException | IllegalStateException e) {
            LOG.warn("Current location unavailable", e);
        }
        logLocation("Current location before update", location);
        callback.onLocation(location);
        startUpdates(callback);
    }

    private void onCurrentLocation(OnLocationResult callback, Task task) {
        Location location = null;
        try {
            location = (Location) task.getResult();
        } catch (RuntimeExecutionException | IllegalStateException e) {
            LOG.warn("Current location unavailable", e);
        }

        logLocation("Current location", location);
        callback.onLocation(location);
    }

    /**
     * If onCleared ran while this request was pending, the updates just registered are removed
     * again and the callback is not stored.
     */
    private void onUpdateStarted(OnLocationResult callback, Task task) {
        if (cleared) {
            client.removeLocationUpdates(locationCallback);
            return;
        }
        this.callback = callback;
        LOG.debug("Location update requested");
    }

    /**
     * Branch point for onAdded: a recent last location is delivered and updates begin; otherwise a
     * coarse-only grant first asks for a current fix, and any other grant goes straight to
     * updates.
     */
    private void onLastBeforeUpdate(OnLocationResult callback, Task task) {
        Location location = null;
        try {
            location = (Location) task.getResult();
        } catch (RuntimeExecutionException | IllegalStateException e) {
            LOG.warn("Play service might be disconnected", e);
        }

        logLocation("Last location before update", location);
        if (location != null && freshness.isFresh(location.getTime())) {
            callback.onLocation(location);
            startUpdates(callback);
        } else {
            if (PermissionUtils.hasOnlyCoarseLocation(activity)) {
                LOG.debug("Only coarse location granted, get current location instead");
                requestCurrentLocation(callback);
            } else {
                startUpdates(callback);
            }
        }
    }

    private void startUpdates(OnLocationResult callback) {
        // Skips the request when onCleared landed while a last or current location lookup was
        // still pending.
        if (cleared) {
            return;
        }
        client.requestLocationUpdates(buildRequest(), locationCallback, Looper.getMainLooper())
                .addOnCompleteListener(task -> onUpdateStarted(callback, task));
    }

    @Override
    public void onAdded(OnLocationResult callback) {
        LOG.debug("startLocationUpdate()");
        // Re-arms the provider so a later startUpdates is not skipped after an earlier onCleared.
        cleared = false;
        client.getLastLocation()
                .addOnCompleteListener(task -> onLastBeforeUpdate(callback, task));
    }

    @Override
    public void onCleared() {
        LOG.debug("Location update stopped");
        client.removeLocationUpdates(locationCallback);
        callback = null;
        cleared = true;
    }

    @Override
    public void onRemoved(OnLocationResult callback) {
        client.getLastLocation()
                .addOnCompleteListener(task -> onLastLocation(callback, task));
    }
}
