/*
 * Implements each LocationListener callback by logging it at debug level, so subclasses can
 * override just the callbacks they need.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of LocationListener to avoid unused function implementation.
 */
public class DefaultLocationListener implements LocationListener {
    private static final Logger logger = LoggerFactory.getLogger(DefaultLocationListener.class);

    @Override
    public void onLocationChanged(Location location) {
        logger.debug("Location changed: {}", location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Only the event itself is logged here; the provider, status and extras are not.
        logger.debug("Status changed");
    }

    @Override
    public void onProviderEnabled(String provider) {
        logger.debug("Provider enabled: {}", provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        logger.debug("Provider disabled: {}", provider);
    }
}
