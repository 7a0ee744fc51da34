// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric
// lacks: where the stand-in device is. The place is a setting, "latitude,longitude[,accuracy]":
// the system property "gms.location" if set, else the value "location" of the shared preferences
// "gms_location", else central Jakarta (Monas). Changing the preference moves the device: every
// running update request is told the new place.
package com.google.android.gms.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public final class DeviceLocation {
    public static final String PROPERTY = "gms.location";
    public static final String PREFERENCES = "gms_location";
    public static final String KEY = "location";
    static final double DEFAULT_LATITUDE = -6.175392;
    static final double DEFAULT_LONGITUDE = 106.827153;
    static final float DEFAULT_ACCURACY = 10f;

    interface Watcher {
        void onMoved(Location location);
    }

    private static final List<Watcher> watchers = new ArrayList<>();
    private static SharedPreferences watchedPreferences;
    private static final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (prefs, key) -> {
        if (KEY.equals(key)) {
            Location location = read(prefs);
            for (Watcher watcher : new ArrayList<>(watchers)) {
                watcher.onMoved(location);
            }
        }
    };

    private DeviceLocation() {
    }

    /** Moves the stand-in device; a test or a person's step may call it. */
    public static void set(Context context, double latitude, double longitude) {
        preferences(context).edit().putString(KEY, latitude + "," + longitude).apply();
    }

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    static Location current(Context context) {
        return read(preferences(context));
    }

    private static Location read(SharedPreferences prefs) {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            value = prefs.getString(KEY, null);
        }
        double latitude = DEFAULT_LATITUDE;
        double longitude = DEFAULT_LONGITUDE;
        float accuracy = DEFAULT_ACCURACY;
        if (value != null) {
            String[] parts = value.split(",");
            try {
                if (parts.length >= 2) {
                    latitude = Double.parseDouble(parts[0].trim());
                    longitude = Double.parseDouble(parts[1].trim());
                }
                if (parts.length >= 3) {
                    accuracy = Float.parseFloat(parts[2].trim());
                }
            } catch (NumberFormatException e) {
                latitude = DEFAULT_LATITUDE;
                longitude = DEFAULT_LONGITUDE;
                accuracy = DEFAULT_ACCURACY;
            }
        }
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    static synchronized void watch(Context context, Watcher watcher) {
        SharedPreferences prefs = preferences(context);
        if (watchedPreferences != prefs) {
            if (watchedPreferences != null) {
                watchedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
            }
            watchedPreferences = prefs;
            prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
        }
        watchers.add(watcher);
    }

    static synchronized void unwatch(Watcher watcher) {
        watchers.remove(watcher);
    }
}
