package app.event2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.core.app.x_2;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import app.common3.CustomTabs;
import app.common3.ShareHelper;
import app.common3.TextFormatter;
import app.image.options.StyleIds;

public final class EventShareHelper {

    public static String playStoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + TextFormatter.encodeParam(packageName);
    }

    /**
     * Puts the title and the permalink on two lines. Example: title "Run" with link L gives
     * "Run\nL". A null title gives the link alone.
     */
    public static String buildShareText(Event event) {
        String link = event.getPermalink();
        return event.getTitle() != null ? String.format("%s\n%s", event.getTitle(), link) : link;
    }

    /**
     * With a thumbnail, shares the image with the permalink. Otherwise it shares the plain text
     * from buildShareText.
     */
    public static void shareEvent(Activity context, Event event) {
        String imageUrl = event.getThumbnailUrl();
        if (imageUrl != null) {
            ShareHelper.shareImage(context, imageUrl, event.getPermalink());
        } else {
            String buildShareText = buildShareText(event);
            x_2 sharePlainText = new x_2(context);
            sharePlainText
                    .h("text/plain")
                    .g(buildShareText)
                    .e(StyleIds.shareChooserTitle)
                    .i();
        }
    }

    public static void shareEventToPackage(Activity activity, Event event, String packageName) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Pinning the package makes startActivity throw ActivityNotFoundException when that app is
        // absent, and the catch below relies on this.
        sendIntent.setPackage(packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(event));
        sendIntent.setType("text/plain");

        try {
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            CustomTabs.openUrl(activity, playStoreUrl(packageName));
        }
    }

}
