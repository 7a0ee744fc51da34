/*
 * Wraps a private SharedPreferences file named "persistent" that stores whether the image picker
 * help should show. Each getInstance call makes a new wrapper around the application context, and
 * every read or write looks the preferences up again, so instances share state only through that
 * file.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent setting of this app
 */
public class PersistentSetting {

    private static final String SHOW_IMAGE_PICKER_HELP = "img_picker_help";

    private Context context;

    private PersistentSetting(Context context) {
        this.context = context;
    }

    private static final String PERSISTENT_PREFERENCES = "persistent";

    public static PersistentSetting getInstance(Context context) {
        // Keeps the application context rather than the caller's, so the wrapper does not hold on
        // to an activity.
        return new PersistentSetting(context.getApplicationContext());
    }

    public boolean isShowImagePickerHelp() {
        // Defaults to true when never set, so the help shows until it is turned off.
        return getSettings().getBoolean(SHOW_IMAGE_PICKER_HELP, true);
    }

    /**
     * Despite the is-prefix this is the setter; apply writes to disk asynchronously.
     */
    public void isShowImagePickerHelp(boolean show) {
        getSettings().edit().putBoolean(SHOW_IMAGE_PICKER_HELP, show).apply();
    }

    public void clear() {
        // Removes every key in the "persistent" file, not only the help flag.
        getSettings().edit().clear().apply();
    }

    private SharedPreferences getSettings() {
        return context.getSharedPreferences(PERSISTENT_PREFERENCES, Context.MODE_PRIVATE);
    }
}
