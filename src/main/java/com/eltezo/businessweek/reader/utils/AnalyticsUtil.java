/*
 * Logs a named Firebase Analytics event with its parameter bundle, fetching the FirebaseAnalytics
 * instance for the given context on each call.
 */
package com.eltezo.businessweek.reader.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * FirebaseAnalytics 工具類
 */
public final class AnalyticsUtil {

    public static void sendEvent(Context context, String event, Bundle params){
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(event, params);
    }
}
