/*
 * Reads this app's own version name from its installed package info; if the lookup fails with
 * NameNotFoundException, the not-available label string is returned instead.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import id.go.evrazo.smartcity.jaki.R;

public final class VersionUtil {
    public static String getVersionName(Context context) {

        PackageManager manager = context.getPackageManager();
        String versionName;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = context.getString(R.string.label_not_available);
        }

        return versionName;
    }
}
