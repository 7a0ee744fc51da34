/*
 * Static helpers that hand an event to other apps: a share chooser, one named app, or the calendar
 * insert screen. The text sent is built by buildShareText from the title and permalink. When the
 * target app is missing, its Play Store page opens in a custom tab.
 */
package app.event2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;

import androidx.core.app.ShareCompat;

import id.go.evrazo.smartcity.jaki.event.model.Event;

import app.common3.CustomTabs;
import app.common3.ShareHelper;
import app.common3.TextFormatter;
import app.image.options.StyleIds;

public final class EventShareHelper {

    /**
     * The package name is URL-encoded before it is appended as the id query value.
     */
    public static String playStoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + TextFormatter.urlEncode(packageName);
    }

    /**
     * With a title the result has two lines, the title and then the permalink. With a null title
     * only the permalink is returned.
     */
    public static String buildShareText(Event event) {
        String link = event.getPermalink();
        return event.getTitle() != null ? String.format("%s\n%s", event.getTitle(), link) : link;
    }

    public static void shareEvent(Activity context, Event event) {
        // With a thumbnail, the image and permalink go through ShareHelper. Otherwise a plain-text
        // chooser receives the title-and-link text.
        String imageUrl = event.getThumbnailUrl();
        if (imageUrl != null) {
            ShareHelper.shareImage(context, imageUrl, event.getPermalink());
        } else {
            String buildShareText = buildShareText(event);
            ShareCompat.IntentBuilder sharePlainText = new ShareCompat.IntentBuilder(context);
            sharePlainText
                    .setType("text/plain")
                    .setText(buildShareText)
                    .setChooserTitle(StyleIds.shareChooserTitle)
                    .startChooser();
        }
    }

    public static void shareEventToPackage(Activity activity, Event event, String packageName) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // setPackage limits the send to that one app. If it is not installed, startActivity throws
        // ActivityNotFoundException, and that app's store page opens instead.
        sendIntent.setPackage(packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText(event));
        sendIntent.setType("text/plain");

        try {
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            CustomTabs.openUrl(activity, playStoreUrl(packageName));
        }
    }

    /**
     * Opens the calendar app on a new entry filled with the event's title, description and
     * permalink. Without a calendar app the Play Store page of Google Calendar opens instead.
     */
    public static void addToCalendar(Activity activity, Event event) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setData(CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, event.getTitle());
        // The description reuses the share text, so the permalink is kept in the calendar entry.
        // No start or end time is set.
        intent.putExtra(CalendarContract.Events.DESCRIPTION, buildShareText(event));

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CustomTabs.openUrl(activity, playStoreUrl("com.google.android.calendar"));
        }
    }
}
