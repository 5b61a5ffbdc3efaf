// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which the registry does not serve; records nothing.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection unchanged. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
