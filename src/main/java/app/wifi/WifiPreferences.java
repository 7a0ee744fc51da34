/*
 * Stores a single flag, whether tips are suspended, in the private "public_wifi" preferences;
 * reads default to false, and writes use apply, which updates memory at once and saves to disk in
 * the background.
 */
package app.wifi;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

public class WifiPreferences {

    private Application application;

    public WifiPreferences(Application application) {
        this.application = application;
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences("public_wifi", Activity.MODE_PRIVATE);
    }

    public boolean isSuspendTips() {
        return prefs().getBoolean("suspend_tips", false);
    }

    public void setSuspendTips(boolean suspend) {
        prefs().edit().putBoolean("suspend_tips", suspend).apply();
    }
}
