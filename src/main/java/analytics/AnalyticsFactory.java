/*
 * Returns a new Firebase-backed Analytics on every call; nothing is cached.
 */
package analytics;

import android.content.Context;

public final class AnalyticsFactory {

    public static Analytics create(final Context context) {
        return new FirebaseAnalyticsTracker(context);
    }
}
