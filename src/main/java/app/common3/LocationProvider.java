package app.common3;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Gives a handler a location, reusing the last known one while the refresh policy calls it fresh,
 * otherwise fetching a current one or starting continuous updates.
 */
public class LocationProvider implements ItemCallback {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(LocationProvider.class);

    /**
     * Used for both one-shot and continuous requests.
     */
    private static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationHandler callback;
    private final w5.c_2 client;
    private final Activity activity;
    private int priority;
    private final RefreshPolicy freshness;

    private final w5.f_2 locationCallback = new w5.f_2() {
        @Override
        public void b(LocationResult result) {

            // The field is set only after updates start and is cleared in onCleared, so results
            // arriving after that are ignored.
            if (callback != null) {
                Location location = result.n();
                LOG.debug("Got location update: {}", result);
                callback.onLocation(location);
            }
        }
    };

    public LocationProvider(Activity activity, RefreshPolicy freshness) {
        this.activity = activity;
        this.client = w5.h_2.a(activity);
        this.priority = PRIORITY_HIGH_ACCURACY;
        this.freshness = freshness;
    }

    private void logLocation(String message, Location location) {
        // No-op
    }

    private void handleLastLocation(Location location, LocationHandler callback) {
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

    private LocationRequest buildRequest() {
        // Built anew for each startUpdates call from the policy's minimum age.
        return new LocationRequest.a_2(freshness.getMinAge())
                .j(PRIORITY_HIGH_ACCURACY)
                .a();
    }

    private void requestCurrentLocation(LocationHandler callback) {
        client.c(priority, null)
                .c(task -> onCurrentBeforeUpdate(callback, task));
    }

    private void requestNewLocation(LocationHandler callback) {
        LOG.debug("Getting newer location");
        client.c(priority, null)
                .c(task -> onCurrentLocation(callback, task));
    }

    private void onLastLocation(LocationHandler callback, f6.j_2 task) {
        Location location = (Location) task.n();
        LOG.debug("Get last location: {}", location);
        if (location != null) {
            handleLastLocation(location, callback);
        } else {
            requestNewLocation(callback);
        }
    }

    /**
     * The one-shot location goes out first, then continuous updates begin.
     */
    private void onCurrentBeforeUpdate(LocationHandler callback, f6.j_2 task) {
        Location location = (Location) task.n();
        logLocation("Current location before update", location);
        callback.onLocation(location);
        startUpdates(callback);
    }

    private void onCurrentLocation(LocationHandler callback, f6.j_2 task) {
        Location location = (Location) task.n();

        logLocation("Current location", location);
        callback.onLocation(location);
    }

    /**
     * The handler is stored only once the update request completes. The task result is not
     * checked.
     */
    private void onUpdateStarted(LocationHandler callback, f6.j_2 task) {
        this.callback = callback;
        LOG.debug("Location update requested");
    }

    /**
     * Reading the result can throw when the location service is not connected. That case counts as
     * no last location.
     */
    private void onLastBeforeUpdate(LocationHandler callback, f6.j_2 task) {
        Location location = null;
        try {
            location = (Location) task.n();
        } catch (RuntimeExecutionException | IllegalStateException e) {
            LOG.warn("Play service might be disconnected", e);
        }

        logLocation("Last location before update", location);
        // A fresh last location is delivered at once, so the handler need not wait for the first
        // update.
        if (location != null && freshness.isFresh(location.getTime())) {
            callback.onLocation(location);
            startUpdates(callback);
        } else {
            // With only coarse permission a one-shot current location is fetched first, and
            // updates start after it arrives.
            if (PermissionUtils.hasOnlyCoarseLocation(activity)) {
                LOG.debug("Only coarse location granted, get current location instead");
                requestCurrentLocation(callback);
            } else {
                startUpdates(callback);
            }
        }
    }

    private void startUpdates(LocationHandler callback) {
        client.e(buildRequest(), locationCallback, Looper.getMainLooper())
                .c(task -> onUpdateStarted(callback, task));
    }

    @Override
    public void onAdded(LocationHandler callback) {
        LOG.debug("startLocationUpdate()");
        client.getLastLocation()
                .c(task -> onLastBeforeUpdate(callback, task));
    }

    @Override
    public void onCleared() {
        LOG.debug("Location update stopped");
        // Stops updates and drops the handler so late results go nowhere.
        client.b(locationCallback);
        callback = null;
    }

    @Override
    public void onRemoved(LocationHandler callback) {
        client.getLastLocation()
                .c(task -> onLastLocation(callback, task));
    }
}
