/*
 * Declares how features obtain Intents for the app's screens without referring to the Activity
 * classes directly. Most methods need only a Context. The event detail and report detail intents
 * also take the id of the item to open.
 */
package app.feature;

import android.content.Context;
import android.content.Intent;

public interface IntentFactory {
    Intent getMainIntent(Context context) ;
    Intent getHomeReturnIntent(Context context);
    Intent getHomeIntent(Context context);

    Intent getVerifyIdIntent(Context context);
    Intent getHomeRootIntent(Context context);

    /**
     * The parameter is named self here, but it is used as a plain Context like the others.
     */
    Intent getEventMainIntent(Context self);
    Intent getEventDetailIntent(Context context, String eventId);

    Intent getMyReportsIntent(Context context);
    Intent getReportDetailIntent(Context context, String reportId);
    Intent getNewReportIntent(Context context);
    Intent getCheckPinIntent(Context context);
    Intent getEditProfileIntent(Context context);
    Intent getVaccineStatusIntent(Context context);
}
