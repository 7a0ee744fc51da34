/*
 * Opens the Wi-Fi map's URL in a Chrome custom tab when one is set, and does nothing when the URL
 * is null.
 */
package app.wifi;

import android.app.Activity;

import app.common3.CustomTabs;

import app.wifi.model.WifiMap;

public class MessageHelper {

    public static void showError(Activity activity, WifiMap wifiMap) {
        String url = wifiMap.getMapUrl();
        if (url != null) {
            CustomTabs.openInChromeCustomTab(activity, url);
        }
    }

}
