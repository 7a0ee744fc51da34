// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric lacks:
// which location sources are present and usable; an intent may carry them back.
package com.google.android.gms.location;

import android.content.Intent;

public final class LocationSettingsStates {
    static final String EXTRA = "com.google.android.gms.location.LOCATION_SETTINGS_STATES";

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;
    private final boolean bleUsable;
    private final boolean gpsPresent;
    private final boolean networkLocationPresent;
    private final boolean blePresent;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable,
            boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    /** The states an intent carries, or null when it carries none. */
    public static LocationSettingsStates fromIntent(Intent intent) {
        boolean[] values = intent == null ? null : intent.getBooleanArrayExtra(EXTRA);
        if (values == null || values.length < 6) {
            return null;
        }
        return new LocationSettingsStates(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    /** Puts these states into an intent, as a settings resolution answers. */
    public Intent putInto(Intent intent) {
        return intent.putExtra(EXTRA, new boolean[]{gpsUsable, networkLocationUsable, bleUsable,
                gpsPresent, networkLocationPresent, blePresent});
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }

    public boolean isLocationUsable() {
        return gpsUsable || networkLocationUsable;
    }

    public boolean isBleUsable() {
        return bleUsable;
    }

    public boolean isGpsPresent() {
        return gpsPresent;
    }

    public boolean isNetworkLocationPresent() {
        return networkLocationPresent;
    }

    public boolean isLocationPresent() {
        return gpsPresent || networkLocationPresent;
    }

    public boolean isBlePresent() {
        return blePresent;
    }
}
