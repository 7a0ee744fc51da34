package analytics;

import android.content.Context;

public final class LegacyTrackerFactory {
    /** Always hands out a tracker that records nothing. */
    @Deprecated
    public static LegacyTracker create(final Context context) {
        // Context is ignored; every call returns a new tracker whose methods do nothing.
        return new NoopLegacyTracker();
    }
}
