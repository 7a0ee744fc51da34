// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric
// lacks: the client that answers with the stand-in device's place (see DeviceLocation). An update
// request is told the place at once and again whenever the device moves, on the given looper,
// until it is removed or has had its number of updates.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<Object, Registration> registrations = new IdentityHashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(DeviceLocation.current(context));
    }

    /**
     * The priority is ignored here, whereas Play services uses it to choose how the fix is made.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        return Tasks.forResult(DeviceLocation.current(context));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        register(callback, request, looper, location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        return Tasks.forResult(null);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
        register(listener, request, looper, listener::onLocationChanged);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(callback);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationListener listener) {
        unregister(listener);
        return Tasks.forResult(null);
    }

    private void register(Object key, LocationRequest request, Looper looper, DeviceLocation.Watcher receiver) {
        unregister(key);
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        // Only the request's update count is used here; interval, priority, distance and duration
        // have no effect, so updates come when the device moves, not on a timer as in Play
        // services.
        Registration registration = new Registration(key, request.getMaxUpdates(), new Handler(looper), receiver);
        registrations.put(key, registration);
        DeviceLocation.watch(context, registration);
        // The first fix comes after the request's task has told its listeners, as on a device.
        registration.handler.post(() -> registration.onMoved(DeviceLocation.current(context)));
    }

    private void unregister(Object key) {
        Registration registration = registrations.remove(key);
        if (registration != null) {
            registration.active = false;
            DeviceLocation.unwatch(registration);
        }
    }

    private final class Registration implements DeviceLocation.Watcher {
        private final Object key;
        private final Handler handler;
        private final DeviceLocation.Watcher receiver;
        private int updatesLeft;
        boolean active = true;

        Registration(Object key, int maxUpdates, Handler handler, DeviceLocation.Watcher receiver) {
            this.key = key;
            this.updatesLeft = maxUpdates;
            this.handler = handler;
            this.receiver = receiver;
        }

        @Override
        public void onMoved(Location location) {
            handler.post(() -> {
                if (!active || updatesLeft <= 0) {
                    return;
                }
                updatesLeft--;
                if (updatesLeft == 0) {
                    unregister(key);
                }
                receiver.onMoved(location);
            });
        }
    }
}
