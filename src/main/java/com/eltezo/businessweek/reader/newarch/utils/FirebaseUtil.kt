/*
 * Wraps Firebase Analytics event logging and Crashlytics custom keys behind static calls. init
 * must run first: both handles are lateinit, so any other method throws
 * UninitializedPropertyAccessException before it. Every public sender builds a Bundle and routes
 * it through sendEvent.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.content.Context
import android.os.Bundle
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.utils.CookiesValueUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

object FirebaseUtil {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mFirebaseCrashlytics: FirebaseCrashlytics

    @JvmStatic
    fun init(context: Context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseCrashlytics = Firebase.crashlytics
    }

    @JvmStatic
    private fun sendEvent(eventName: String, bundle: Bundle?) {
        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun sendPlayTTS() {
        sendEvent("article_play", Bundle())
    }

    /**
     * The event name is built from where, e.g. home becomes home_share.
     */
    @JvmStatic
    fun sendShare(where: String, appName: String?) {
        val bundle = Bundle()
        bundle.putString("app_name", appName)
        sendEvent("${where}_share", bundle)
    }

    /**
     * The tab item name is used directly as the event name, with no parameters.
     */
    @JvmStatic
    fun sendTabBar(itemName: String) {
        sendEvent(itemName, Bundle())
    }

    @JvmStatic
    fun sendSearch(keyword: String?) {
        val bundle = Bundle()
        bundle.putString("search_term", keyword)
        sendEvent("search", bundle)
    }

    @JvmStatic
    fun getPoints(mode: String?) {
        val bundle = Bundle()
        // mode is attached only when it is non-null and non-empty; otherwise get_points is logged
        // with no parameters.
        if (!mode.isNullOrEmpty()) {
            bundle.putString("mode", mode)
        }
        sendEvent("get_points", bundle)
    }

    @JvmStatic
    fun setCrashlyticsWebPage(url: String, localStorageVal: String) {
        sendEvent("web_page", Bundle().apply {
            putString("url", url)
        })

        // Besides the web_page event, these keys are attached to later crash reports; user_id
        // falls back to N/A when no id is available.
        mFirebaseCrashlytics.setCustomKeys {
            key("url", url)
            key("localStorage", localStorageVal)
            key("isLaunchFromFdl", MyApplication.prefUtil.launchFromFdlStatus)
            key("isFirstOpen", MyApplication.prefUtil.first)
            key("isLogin", MyApplication.prefUtil.isLogin)
            key("user_id", CookiesValueUtil.getUserId() ?: "N/A")
        }
    }
}
