/*
 * Receives an alert broadcast and only writes a debug log line; it reads neither the context nor
 * the intent, and either may be null.
 */
package com.eltezo.businessweek.reader.newarch.domain.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.orhanobut.logger.Logger

class RegularAlertReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("RegularAlertReceiver onReceive")
    }
}
