/*
 * Holds timing limits that decide whether cached data is still fresh. All ages are in
 * milliseconds.
 */
package app.common3;

public final class RefreshPolicy {
    private long maxAge;
    private long minAge;
    private float factor;

    public RefreshPolicy() {
        // The defaults are a minimum age of 5 seconds, a maximum age of 10 minutes (600000 ms) and
        // a factor of 1.
        this(5000, 10 * 60 * 1000, 1f);
    }

    public long getMinAge() {
        return minAge;
    }

    /**
     * Only maxAge is used here. With the default 10 minutes, data updated 9 minutes ago is fresh
     * and data updated 11 minutes ago is not. A lastUpdate in the future is also fresh.
     */
    public boolean isFresh(long lastUpdate) {
        long timeSinceLastUpdate = System.currentTimeMillis() - lastUpdate;
        return timeSinceLastUpdate <= maxAge;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }

    public RefreshPolicy(long minAge, long maxAge, float factor) {
        this.maxAge = maxAge;
        this.minAge = minAge;
        this.factor = factor;
    }

}
