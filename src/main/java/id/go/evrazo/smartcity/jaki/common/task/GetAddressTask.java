/*
 * Reverse-geocodes one Location into a single address line off the main thread, using the app's
 * preferred locale. It then hands that line, or null, to the consumer in onPostExecute on the main
 * thread.
 */
package id.go.evrazo.smartcity.jaki.common.task;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.utils.function.Consumer;

import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetAddressTask extends AsyncTask<Object, Object, String> {
    private static final Logger logger = LoggerFactory.getLogger(GetAddressTask.class);

    private Application context;
    private Location location;
    private Consumer<String> listener;

    public GetAddressTask(Application context, Location location, Consumer<String> listener) {
        this.context = context;
        this.location = location;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Object... params) {
        String address = null;
        Geocoder geocoder = new Geocoder(context, JakiApplication.getPreferredLocale());

        try {
            // Asks for at most one match and later keeps only that match's first address line.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // A null list gives null. An empty list throws IndexOutOfBoundsException, which the
            // catch below turns into a null result, as it does for geocoder I/O failures.
            address = addresses == null ? null : addresses.get(0).getAddressLine(0);
        }  catch (IOException | IndexOutOfBoundsException e) {
            logger.debug("Failed to get location", e);
        }
        return address;
    }

    @Override
    protected void onPostExecute(String address) {
        // The consumer must accept null whenever no address could be found.
        listener.apply(address);
    }
}
