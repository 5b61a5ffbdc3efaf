// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which the registry does not serve; records nothing.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    /** Enqueues the call as it is. */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
