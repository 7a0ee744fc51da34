package id.go.evrazo.smartcity.jaki.common.analytics;

import android.content.Context;

/**
 * To track user event such as show feature and specific action(s)
 */
public interface Analytics {

    /**
     * Values passed as the method argument to trackSignUp and trackLogin.
     */
    public static final String METHOD_GOOGLE = "google";
    public static final String METHOD_JAKI = "jaki";
    public static final String METHOD_JAKPOTRET = "jakpotret";

    /**
     * Custom event names logged by trackShowFeature and trackAction.
     */
    final static class Event {

        public static final String SHOW_FEATURE = "show_feature";
        public static final String USER_ACTION = "user_action";
    }

    /**
     * Parameter keys attached to those custom events.
     */
    final static class Param {

        // Can use for general purpose
        public static final String FEATURE_NAME = "feature_name";
        public static final String ACTION_CATEGORY = "action_category";
        public static final String ACTION_NAME = "action_name";
    }

    /**
     * Track signup
     * @param method method string literal
     */
    void trackSignUp(String method);

    /**
     * Track sign in
     * @param method method string literal
     */
    void trackLogin(String method);

    /**
     * Track when user open a screen
     * @param resId
     */
    void trackShowFeature(int resId);

    void trackShowFeature(String feature);

    /**
     * Track user action. By default will be logged as 'user_action' event
     *
     * @param actionCategory
     * @param actionName
     */
    void trackAction(int actionCategory, int actionName);

    void trackAction(String actionCategory, String actionName);


    /**
     * Default factory. Every caller gets the Firebase-backed implementation, never NopAnalytics.
     */
    static Analytics newInstance(Context context) {
        return new FirebaseAnalyticsImpl(context);
    }

}
