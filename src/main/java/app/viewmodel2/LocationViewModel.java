/*
 * Turns a device location into a LocationDetail away from the caller's thread and exposes it as
 * observable state. updateLocation submits a task to the executor taken from the feature provider.
 * The task reverse-geocodes the coordinates and posts the result to addressState, which
 * getAddressState hands to observers. When no address is found, or geocoding throws, the raw
 * coordinate text is used instead.
 */
package app.viewmodel2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.ambulance.LocationDetail;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class LocationViewModel extends AndroidViewModel implements LocationActions {

    private static final Logger logger = LoggerFactory.getLogger (LocationViewModel.class);

    /**
     * Written only with postValue, because it is set from executor tasks rather than the main
     * thread.
     */
    private final MutableLiveData<LocationDetail> addressState;

    private final ExecutorService executor;

    public LocationViewModel(Application application) {
        super (application);
        FeatureProvider featureProvider = FeatureProviders.getFeatureProvider (getApplication ());
        this.addressState = new MutableLiveData<> ();
        this.executor = featureProvider.getExecutorService ();
    }

    private LocationDetail resolveAddress (Location location) {
        // Used both as poi and as the fallback address, e.g. latitude -6.2 and longitude 106.8
        // give "-6.2,106.8".
        String value = location.getLatitude() + "," + location.getLongitude();
        String address;
        try {
            Geocoder geo = new Geocoder(getApplication(), Locale.getDefault());
            // At most one result is asked for; a null or empty list and any exception all fall
            // back to the coordinate string.
            List<Address> list = geo.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && (list.size() > 0)) {
                address = list.get(0).getAddressLine(0);
            } else {
                address = value;
            }
        } catch (Exception ex) {
            logger.warn("Failed to get address", ex);
            address = value;
        }
        LocationDetail detail = new LocationDetail();
        detail.setAddress (address);
        detail.setLocation (location);
        detail.setPoi (value);
        return detail;
    }

    private void publishAddress (Location location) {
        LocationDetail detail = resolveAddress (location);
        addressState.postValue (detail);
    }

    @Override
    public void updateLocation(final Location location) {
        // Returns at once; each call queues a separate lookup, and observers end up with whichever
        // task posts last.
        executor.submit(() -> publishAddress (location));
    }

    @Override
    public LiveData<LocationDetail> getAddressState() {
        return addressState;
    }

}
