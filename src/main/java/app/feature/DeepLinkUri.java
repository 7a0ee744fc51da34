/*
 * Builds in-app deep-link Uris under the scheme jaki, whose path always begins with the segment
 * feature. Each builder appends fixed segments and then the caller's ids. Optional notification,
 * tab or comment values are added as query parameters only when they are non-null. appendPath
 * encodes each segment, so a slash inside an id stays within its segment rather than adding a new
 * one.
 */
package app.feature;

import android.net.Uri;

public class DeepLinkUri {
    /**
     * featureUri("abc") gives path segments feature/abc and no query.
     */
    public static Uri featureUri(String featureId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath(featureId);
        return builder.build();
    }

    /**
     * Equivalent to the notification variant with a null notification, so no query parameter is
     * added.
     */
    public static Uri verifikasiKtpUri(String verifikasiKtpId) {
        return verifikasiKtpUriWithNotification(verifikasiKtpId, null);
    }

    public static Uri verifikasiKtpUriWithNotification(String verifikasiKtpId, String notificationId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath("verifikasi-ktp")
                .appendPath(verifikasiKtpId);
        // With notificationId "n1", the query becomes notification=n1, added after the path
        // segments feature/verifikasi-ktp/<id>.
        if (notificationId != null) {
            builder.appendQueryParameter("notification", notificationId);
        }
        return builder.build();
    }

    /**
     * homeUri(null) yields only feature/home, while homeUri("t") also adds tab=t.
     */
    public static Uri homeUri(String tabId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath("home");
        if (tabId != null) {
            builder.appendQueryParameter("tab", tabId);
        }
        return builder.build();
    }

    public static Uri eventUri(String eventId) {
        return eventUriWithNotification(eventId, null);
    }

    public static Uri eventUriWithNotification(String eventId, String notificationId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath("event")
                .appendPath(eventId);

        if (notificationId != null) {
            builder.appendQueryParameter("notification", notificationId);
        }

        return builder.build();
    }

    /**
     * Delegates with both options null, giving just feature/report/<reportId>.
     */
    public static Uri reportUri(String reportId) {
        return reportUriWithOptions(reportId, null, null);
    }

    public static Uri reportUriWithOptions(String reportId, String imagePath, String notificationId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath("report")
                .appendPath(reportId);
        if (imagePath != null) {
            // The imagePath value is sent under the query key comment; when both options are
            // given, comment comes before notification in the query.
            builder.appendQueryParameter("comment", imagePath);
        }
        if (notificationId != null) {
            builder.appendQueryParameter("notification", notificationId);
        }
        return builder.build();
    }

    /**
     * Feedback links sit under the report path: feature/report/feedback/<feedbackId>.
     */
    public static Uri feedbackUri(String feedbackId, String notificationId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath("report")
                .appendPath("feedback")
                .appendPath(feedbackId);
        if (notificationId != null) {
            builder.appendQueryParameter("notification", notificationId);
        }
        return builder.build();
    }

    /**
     * Each extra path is appended in order after featureId, so featureUriWithPaths("a", "b", "c")
     * gives feature/a/b/c. With no extra paths the result matches featureUri.
     */
    public static Uri featureUriWithPaths(String featureId, String... paths) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("jaki")
                .appendPath("feature")
                .appendPath(featureId);

        for (String path : paths) {
            builder.appendPath(path);
        }

        return builder.build();
    }

}
