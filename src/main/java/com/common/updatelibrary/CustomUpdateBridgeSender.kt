package com.common.updatelibrary

import android.content.Context
import android.util.Log
import android.webkit.WebView
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Utility class to directly interact with the WebView.
 */
object CustomUpdateBridgeSender {
    private val gson = Gson()
    private const val TAG = "UpdateBridgeSender"



    /**
     * Executes the update check and then injects the result into the WebView.
     */
    fun checkAndUpdateWeb(
        context: Context,
        webView: WebView,
        configUrl: String,
        jsHandlerFunctionName: String = "handleAppEvent"
    ) {
        // The coroutine runs on the main dispatcher, so sendDataToWeb is normally reached on the
        // UI thread and takes its direct branch when the WebView is attached.
        CoroutineScope(Dispatchers.Main).launch {
            val (status, config) = CustomUpdateManager.checkUpdate(context, configUrl)

            val jsonString = createBridgeJson(context, configUrl)

            sendDataToWeb(webView, jsonString, jsHandlerFunctionName)
        }
    }

    /**
     * A null config yields empty strings for every field, so the web side always receives the full
     * key set.
     */
    private suspend fun createBridgeJson(context: Context, configUrl: String): String {
        val source =
            CustomUpdateManager.CustomUpdateSource.Network(
                configUrl
            )
        val (status, config) = CustomUpdateManager.checkUpdate(context, source)
        Log.d("test","getForceUpdate: ${status}, ${config}")
        // Missing config values are sent as empty strings
        val payload = CustomUpdatePayload(
            suggestUpdateVersion = config?.suggestUpdateVersion ?: "",
            forceUpdateVersion = config?.forceUpdateVersion ?: "",
            messages = config?.messages ?: CustomUpdateMessages("", "", ""),
            configVersion = config?.configVersion ?: ""
        )
        // result is the status enum name lowercased; a constant named FORCE_UPDATE becomes
        // "force_update".
        val jsData = CustomUpdateJson(
            result = status.name.lowercase(),
            localVersion = CustomUpdateManager.getLocalVersionName(context),
            payload = payload,
            updateUrl = "https://play.google.com/store/apps/details?id=com.example.app"
        )

        // The event default is set by the constructor, so it is always serialized.
        return gson.toJson(jsData)
    }

    /**
     * Directly injects a JSON string into the WebView's global JavaScript callback function.
     * @param webView The WebView instance to target.
     * @param jsonString The JSON string containing the data.
     * @param jsHandlerFunctionName The name of the global JS function to call.
     */
    fun sendDataToWeb(webView: WebView, jsonString: String, jsHandlerFunctionName: String) {
        // Escape the JSON string so it can be safely embedded in a JS function call string
        val escapedJsonString = jsonString
            .replace("\\", "\\\\") // Escape backslashes first
            .replace("\"", "\\\"") // Escape double quotes
            .replace("'", "\\'") // Escape single quotes (the literal is single-quoted)
            .replace("\n", "\\n") // Escape line terminators
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")

        // The JS function receives JSON text, not an object. Backslashes are escaped first,
        // otherwise the backslashes added by the later replacements would be doubled. For example,
        // x"y becomes x\"y.
        val jsCode = "javascript:window.$jsHandlerFunctionName('$escapedJsonString')"

        // Run on main thread as WebView operations must be executed on the UI thread
        if (webView.handler == null || webView.handler.looper == null || webView.handler.looper.thread !== Thread.currentThread()) {
            // The post runs the script after the current UI work, or on the UI thread once the
            // view is attached.
            webView.post {
                webView.evaluateJavascript(jsCode) { result ->
                    Log.d(TAG, "sendDataToWeb: $result")
                }
            }
        } else {
            webView.evaluateJavascript(jsCode) { result ->
                Log.d(TAG, "sendDataToWeb: $result")
            }
        }

        // In the posted branch, this logs before the script has run.
        Log.d(TAG, "Sent to Web: $jsCode")
    }
}
