/*
 * Turns feed taps on Event items into actions: opening detail or profile screens, queuing bookmark
 * and like work, showing a full-screen image, sharing, and logging analytics codes under the feed
 * category. Routing depends on the event's source string. "jaki" events open the detail screen,
 * and "twitter" events get the full image viewer and the LARGE_FEED list type. Bookmark, like and
 * profile actions first check the session and start the login screen when the user is logged out.
 * After queuing bookmark or like work, the handler broadcasts the event through
 * EventUpdateBroadcaster.
 */
package app.feed;

import account.storage.AppPreferences;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.res4.StyleRes;

import id.go.evrazo.smartcity.jaki.account.GroupProfileActivity;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.model.ListType;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.event2.BookmarkSyncTask;
import app.event2.EventShareHelper;
import app.event2.EventUpdateBroadcaster;
import app.event2.LikeTask;

public class EventActionHandler implements EventActionListener {

    private final Context context;
    private final EventUpdateBroadcaster eventActions;
    private final AppPreferences sessionManager;
    private final LegacyTracker analytics;

    /**
     * Needs an Activity. It is kept as the context, used to build the broadcaster and tracker, and
     * cast back to Activity when sharing.
     */
    public EventActionHandler(final Activity activity, AppPreferences sessionManager) {
        context = activity;
        this.sessionManager = sessionManager;
        eventActions = new EventUpdateBroadcaster(activity);
        analytics = LegacyTrackerFactory.create(activity);
    }

    /**
     * Any source other than "twitter", including null, maps to LARGE_NEWS.
     */
    private ListType toListType(String source) {
        return "twitter".equals(source) ? ListType.LARGE_FEED : ListType.LARGE_NEWS;
    }

    private void openLogin() {
        Intent intent = LoginOptionActivity.createResultIntent(context);
        context.startActivity(intent);
    }

    private boolean isJakartaEvent(final Event event) {
        return "jaki".equals(event.getSource());
    }

    private boolean isTwitterEvent(final Event event) {
        return "twitter".equals(event.getSource());
    }

    /**
     * Runs in order: queue the sync, broadcast the event, then log. The logged action follows the
     * event's isBookmarked value at the time of the call, so true logs bookmarkAction and false
     * logs unbookmarkAction.
     */
    private void bookmarkNews(Event event) {
        BookmarkSyncTask.enqueue((Application) context.getApplicationContext(), event);
        eventActions.sendUpdate(event);
        analytics.logCodes(StyleRes.feedCategory, event.isBookmarked() ? StyleRes.bookmarkAction : StyleRes.unbookmarkAction);
    }

    /**
     * Like counterpart of bookmarkNews: it queues LikeTask, broadcasts, and logs likeAction or
     * unlikeAction from isLiked.
     */
    private void bookmarkTweet(Event event) {
        LikeTask.enqueue((Application) context.getApplicationContext(), event);
        eventActions.sendUpdate(event);
        analytics.logCodes(StyleRes.feedCategory, event.isLiked() ? StyleRes.likeAction : StyleRes.unlikeAction);
    }

    // EventActionListener Overrides

    @Override
    public void onLikeClick(Event event, int position) {
        if (!sessionManager.isLoggedIn()) {
            openLogin();
        } else {
            bookmarkTweet(event);
        }
    }

    @Override
    public void onProfileClick(Event event, int position) {
        if (!sessionManager.isLoggedIn()) {
            openLogin();
        } else {
            Intent intent = GroupProfileActivity.createIntent(context, toListType(event.getSource()), event.getSource(), event.getGroup().getId());
            context.startActivity(intent);
        }
    }

    @Override
    public void onItemClick(Event event, int position) {
        // Events from any source other than "jaki" are ignored here, with no screen opened and
        // nothing logged.
        if (isJakartaEvent(event)) {
            Intent intent = EventDetailActivity.newIntent(context, event.getId());
            context.startActivity(intent);
            analytics.logCodes(StyleRes.feedCategory, StyleRes.openDetailAction);
        }
    }

    @Override
    public void onBookmarkClick(Event event, int position) {
        if (!sessionManager.isLoggedIn()) {
            openLogin();
        } else {
            bookmarkNews(event);
        }
    }

    @Override
    public void onMediaClick(Event event, int position) {
        // A twitter event with a null or empty thumbnail does nothing. A jaki event is handled as
        // an item click, and events from other sources are ignored.
        if (isTwitterEvent(event)) {
            final String photo = event.getThumbnailUrl();
            if (photo == null || photo.length() == 0) {
                return;
            }

            Intent intent = ImageFullActivity.newIntent(context, photo);
            context.startActivity(intent);

        } else if (isJakartaEvent(event)) {
            onItemClick(event, position);
        }

    }

    @Override
    public void onShareClick(Event event, int position) {
        EventShareHelper.shareEvent((Activity) context, event);
        analytics.logCodes(StyleRes.feedCategory, StyleRes.shareAction);
    }
}
