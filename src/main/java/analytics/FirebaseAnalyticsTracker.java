/*
 * Implements Analytics on Firebase Analytics. Each method fills a new Bundle with its arguments
 * and logs one standard Firebase event: select content, sign up or login. The Firebase instance is
 * fetched once in the constructor and reused for every later call.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FirebaseAnalyticsTracker implements Analytics {
    private static final Logger log = LoggerFactory.getLogger(FirebaseAnalyticsTracker.class);

    private final Context appContext;
    private final FirebaseAnalytics firebase;

    public FirebaseAnalyticsTracker(final Context appContext) {
        this.appContext = appContext.getApplicationContext();
        firebase = FirebaseAnalytics.getInstance(appContext);
    }

    @Override
    public void logSelectContent(final String itemId, final String contentType, final String itemScreen) {
        final Bundle params = new Bundle();
        // The item id is put without a check, so a null id goes into the bundle as it is.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        // A null or empty content type is left out, so logSelectContent("42", "", null) logs a
        // bundle holding only the item id.
        if (contentType != null && contentType.length() > 0)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        if (itemScreen != null && itemScreen.length() > 0)
            params.putString("item_screen", itemScreen);

        firebase.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    public void logSignUp(final String method) {
        final Bundle params = new Bundle();
        // method goes in without a check, the same as in logLogin below.
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        firebase.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
    }

    @Override
    public void logLogin(final String method) {
        final Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        firebase.logEvent(FirebaseAnalytics.Event.LOGIN, params);
    }
}
