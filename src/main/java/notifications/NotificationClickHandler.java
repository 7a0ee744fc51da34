/*
 * Turns a push notification click into a screen launch. onClick reads the notification's extra
 * JSON data and routes on its "type" field. A missing payload or empty type opens the main page,
 * and an unknown type opens the notification list. The known types build a deep link URI from ID
 * fields in the payload. Every launch starts SplashActivity through the application context with
 * NEW_TASK and CLEAR_TASK, carrying the deep link as intent data when there is one. The detail
 * routes start nothing when their required ID is absent and only log it.
 */
package notifications;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;

import app.feature.DeepLinkUri;

import id.go.evrazo.smartcity.jaki.home.SplashActivity;

import org.json.JSONObject;

/**
 * Handles OneSignal notification click and routes user to the correct screen
 * based on notification payload.
 *
 * <p>Supported push types:</p>
 * <ul>
 *   <li>verification → Verification detail</li>
 *   <li>report / report-comment → Report detail</li>
 *   <li>report-complete → Completed report detail</li>
 *   <li>event → Event detail</li>
 *   <li>default → Notification list</li>
 * </ul>
 *
 * <p>Navigation is handled using deep link URIs via splash entry point.</p>
 *
 * <p>Flags:</p>
 * <ul>
 *   <li>{@code FLAG_ACTIVITY_NEW_TASK}</li>
 *   <li>{@code FLAG_ACTIVITY_CLEAR_TASK}</li>
 * </ul>
 */
public class NotificationClickHandler implements INotificationClickListener {

    /**
     * Debug logging of the chosen route and URI.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NotificationClickHandler.class);

    /**
     * Kept so the handler can get a context without an activity; each route reads the application
     * context from it.
     */
    private final Application application;

    /**
     * Creates handler with application context.
     *
     * @param application application instance
     */
    public NotificationClickHandler(final Application application) {
        this.application = application;
    }

    /**
     * Routes user based on notification click event.
     */
    @Override
    public void onClick(INotificationClickEvent notificationClicked) {
        // getAdditionalData is null when the push carried no custom data, which is checked next.
        final JSONObject additionalData = notificationClicked
            .getNotification()
            .getAdditionalData();

        // Without data there is nothing to route on, so the user lands on the main page.
        if (additionalData != null) {
            routeFromPayload(additionalData);
        }
        else {
            openMainPage();
        }
    }

    /**
     * Routes notification based on push type payload.
     */
    private void routeFromPayload(final JSONObject additionalData) {
        // optString with no fallback gives an empty string when "type" is absent, hence the
        // isEmpty check rather than a null check.
        final String pushType = additionalData.optString("type");

        LOG.debug("pushType: {}", pushType);

        if (pushType.isEmpty()) {
            LOG.debug("Push type is null");
            openMainPage();
        }
        else {

            // All IDs are read up front whatever the type. The fallback null marks an absent key,
            // and non-string values are returned as text, for example a numeric report_id 42
            // becomes "42".
            final String eventId      = additionalData.optString("event_id", null);
            final String reportId     = additionalData.optString("report_id", null);
            final String commentId    = additionalData.optString("comment_id", null);
            final String notifId      = additionalData.optString("notification_id", null);
            // Verification pushes carry their ID under the plain "id" key.
            final String verifyId     = additionalData.optString("id", null);

            // Application context, because no activity is on hand when a notification is clicked.
            final Context context = application.getApplicationContext();

            // Matching is exact and case-sensitive, so "Report" falls through to the notification
            // list.
            switch (pushType) {
                case "report":
                case "report-comment":
                    // Both types share one route; commentId may be null, which the URI builder
                    // receives as is.
                    openReportDetail(context, reportId, commentId, false, notifId);
                    break;
                case "report-complete":
                    // Example: {"type":"report-complete","report_id":"42"} ends here and opens
                    // DeepLinkUri.feedbackUri("42", null).
                    openReportDetail(context, reportId, commentId, true, notifId);
                    break;
                case "event":
                    openEventDetail(context, eventId, notifId);
                    break;
                case "verification":
                    openVerificationDetail(context, verifyId);
                    break;
                default:
                    // Unknown but non-empty types still give the user a useful screen instead of
                    // doing nothing.
                    openNotificationList();
            }
        }
    }

    /**
     * Opens application main page.
     */
    private void openMainPage() {
        LOG.debug("Launch application main page");

        final Context context = application.getApplicationContext();

        // Started without data, so SplashActivity opens its default destination.
        final Intent mainIntent = SplashActivity.createIntent(context);

        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK drops
        // any existing task so the app starts fresh.
        mainIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        context.startActivity(mainIntent);
    }

    /**
     * Opens event detail screen.
     */
    private void openEventDetail(
        final Context context,
        final String eventId,
        final String notificationId
    ) {
        LOG.debug("Show event detail");

        // Without an event ID no intent is started, so the click only logs.
        if (eventId != null) {

            // notificationId may be null and is passed through to the URI builder.
            final Uri uri = DeepLinkUri.eventUriWithNotification(eventId, notificationId);

            final Intent intent = SplashActivity.createIntent(context);

            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            );

            intent.setData(uri);
            context.startActivity(intent);

            LOG.debug("Use URI: {}", uri);

        }
        else {
            LOG.debug("Event id is null");
        }
    }

    /**
     * Opens report detail, using the completed-report URI when the report is complete.
     */
    private void openReportDetail(
        final Context context,
        final String reportId,
        final String commentId,
        final boolean reportCompleted,
        final String notificationId
    ) {
        LOG.debug("Show report detail");

        // A report push without report_id starts nothing.
        if (reportId != null) {

            Uri uri;

            // Completed reports use the feedback URI, which takes no comment ID; open reports keep
            // the comment ID.
            if (!reportCompleted) {
                uri = DeepLinkUri.reportUriWithOptions(
                    reportId,
                    commentId,
                    notificationId
                );
            }
            else {
                uri = DeepLinkUri.feedbackUri(reportId, notificationId);
            }

            final Intent intent = SplashActivity.createIntent(context);

            intent.setData(uri);

            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            );

            context.startActivity(intent);

            LOG.debug("Use URI: {}", uri);

        }
        else {
            LOG.debug("Report id is null");
        }
    }

    /**
     * Opens verification detail screen.
     */
    private void openVerificationDetail(
        final Context context,
        final String verifyId
    ) {
        LOG.debug("show verification detail");

        // The verification route needs the "id" field; without it the click is only logged.
        if (verifyId != null) {

            final Uri uri = DeepLinkUri.verifikasiKtpUri(verifyId);

            final Intent intent = SplashActivity.createIntent(context);

            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            );

            intent.setData(uri);

            context.startActivity(intent);

            LOG.debug("Use URI: {}", uri);

        }
        else {
            LOG.debug("Verify Id is null");
        }
    }

    /**
     * Opens notification list page.
     */
    private void openNotificationList() {
        LOG.debug("Show notification list page");

        final Context context = application.getApplicationContext();

        // The home deep link with "notification" opens the notification list.
        final Uri uri = DeepLinkUri.homeUri("notification");

        final Intent mainIntent = SplashActivity.createIntent(context);

        mainIntent.setData(uri);

        mainIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        // Like the other routes, this replaces any existing task with SplashActivity.
        context.startActivity(mainIntent);
    }
}
