/*
 * Routes a tapped OneSignal notification to a screen, always through SplashActivity.
 * notificationOpened checks the payload's extra data. With none, it opens the main page. Otherwise
 * handlePayload maps the "type" field to an event, report or fallback list screen. It passes the
 * ids as bundle extras so SplashActivity can redirect.
 */
package id.go.evrazo.smartcity.jaki.pushservice.onesignal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import id.go.evrazo.smartcity.jaki.JakiApplication;
import id.go.evrazo.smartcity.jaki.home.SplashActivity;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JakiNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

	private final static Logger logger = LoggerFactory.getLogger(JakiNotificationOpenedHandler.class);

	@Override
	public void notificationOpened(OSNotificationOpenResult result) {
		OSNotificationPayload payload = result.notification.payload;

		Object jsonPayload = payload.additionalData;
		String rawPayload = payload.rawPayload;
		logger.debug("Notification notification.payload.additionalData: {}", jsonPayload);
		logger.debug("Notification notification.payload.rawPayload    : {}", rawPayload);

		if (jsonPayload != null) {
			// additionalData is declared as Object above and cast back to the JSONObject the SDK
			// supplies.
			handlePayload((JSONObject) jsonPayload);
		} else {
			launchApplication();
		}
	}

	private void launchApplication() {
		logger.debug("Launch application main page");
		Context context = JakiApplication.getContext();
		Intent intent = SplashActivity.newIntent(context);
		// NEW_TASK is needed because the start comes from the application context rather than an
		// Activity; CLEAR_TASK discards any existing task so the splash screen starts fresh.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	private void showNotifListPage() {
		logger.debug("Show notification list page");
		Context context = JakiApplication.getContext();
		Bundle bundle = new Bundle();
		// This flag asks SplashActivity to open the notification list tab instead of the home
		// page.
		bundle.putBoolean("show_notif_list_tab", true);
		Intent intent = SplashActivity.newRedirectIntent(context, bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	private void handlePayload(JSONObject jsonPayload) {
		// optString returns "" for a missing key, so the isEmpty test is the one that catches an
		// absent type.
		String pushType = jsonPayload.optString("type");
		logger.debug("pushType: {}", pushType);

		if (pushType == null || pushType.isEmpty()) {
			// No push type given
			logger.debug("Push type is null");
			launchApplication();
			return;
		}

		// Passing null as the fallback makes absent ids come back as null, which the mayShow
		// methods test before launching.
		String eventId = jsonPayload.optString("event_id", null);
		String reportId = jsonPayload.optString("report_id", null);
		String reportCommentId = jsonPayload.optString("comment_id", null);
		String notifId = jsonPayload.optString("notification_id", null);

		Context context = JakiApplication.getContext();
		final String PUSH_TYPE_EVENT = "event";
		final String PUSH_TYPE_REPORT_COMPLETED = "report-complete";
		final String PUSH_TYPE_REPORT_COMMENT = "report-comment";
		final String PUSH_TYPE_REPORT = "report";

		// Maps the type string to a number, e.g. "report-complete" gives 1 and "report-comment"
		// gives 2; an unrecognised value such as "news" stays -1 and falls to the list page.
		int pushCategory = -1;
		switch (pushType) {
			case PUSH_TYPE_EVENT: pushCategory = 0; break;
			case PUSH_TYPE_REPORT_COMPLETED: pushCategory = 1; break;
			case PUSH_TYPE_REPORT_COMMENT: pushCategory = 2; break;
			case PUSH_TYPE_REPORT: pushCategory = 3; break;
		}

		switch (pushCategory) {
			case 0:
				mayShowEvent(context, eventId, notifId);
				break;
			case 1:
			case 2:
			case 3:
				// All three report types share one path; only "report-complete" sets the
				// completed-stage flag.
				boolean isForCompletedReport = pushCategory == 1;
				mayShowReport(context, reportId, reportCommentId, isForCompletedReport, notifId);
				break;
			default:
				// Unknown push type, show notification list page
				showNotifListPage();
				break;
		}
	}

	private void mayShowReport(Context context, String reportId, String reportCommentId, boolean completedReport, String notifId) {
		logger.debug("Show report detail");
		// Without a report id nothing is launched, so the tap only logs and the user stays where
		// they were.
		if (reportId != null) {
			Bundle bundle = new Bundle();
			bundle.putString("report_id", reportId);
			bundle.putString("notif_id", notifId);
			bundle.putString("report_comment_id", reportCommentId);
			bundle.putBoolean("report_stage_complete", completedReport);
			Intent intent = SplashActivity.newRedirectIntent(context, bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);

		} else {
			logger.debug("Report id is null");
		}
	}

	private void mayShowEvent(Context context, String eventId, String notifId) {
		logger.debug("Show event detail");
		// Without an event id no screen opens, as with reports.
		if (eventId != null) {
			Bundle bundle = new Bundle();
			bundle.putString("event_id", eventId);
			bundle.putString("notif_id", notifId);
			Intent intent = SplashActivity.newRedirectIntent(context, bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);

		} else {
			logger.debug("Event id is null");
		}
	}

}
