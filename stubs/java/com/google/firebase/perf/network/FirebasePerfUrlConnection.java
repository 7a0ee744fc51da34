// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (com.google.firebase:firebase-perf),
// which needs Play services. Performance traces are an analytics service: the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection unchanged; no network trace is recorded. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
