/*
 * Reads and writes a few values in a private SharedPreferences file named "persistent".
 * getInstance stores the application context, so holding a Prefs does not keep an Activity alive.
 * Each call builds a new object, and all state lives in the preferences file.
 */
package app.common3;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private final Context context;

    private Prefs(Context context) {
        this.context = context;
    }

    public static Prefs getInstance(Context context) {
        return new Prefs(context.getApplicationContext());
    }

    private SharedPreferences getPreferences() {
        // The file is fetched on every access and not cached in a field.
        return context.getSharedPreferences("persistent", Context.MODE_PRIVATE);
    }

    public long getLastUpdateCheck() {
        // Returns -1 when no update check has been recorded yet.
        return getPreferences()
                .getLong("check_update", -1L);
    }

    public void setImgPickerHelpShown(boolean shown) {
        // apply() writes to disk in the background, but the new value is visible to reads at once.
        getPreferences()
                .edit()
                .putBoolean("img_picker_help.v2", shown)
                .apply();
    }

    public boolean isImgPickerHelpShown() {
        // The default is true, so the help counts as shown until setImgPickerHelpShown(false) is
        // stored.
        return getPreferences()
                .getBoolean("img_picker_help.v2", true /* default */);
    }

    public void setLastUpdateCheck(long timestamp) {
        getPreferences()
                .edit()
                .putLong("check_update", timestamp)
                .apply();
    }
}
