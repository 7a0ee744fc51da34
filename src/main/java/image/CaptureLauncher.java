/*
 * When the activity holds camera permission, runs a background warm-up with the given context;
 * otherwise it only writes a debug log line.
 */
package image;

import android.app.Activity;
import android.content.Context;

import id.go.evrazo.smartcity.jaki.verifyid.VerifikasiCapturePermissionActivity;

import app.common3.BackgroundInitializer;
import app.common3.AppLogs;

/**
 * Siapkan capture bila izin sudah diberikan.
 *
 */

public class CaptureLauncher {

    /**
     * activity is used only for the permission check and context only for the warm-up.
     */
    public static void launchCapture(Activity activity, Context context) {
        if (VerifikasiCapturePermissionActivity.hasCameraPermission(activity)) {
            BackgroundInitializer backgroundInitializer = new BackgroundInitializer();
            backgroundInitializer.warmUpInBackground(context);
        } else {
            AppLogs.LOG.debug("no permission");
        }
    }
}
