package common;

import android.app.Activity;

/**
 * Small helpers for an activity's own window.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * Sets the window title (and with it the action bar title) from a string resource.
     */
    public static void setTitle(Activity activity, int titleRes) {
        activity.setTitle(titleRes);
    }
}
