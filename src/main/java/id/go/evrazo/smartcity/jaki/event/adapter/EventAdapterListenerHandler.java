/*
 * Turns event row actions into app behaviour: like and bookmark toggles, sharing, opening a group
 * profile and opening event details. Like, bookmark and group taps first check the session and
 * open the login screen instead when no user is logged in. A toggle queues a task through the
 * application context, broadcasts the changed event through EventDataUpdater, then records an
 * analytics action. The stored context is the Activity given to the constructor, which is what
 * lets share cast it back and lets every handler start activities from it.
 */
package id.go.evrazo.smartcity.jaki.event.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ShareCompat;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.account.GroupProfileActivity;
import id.go.evrazo.smartcity.jaki.account.LoginOptionActivity;
import id.go.evrazo.smartcity.jaki.common.analytics.Analytics;
import id.go.evrazo.smartcity.jaki.event.EventDetailActivity;
import id.go.evrazo.smartcity.jaki.event.model.Event;
import id.go.evrazo.smartcity.jaki.event.presenter.EventDataUpdater;
import id.go.evrazo.smartcity.jaki.event.task.EventBookmarkTask;
import id.go.evrazo.smartcity.jaki.event.task.EventLikeTask;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

public class EventAdapterListenerHandler
        implements EventAdapterListener {

    private Context context;
    private SessionHandler sessionHandler;
    private EventDataUpdater propertyChanger;
    private Analytics analytics;

    public EventAdapterListenerHandler(
            Activity context,
            SessionHandler sessionHandler) {

        this.context = context;
        this.sessionHandler = sessionHandler;

        // Both helpers are built once from the Activity and reused for every tap.
        this.propertyChanger = new EventDataUpdater(context);
        this.analytics = Analytics.newInstance(context);
    }

    @Override
    public void onLikeClicked(Event event, int position) {
        if (!sessionHandler.isLoggedIn()) {
            requestLogin();
            return;
        }

        toggleLike(event);
    }

    private void toggleLike(Event event) {
        EventLikeTask.toggleLikeLater((Application) context.getApplicationContext(), event);
        propertyChanger.broadcastEventChanged(event);
        // The action name comes from event.isLiked() read after the task call and the broadcast
        // above, so the order of these three calls decides which action is recorded.
        analytics.trackAction(
                R.string.analytics_category_event,
                event.isLiked() ? R.string.analytics_action_event_like : R.string.analytics_action_event_del_like
        );
    }

    @Override
    public void onShareClicked(Event event, int position) {
        // The cast holds because the constructor only accepts an Activity.
        share((Activity) context, event);
        analytics.trackAction(R.string.analytics_category_event, R.string.analytics_action_event_share);
    }

    /**
     * Builds the text as the title, a newline, then the permalink; a null title sends the
     * permalink alone. The chooser lists apps that accept plain text.
     */
    public static void share(Activity context, Event event) {
        final String text;
        if (event.getTitle() != null) {
            text = String.format("%s\n%s", event.getTitle(), event.getPermalink());
        } else {
            text = event.getPermalink();
        }

        ShareCompat.IntentBuilder.from(context)
                .setType("text/plain")
                .setText(text)
                .setChooserTitle(R.string.label_share_to)
                .startChooser();
    }

    @Override
    public void onBookmarkClicked(Event event, int position) {
        if (!sessionHandler.isLoggedIn()) {
            requestLogin();
            return;
        }

        toggleBookmark(event);
    }

    private void toggleBookmark(Event event) {
        EventBookmarkTask.toggleBookmarkLater((Application) context.getApplicationContext(), event);
        propertyChanger.broadcastEventChanged(event);
        // Same ordering as toggleLike: the bookmark state is read only after the task call and the
        // broadcast.
        analytics.trackAction(
                R.string.analytics_category_event,
                event.isBookmarked() ? R.string.analytics_action_event_bookmark : R.string.analytics_action_event_del_bookmark
        );
    }

    @Override
    public void onGroupClicked(Event event, int position) {
        if (!sessionHandler.isLoggedIn()) {
            requestLogin();
            return;
        }

        // Opens the publishing group's profile by its id.
        Intent intent = GroupProfileActivity.newIntent(context, event.getGroup().getId());
        context.startActivity(intent);
    }

    private void requestLogin() {
        Intent intent = LoginOptionActivity.newIntent(context);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(Event event, int position) {
        // The detail screen is given only the event id, not this event object.
        Intent intent = EventDetailActivity.newIntent(context, event.getId());
        context.startActivity(intent);
        analytics.trackAction(R.string.analytics_category_event, R.string.analytics_action_event_detail);
    }

    @Override
    public void onItemImageClicked(Event event, int position) {
        // Image taps behave exactly like row taps, including the recorded analytics action.
        onItemClick(event, position);
    }
}
