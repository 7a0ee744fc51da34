/*
 * Opens another app described by an AppItem, falling back to its web URL. With both package and
 * URL set, it starts the package's launch intent, or opens the URL in a browser when there is no
 * such intent or starting it fails. With only a URL it goes straight to the browser; otherwise it
 * only logs.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppUtil {

    private static final Logger logger = LoggerFactory.getLogger(AppUtil.class);

    private AppUtil() {
    }

    public static void openApp(Context context, AppItem appItem) {
        String appPackage = appItem.getAppPackage();
        String appUrl = appItem.getAppUrl();
        // An item with a package but no URL is not launched at all, since the browser fallback
        // would need the URL.
        if (appPackage != null && appUrl != null) {
            mayLaunch(context, appPackage, appUrl);
            return;
        }
        if (appUrl != null) {
            WebLauncherUtil.openBrowser(context, appUrl);
            return;
        }
        logger.debug("Noting to do for {}", appItem);
    }

    public static void mayLaunch(Context context, String appPackage, String appUrl) {
        PackageManager pm = context.getPackageManager();
        // This returns null when the package is not installed or has no launchable activity.
        Intent intent = pm.getLaunchIntentForPackage(appPackage);
        if (intent == null) {
            // app not installed, fall back to the web page
            WebLauncherUtil.openBrowser(context, appUrl);
            return;
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.debug("No activity found", e);
            WebLauncherUtil.openBrowser(context, appUrl);
        }
    }

    public interface AppItem {

        String getAppPackage();

        String getAppUrl();
    }
}
