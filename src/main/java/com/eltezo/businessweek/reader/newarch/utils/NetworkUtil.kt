/*
 * Reports whether the active network is connected or connecting, and returns false when the
 * service or an active network is missing.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val ni = cm?.activeNetworkInfo
        return ni?.let { it.isConnectedOrConnecting ?: false } ?: false
    }
}
