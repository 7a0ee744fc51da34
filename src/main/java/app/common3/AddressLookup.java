/*
 * Turns a Location into a readable address line without blocking the caller. start() runs this
 * object on a new thread, where run() asks the platform Geocoder for one address. The result goes
 * back through the Handler from the feature provider, so the callback runs on that handler's
 * thread, not the worker. If the lookup fails, the callback gets the raw coordinates instead, so
 * it always receives a string.
 */
package app.common3;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.feature.FeatureProviders;
import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressLookup implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(AddressLookup.class);

	private final Handler handler;
	private final Location location;
	private final Application context;
	private final androidx.core.util.Consumer<String> callback;
	
	public AddressLookup(Application context,
			Location location, androidx.core.util.Consumer<String> callback) {
		this.context = context;
		this.callback = callback;
		this.location = location;

		// The handler is taken once at construction, and every result is posted to it.
		handler = FeatureProviders.getFeatureProvider(context).getHandler();
	}

	private String reverseGeocode() {
		log.debug("decoding location: {}", location);

		// The Geocoder uses the app's locale from FeatureProviders, so the address text follows
		// the language chosen in the app.
		final Geocoder geoCoder = new Geocoder(context, FeatureProviders.getLocale(context));
		final String addressLine;
		
		try {
			// The lookup asks for one result only, and only its first address line is used.
			List<Address> addresses = geoCoder.getFromLocation(
					location.getLatitude(), 
					location.getLongitude(), 
					1);
			
			log.debug("Got address: {}", addresses);
			// A null or empty result list throws IndexOutOfBoundsException. It is caught below and
			// handled like an I/O failure.
			if (addresses == null) {
				throw new IndexOutOfBoundsException("No geocoder result");
			}
			addressLine = addresses.get(0).getAddressLine(0);
			
		} catch (IOException | IndexOutOfBoundsException e) {
			// "coordinate" instead of nicely-formatted address.
			log.warn("Geocode failed", e);
			// Locale.ENGLISH keeps a dot as the decimal separator whatever the device language, so
			// latitude -6.20876 and longitude 106.84559 become "-6.209,106.846".
			return String.format(Locale.ENGLISH, "%.3f,%.3f", 
					location.getLatitude(), 
					location.getLongitude());
		}
		return addressLine;
	}
	
	/**
	 * Each call starts a new thread, so calling it twice runs two lookups and calls the callback
	 * twice.
	 */
	public void start() {
		new Thread(this).start();
	}

	@Override
	public void run() {
		final String address = reverseGeocode();
		// The blocking geocoder call has already finished on this thread, and only the delivery
		// moves to the handler's thread.
		handler.post(() -> deliverAddress(address));
	}
	
	private void deliverAddress(String address) {
		callback.accept(address);
	}
}
