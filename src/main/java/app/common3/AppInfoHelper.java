/*
 * Both lookups return null for every launch target, so callers must treat the URL and package name
 * as absent.
 */
package app.common3;

import androidx.annotation.Nullable;

public final class AppInfoHelper {
    public static @Nullable String resolveUrl(ExternalAppLauncher.LaunchTarget launchTarget) {
        return null;
    }

    public static @Nullable String resolvePackageName(ExternalAppLauncher.LaunchTarget launchTarget) {
        return null;
    }
}
