// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase:firebase-analytics), which needs
// Play services. Analytics is a reporting service: events are kept in memory and logged, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
        public static final String SIGN_UP = "sign_up";
        public static final String LOGIN = "login";

        private Event() {
        }
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String CONTENT_TYPE = "content_type";
        public static final String METHOD = "method";

        private Param() {
        }
    }

    private static FirebaseAnalytics instance;

    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(name);
        }
        android.util.Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    /** The names of the events logged so far, oldest first. */
    public List<String> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
