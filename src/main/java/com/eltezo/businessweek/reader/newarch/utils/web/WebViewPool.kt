/*
 * Keeps a pool of NestedWebView instances so callers can reuse a web view instead of building one
 * each time. init fills the idle list with six views built over a MutableContextWrapper of the
 * application context, and must run first because both lists are lateinit. acquireWebView moves a
 * view from idle to using, or builds one when idle is empty, and points its wrapper at the
 * caller's context. recycleWebView detaches the view, points the wrapper back at the application
 * context and returns it to idle; a view not in the using list is destroyed instead.
 */
package com.eltezo.businessweek.reader.newarch.utils.web

import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.other.view.NestedWebView
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object WebViewPool {
    private const val TAG = "WebViewPool::"
    private lateinit var mIdleWebViewList: MutableList<NestedWebView>
    private lateinit var mUsingWebViewList: MutableList<NestedWebView>

    @JvmStatic
    fun init() {
        mIdleWebViewList = CopyOnWriteArrayList()
        mUsingWebViewList = ArrayList()
        val mutableContextWrapper = MutableContextWrapper(MyApplication.getContext())
        // A failed construction is only logged, so the pool can start with fewer than six views.
        for (i in 0 until 6) {
            try {
                val webView =
                    NestedWebView(mutableContextWrapper)

                mIdleWebViewList.add(webView)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.d("$TAG init webview failed.")
            }
        }
    }

    /**
     * 回收WebView 此方法必须在主线程执行!!
     * @param webView
     */
    @JvmStatic
    fun recycleWebView(webView: NestedWebView) {
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        // History is cleared on the view's message queue one second later, not right after the
        // unload call.
        webView.postDelayed({ webView.clearHistory() }, 1000)
        if (webView.parent != null) {
            (webView.parent as ViewGroup).removeView(webView)
        }
        // Only views handed out by acquireWebView are pooled again; any other view is torn down
        // and must not be used afterwards.
        if (mUsingWebViewList.contains(webView)) {
            mUsingWebViewList.remove(webView)
            (webView.context as MutableContextWrapper).baseContext = MyApplication.getContext()
            mIdleWebViewList.add(webView)
        } else {
            webView.settings.javaScriptEnabled = false
            webView.removeAllViews()
            webView.destroy()
        }
    }

    /**
     * 获取WebView
     * @param context
     * @return
     */
    @JvmStatic
    fun acquireWebView(context: Context): NestedWebView {
        val webView: NestedWebView
        if (mIdleWebViewList.size > 0) {
            // Views are taken from the front of the idle list, so the oldest idle view is reused
            // first.
            webView = mIdleWebViewList.removeAt(0)
            (webView.context as MutableContextWrapper).baseContext = context
            mUsingWebViewList.add(webView)
        } else {
            val mutableContextWrapper = MutableContextWrapper(context)

            webView =
                NestedWebView(mutableContextWrapper)

            // A view built here still enters the using list, so recycling it later adds it to idle
            // and the pool can grow past six.
            mUsingWebViewList.add(webView)
        }
        return webView
    }


}
