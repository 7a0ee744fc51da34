/*
 * Sends analytics events to Firebase Analytics. Sign-up and login use Firebase's predefined events
 * with its method parameter, while feature views and user actions use the custom event and
 * parameter names from Analytics.Event and Analytics.Param. Each call builds a fresh Bundle and
 * logs it straight away.
 */
package id.go.evrazo.smartcity.jaki.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class FirebaseAnalyticsImpl extends AbstractAnalytics {
    private static final Logger logger = LoggerFactory.getLogger(FirebaseAnalyticsImpl.class);

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsImpl(Context context) {
        // The base class keeps the application context for resource lookups, not the context
        // passed in.
        super(context.getApplicationContext());
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void trackSignUp(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    @Override
    public void trackLogin(String method) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, method);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    @Override
    public void trackShowFeature(String feature) {
        Bundle bundle = new Bundle();
        bundle.putString(Param.FEATURE_NAME, feature);
        firebaseAnalytics.logEvent(Event.SHOW_FEATURE, bundle);
    }

    @Override
    public void trackAction(String actionCategory, String actionName) {
        Bundle bundle = new Bundle();
        // Category and name travel in a single user_action event as two separate parameters.
        bundle.putString(Param.ACTION_CATEGORY, actionCategory);
        bundle.putString(Param.ACTION_NAME, actionName);
        firebaseAnalytics.logEvent(Event.USER_ACTION, bundle);
    }
}
