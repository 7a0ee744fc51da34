// Stand-in for Play services' fused location (com.google.android.gms.location), which Robolectric lacks:
// how often and how precisely locations are wanted, in the old setter form and the Builder form.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long intervalMillis = 3600000L;
    private long minUpdateIntervalMillis = 600000L;
    private int maxUpdates = Integer.MAX_VALUE;
    private float minUpdateDistanceMeters;
    private long durationMillis = Long.MAX_VALUE;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Any int is accepted here, whereas Play services rejects a value that is not one of its
     * priority constants.
     */
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        intervalMillis = millis;
        if (minUpdateIntervalMillis > millis) {
            minUpdateIntervalMillis = millis;
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        minUpdateIntervalMillis = millis;
        return this;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        maxUpdates = numUpdates;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        minUpdateDistanceMeters = meters;
        return this;
    }

    public LocationRequest setExpirationDuration(long millis) {
        durationMillis = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return intervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getFastestInterval() {
        return minUpdateIntervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    public int getNumUpdates() {
        return maxUpdates;
    }

    public int getMaxUpdates() {
        return maxUpdates;
    }

    public float getSmallestDisplacement() {
        return minUpdateDistanceMeters;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + priority + ", interval=" + intervalMillis + "ms, fastest="
                + minUpdateIntervalMillis + "ms, maxUpdates=" + maxUpdates + "}";
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(long intervalMillis) {
            request.intervalMillis = intervalMillis;
            request.minUpdateIntervalMillis = intervalMillis;
        }

        public Builder(int priority, long intervalMillis) {
            this(intervalMillis);
            request.priority = priority;
        }

        public Builder(LocationRequest other) {
            request.priority = other.priority;
            request.intervalMillis = other.intervalMillis;
            request.minUpdateIntervalMillis = other.minUpdateIntervalMillis;
            request.maxUpdates = other.maxUpdates;
            request.minUpdateDistanceMeters = other.minUpdateDistanceMeters;
            request.durationMillis = other.durationMillis;
        }

        public Builder setPriority(int priority) {
            request.priority = priority;
            return this;
        }

        public Builder setIntervalMillis(long intervalMillis) {
            request.intervalMillis = intervalMillis;
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.minUpdateIntervalMillis = millis;
            return this;
        }

        public Builder setMaxUpdates(int maxUpdates) {
            request.maxUpdates = maxUpdates;
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float meters) {
            request.minUpdateDistanceMeters = meters;
            return this;
        }

        public Builder setDurationMillis(long millis) {
            request.durationMillis = millis;
            return this;
        }

        /**
         * This stub ignores the flag and does not store it, whereas Play services keeps it on the
         * request.
         */
        public Builder setWaitForAccurateLocation(boolean wait) {
            return this;
        }

        public LocationRequest build() {
            LocationRequest copy = new LocationRequest();
            copy.priority = request.priority;
            copy.intervalMillis = request.intervalMillis;
            copy.minUpdateIntervalMillis = Math.min(request.minUpdateIntervalMillis, request.intervalMillis);
            copy.maxUpdates = request.maxUpdates;
            copy.minUpdateDistanceMeters = request.minUpdateDistanceMeters;
            copy.durationMillis = request.durationMillis;
            return copy;
        }
    }
}
