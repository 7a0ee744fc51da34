/*
 * Carries two fetch settings, a timeout and a minimum fetch interval, built through a Builder
 * whose setters reject negative values.
 */
package config;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FetchSettings {

  private final long fetchTimeout;
  private final long minimumFetchInterval;

  public long getFetchTimeout() {
    return this.fetchTimeout;
  }

  public long getMinimumFetchInterval() {
    return this.minimumFetchInterval;
  }

  /**
   * Copies the builder's values, so changes made to the builder after build don't reach this
   * instance.
   */
  private FetchSettings(FetchSettings.Builder builder) {
    this.fetchTimeout = builder.fetchTimeout;
    this.minimumFetchInterval = builder.minimumFetchInterval;
  }

  public static class Builder {
    /**
     * Defaults to 60, in the seconds unit the setter takes; the interval defaults to the Firebase
     * Remote Config handler's default minimum fetch interval.
     */
    private long fetchTimeout = 60L;
    private long minimumFetchInterval;

    public Builder() {
      this.minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }

    public FetchSettings build() {
      return new FetchSettings(this);
    }

    public FetchSettings.Builder setFetchTimeout(long fetchTimeoutInSeconds) {
      // Zero is accepted; a negative value throws and leaves the earlier value in place.
      if (fetchTimeoutInSeconds < 0L) {
        throw new IllegalArgumentException(String.format("Fetch connection timeout has to be a non-negative number. %d is an invalid argument", fetchTimeoutInSeconds));
      } else {
        this.fetchTimeout = fetchTimeoutInSeconds;
        return this;
      }
    }

    public FetchSettings.Builder setMinimumFetchInterval(long minimumFetchIntervalInSeconds) {
      if (minimumFetchIntervalInSeconds < 0L) {
        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchIntervalInSeconds + " is an invalid argument");
      } else {
        this.minimumFetchInterval = minimumFetchIntervalInSeconds;
        return this;
      }
    }
  }
}
