/*
 * Reads the version name of the installed app package from the PackageManager. If the package
 * can't be found, it returns a localized placeholder string instead.
 */
package app.common3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.image.options.StyleIds;

public final class AppVersion {
    
    public static String getVersionName(Context context) {
        final PackageManager pm = context.getPackageManager();
        String versionName;
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException is turned into the version_name_unavailable resource text, so
            // callers get a string instead of an exception.
            versionName = context.getString(StyleIds.version_name_unavailable);
        }
        return versionName;
    }
}
