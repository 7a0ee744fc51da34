/*
 * Share helpers for a news item. shareNews passes the image and URL to ShareHelper.
 * shareNewsToPackage sends the title and URL as text to one app and falls back to that app's Play
 * Store page when it is not installed.
 */
package app.event2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import id.go.evrazo.smartcity.jaki.event.model.BeritaJakarta;

import app.common3.CustomTabs;
import app.common3.ShareHelper;
import app.common3.TextFormatter;

public final class NewsShareHelper {

    private static String playStoreUrl(String packageName) {
        // The package name is URL-encoded before it is appended as the id query value.
        return "https://play.google.com/store/apps/details?id=" + TextFormatter.urlEncode(packageName);
    }

    private static String buildShareText(BeritaJakarta news) {
        // Title and URL are separated by a blank line. A null title appears as the text "null",
        // because string concatenation converts it.
        return news.getTitle() + "\n\n" + news.getUrl();
    }

    public static void shareNews(Activity activity, BeritaJakarta news) {
        String imageUrl = news.getImageUrl();
        // The image URL is passed on even when null; there is no plain-text branch here.
        ShareHelper.shareImage(activity, imageUrl, news.getUrl());
    }

    public static void shareNewsToPackage(Activity activity, BeritaJakarta news, String packageName) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setPackage(packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(news));
        sendIntent.setType("text/plain");

        // An uninstalled target makes startActivity throw ActivityNotFoundException, and its store
        // page opens in a custom tab instead.
        try {
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            CustomTabs.openUrl(activity, playStoreUrl(packageName));
        }
    }

}
