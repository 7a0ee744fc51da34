/*
 * Describes an app's Play Store entry as a launch target for ExternalAppLauncher. The package name
 * is the only state. The primary URL and class name are worked out by AppInfoHelper from this
 * object, and the fallback points at the store's web details page.
 */
package appinfo;

import app.common3.AppInfoHelper;
import app.common3.ExternalAppLauncher;
import app.common3.TextFormatter;

public class PlayStoreInfo implements ExternalAppLauncher.LaunchTarget {
    private String packageName;

    public PlayStoreInfo(String packageName) {
        this.packageName = packageName;
    }
    @Override
    public String getUrl() {
        return AppInfoHelper.resolveUrl(this);
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    /**
     * The package name is URL-encoded before it is appended as the id query parameter, so
     * characters outside the query-safe set cannot break the URL.
     */
    @Override
    public String getFallbackUrl() {
        return "https://play.google.com/store/apps/details?id=" +
                TextFormatter.urlEncode(packageName);
    }

    @Override
    public String getClassName() {
        return AppInfoHelper.resolvePackageName(this);
    }
}
