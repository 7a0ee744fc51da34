/*
 * Opens another app for a LaunchTarget, falling back to a web URL in a custom tab. launch chooses
 * between the fallback alone and launchPackage. launchPackage tries the package's launch intent
 * first, then, on Android R and later, the target's own URL or class. Every startActivity attempt
 * goes through startIntent, which opens the fallback URL if no activity matches.
 */
package app.common3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExternalAppLauncher {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ExternalAppLauncher.class);

    private ExternalAppLauncher() {}

    /**
     * Prefers a view intent for the URL restricted to the package, then an explicit class in that
     * package, else just the fallback URL; the URL wins when both are set.
     */
    private static void launchTarget(
        @NonNull Context context,
        @NonNull LaunchTarget launchTarget
    ) {
        final String packageName = launchTarget.getPackageName();
        final String fallbackUrl = launchTarget.getFallbackUrl();
        final String url = launchTarget.getUrl();
        final String className = launchTarget.getClassName();
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage(packageName);
            startIntent(context, intent, fallbackUrl);
        } else if (className != null) {
            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startIntent(context, intent, fallbackUrl);
        } else {
            CustomTabs.openUrl(context, fallbackUrl);
        }
    }

    private static void launchPackage(
        @NonNull Context context,
        @NonNull LaunchTarget launchTarget
    ) {
        final String packageName = launchTarget.getPackageName();
        final String fallbackUrl = launchTarget.getFallbackUrl();
        PackageManager packageManager = context.getPackageManager();
        Intent packageIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (packageIntent != null) {
            startIntent(context, packageIntent, fallbackUrl);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            launchTarget(context, launchTarget);
        } else {
            CustomTabs.openUrl(context, fallbackUrl);
        }
    }

    public static void launch(Context context, LaunchTarget launchTarget) {
        final String packageName = launchTarget.getPackageName();
        final String fallbackUrl = launchTarget.getFallbackUrl();
        // Both the package name and the fallback URL must be present to try the app. With only a
        // fallback URL the web page opens, and with no fallback nothing happens beyond a debug
        // log.
        if (packageName == null || fallbackUrl == null) {
            if (fallbackUrl != null) {
                CustomTabs.openUrl(context, fallbackUrl);
            } else {
                logger.debug("Noting to do for {}", launchTarget);
            }
        } else {
            launchPackage(context, launchTarget);
        }
    }

    private static void startIntent(
        Context context,
        Intent intent,
        @Nullable String fallbackUrl
    ) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            logger.warn("No activity found", e);
            CustomTabs.openUrl(context, fallbackUrl);
        }
    }

    public interface LaunchTarget {
        String getUrl();

        String getPackageName();

        String getFallbackUrl();

        String getClassName();
    }
}
