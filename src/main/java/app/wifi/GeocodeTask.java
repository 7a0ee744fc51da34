/*
 * Turns a location into a one-line address on a background thread and hands it to the callback on
 * the main thread. start spawns a new thread that runs run, which geocodes with the app locale and
 * then posts delivery through a Handler bound to the main looper. When geocoding throws an IO
 * error or finds no result, the coordinates are delivered instead.
 */
package app.wifi;

import app.feature.FeatureProviders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeTask implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(GeocodeTask.class);

    private Handler handler;
    private Location location;
    private Application context;
    private Consumer<String> callback;

    public GeocodeTask(Application context, Location location, Consumer<String> callback) {
        this.context = context;
        this.callback = callback;
        this.location = location;

        // Bound to the main looper, so delivery happens on the main thread whichever thread built
        // the task.
        handler = new Handler(Looper.getMainLooper());
    }

    private String geocodeAddress() {
        LOG.debug("decoding location: {}", location);

        Geocoder geocoder = new Geocoder(context, FeatureProviders.getLocale(context));
        String address;
        try {
            List<Address> result =
                    geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            LOG.debug("Got address: {}", result);
            // A null or empty result list throws IndexOutOfBoundsException here, which leads to the
            // coordinate fallback below.
            if (result == null) {
                throw new IndexOutOfBoundsException("No geocoder result");
            }
            Address adr = result.get(0);
            address = adr.getAddressLine(0);
        } catch (IOException | IndexOutOfBoundsException e) {
            LOG.warn("Geocode failed", e);
            // Falls back to the plain coordinates
            address = String.format(Locale.ENGLISH, "%.3f,%.3f", location.getLatitude(), location.getLongitude());
        }
        return address;
    }

    private void deliverAddress(String address) {
        callback.accept(address);
    }

    public void start() {
        // Each call starts a new thread, so calling start twice geocodes and delivers twice.
        new Thread(this).start();
    }

    @Override
    public void run() {
        final String address = geocodeAddress();
        handler.post(() -> deliverAddress(address));
    }
}
