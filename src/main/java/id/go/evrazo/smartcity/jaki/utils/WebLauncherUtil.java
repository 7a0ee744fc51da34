/*
 * Opens URLs in three ways: a Custom Tab in whatever browser handles the link, a Custom Tab pinned
 * to Chrome when Chrome is installed, or a plain ACTION_VIEW intent. Both Custom Tab paths share
 * one builder setup. Each path catches ActivityNotFoundException and shows a no-suitable-app toast
 * instead of crashing.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import id.go.evrazo.smartcity.jaki.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class WebLauncherUtil {

    private static final String CHROME_APPS = "com.android.chrome";
    private static final Logger logger = LoggerFactory.getLogger(WebLauncherUtil.class);

    public static void openChromeTab(Context context,
        String url) {

        CustomTabsIntent.Builder builder;
        builder = createChromeCustomTabBuilder(context);

        CustomTabsIntent customTabsIntent = builder.build();
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, R.string.message_no_suitable_app);
        }
    }

    public static void openGoogleChromeTab(Context context,
        String url) {

        // getLaunchIntentForPackage returns null when Chrome is not installed or has no launcher
        // entry; the tab intent then keeps no package and resolves to the default handler.
        Intent chromeIntent = context.getPackageManager().
            getLaunchIntentForPackage(CHROME_APPS);

        // Attempt to use Chrome Custom Tabs
        CustomTabsIntent.Builder builder;
        builder = createChromeCustomTabBuilder(context);

        CustomTabsIntent customTabsIntent = builder.build();
        if (chromeIntent != null) {
            // Setting the package on the wrapped intent restricts resolution to Chrome; if that
            // fails to start, the catch below shows the toast.
            customTabsIntent.intent.setPackage(chromeIntent.getPackage());
        }
        try {
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, R.string.message_no_suitable_app);
        }
    }

    /**
     * Sets a white toolbar, a close button decoded from the arrow drawable, the page title, and a
     * URL bar that hides as the page scrolls.
     */
    private static CustomTabsIntent.Builder createChromeCustomTabBuilder(Context context) {

        CustomTabsIntent.Builder builder;
        builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(Color.WHITE);

        Bitmap closeIconSource = BitmapFactory
            .decodeResource(context.getResources(), R.drawable.ic_arrow_24dp);
        builder
            .setCloseButtonIcon(closeIconSource)
            .setShowTitle(true)
            .enableUrlBarHiding();
        return builder;
    }

    public static void openBrowser(Context context,
        String url) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, R.string.message_no_suitable_app);
        }
    }

}
