package common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import id.go.evrazo.smartcity.jaki.R;

/**
 * Opens the app's help page (the help_url setting) in the app that views links.
 */
public final class ExternalAppLauncher {
    private static final Logger LOG = LoggerFactory.getLogger(ExternalAppLauncher.class);

    public static void launch(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.help_url)));
        // The caller may pass the application context, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.warn("No app can open the help page", e);
        }
    }
}
