/*
 * Opens web links through one of four intent routes, each with a fallback. openInChrome falls back
 * to a plain view intent. openInChromeCustomTab falls back to a Custom Tab in whatever browser
 * supports it. Only the plain view and generic Custom Tab paths end in a "no app to open link"
 * toast. createTabBuilder gives both Custom Tab routes the same toolbar color, close icon, title
 * display and hiding URL bar.
 */
package app.common3;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.image.options.DrawableIds;
import app.image.options.StyleIds;

public final class CustomTabs {
    
    private static final Logger log = LoggerFactory.getLogger(CustomTabs.class);
    
    /**
     * A new builder is made on each call, and the close icon bitmap is decoded again from
     * resources each time.
     */
    private static CustomTabsIntent.Builder createTabBuilder(Context context) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setDefaultColorSchemeParams(
                new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(0xFFFFFFFF)
                        .build());
        
        builder.setCloseButtonIcon(
                BitmapFactory.decodeResource(
                        context.getResources(), DrawableIds.ic_close))
                .setShowTitle(true)
                .setUrlBarHidingEnabled(true);
        return builder;
    }
    
    /**
     * The URL goes to any app that handles ACTION_VIEW. If none is installed, the user sees a
     * toast instead of a crash.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
            
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage(context, StyleIds.error_no_app_to_open_link);
        }
    }
    
    /**
     * The intent is pinned to the Chrome package. If Chrome is missing, the call falls back to
     * openUrl so any browser can open the link.
     */
    public static void openInChrome(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
            
        } catch (ActivityNotFoundException e) {
            openUrl(context, url);
        }
    }
    
    /**
     * This route takes no package, so any browser that supports Custom Tabs, or a plain browser,
     * can handle the link.
     */
    public static void openInCustomTab(Context context, String url) {
        CustomTabsIntent customTab = createTabBuilder(context).build();
        try {
            customTab.launchUrl(context, Uri.parse(url));
            
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage(context, StyleIds.error_no_app_to_open_link);
        }
    }
    
    public static void openInChromeCustomTab(Context context, String url) {
        CustomTabsIntent customTab = createTabBuilder(context).build();
        // Setting the package on the tab's intent before launch limits the tab to Chrome. The
        // fallback drops this restriction instead of failing.
        customTab.intent.setPackage("com.android.chrome");
        try {
            customTab.launchUrl(context, Uri.parse(url));
            
        } catch (ActivityNotFoundException e) {
            openInCustomTab(context, url);
        }
    }
}
