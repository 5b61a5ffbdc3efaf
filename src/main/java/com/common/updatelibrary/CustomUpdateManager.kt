/*
 * Decides whether the installed app version is behind a required or a suggested version read from
 * a JSON config, and hands the result to a WebView page. getForceUpdate drives the flow. It calls
 * the source-based checkUpdate, which reads the JSON over an instrumented HttpURLConnection or
 * from a bundled raw resource, parses it with Gson and compares dotted versions. It then packs the
 * status, the config fields, the local version and a store URL into JSON and passes it to
 * window.setForceUpdate on the UI thread. A second checkUpdate overload fetches the config through
 * apiService instead. Failures are turned into UpdateStatus.ERROR with a null config rather than
 * thrown.
 */
package com.common.updatelibrary

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.webkit.WebView
import com.eltezo.businessweek.reader.R
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CustomUpdateManager {

    /**
     * Only the checkUpdate overload that takes a String URL uses this.
     */
    private val apiService = CustomUpdateRetrofitClient.appUpdateService
    private const val TAG = "AppUpdateManager"

    /**
     * Java code cannot call a suspend function, so this starts getForceUpdate in a new
     * main-dispatcher scope and returns at once.
     */
    @JvmStatic
    fun getForceUpdateForJava(activity: Activity,webView:WebView,targetUrl:String) {
        CoroutineScope(Dispatchers.Main).launch {
            getForceUpdate(activity,webView,targetUrl)
        }

    }
    suspend fun getForceUpdate(activity: Activity, webView: WebView,targetUrl:String) {
        val result =  checkUpdate(activity,CustomUpdateSource.Network(targetUrl))
        Log.d("test","getForceUpdate: ${result.first}, ${result.second}")

        // The status name is sent in lower case, so FORCE_UPDATE reaches the page as
        // "force_update".
        val mode = result.first.name.lowercase()
        // When the config is null, each field falls back to an empty string, so the payload holds
        // no nulls.
        val payload = CustomUpdatePayload(
            suggestUpdateVersion = result.second?.suggestUpdateVersion?:"",
            forceUpdateVersion = result.second?.forceUpdateVersion?:"",
            messages = result.second?.messages?:CustomUpdateMessages("","",""),
            configVersion = result.second?.configVersion?:"",
        )
        val version = getLocalVersionName(activity)
        val first = result.second?.suggestUpdateVersion?:0
        val notice_url = "https://play.google.com/store/apps/details?id=com.example.app"
        val updateInfoJson = CustomUpdateJson(
            payload = payload,
            result = mode,
            updateUrl = notice_url,
            localVersion = version
        )
        val destString = Gson().toJson(updateInfoJson)
        // On ERROR the page gets window.setForceUpdate("") instead of the JSON document.
        if (result.first==UpdateStatus.ERROR){
            sendForceUpdateDataToWeb(activity,webView,"")
        }else{
            sendForceUpdateDataToWeb(activity,webView,destString)
        }
    }

    // 回傳型別：Pair<UpdateStatus, Config?>
    suspend fun checkUpdate(context: Context, jsonUrl: String): Pair<UpdateStatus, AppConfig?> = withContext(Dispatchers.IO) {
        // A null config from fetchRemoteVersionInfo covers both a non-2xx response and a request
        // or parse exception; both end as ERROR.
        try {
            // 1. 取得本地版本
            val localVersion = getLocalVersionName(context)
            Log.d(TAG, "Local Version: $localVersion")

            // 2. 抓取遠端設定與版本
            val config = fetchRemoteVersionInfo(jsonUrl)
                ?: return@withContext Pair(UpdateStatus.ERROR, null) // 網路或解析失敗

            val remoteForce = config.forceUpdateVersion
            val remoteSuggest = config.suggestUpdateVersion
             // The force threshold is checked first, so a version below both thresholds reports
             // FORCE_UPDATE. With force 1.3.0 and suggest 1.5.0, local 1.2.0 gives FORCE_UPDATE,
             // 1.4.0 gives SUGGEST_UPDATE and 1.5.0 gives NORMAL.
             val status = when {
                isVersionLessThan(localVersion, remoteForce) -> UpdateStatus.FORCE_UPDATE
                isVersionLessThan(localVersion, remoteSuggest) -> UpdateStatus.SUGGEST_UPDATE
                else -> UpdateStatus.NORMAL
            }

            // 將狀態與 Config 打包回傳
            Pair(status, config)

        } catch (e: Exception) {
            Log.e(TAG, "Update check failed: ${e.message}", e)
            Pair(UpdateStatus.ERROR, null) // 發生例外，回傳錯誤狀態與 null config
        }
    }

    /**
     * Returns the deserialized body on success. It returns null after logging the code and error
     * body on an unsuccessful response, and null on any exception thrown by the call.
     */
    private suspend fun fetchRemoteVersionInfo(urlString: String): AppConfig? {
        return try {
            val response = apiService.getConfig(urlString)
            Log.d(TAG, "實際請求的 URL 是: ${response.raw()}")
            if (response.isSuccessful) {
                // 回傳解析好的 AppConfig 物件
                response.body()
            } else {
                val errorDetail = response.errorBody()?.string() ?: "Unknown error"
                Log.e(TAG, "HTTP Error: ${response.code()}, Detail: $errorDetail")
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Network/Serialization Error: ${e.message}", e)
            null
        }
    }

    /**
     * Gives "1.0.0" when versionName is null or the package is not found, so version comparison
     * always receives a string.
     */
    fun getLocalVersionName(context: Context): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName ?: "1.0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            "1.0.0"
        }
    }

    /**
     * Compares the versions numerically part by part, padding the shorter one with zeros and
     * reading non-numeric parts as 0. "1.9" vs "1.10" is true because 9<10, "1.2" vs "1.2.1" is
     * true because 0<1, and equal versions give false. An empty threshold splits to [0], so an
     * ordinary version is not below it.
     */
    private fun isVersionLessThan(versionA: String, versionB: String): Boolean {
        val aParts = versionA.split(".").map { it.toIntOrNull() ?: 0 }
        val bParts = versionB.split(".").map { it.toIntOrNull() ?: 0 }
        val max = maxOf(aParts.size, bParts.size)
        for (i in 0 until max) {
            val a = aParts.getOrElse(i) { 0 }
            val b = bParts.getOrElse(i) { 0 }
            if (a < b) return true
            if (a > b) return false
        }
        return false
    }


    // 回傳型別：Pair<UpdateStatus, Config?>
    suspend fun checkUpdate(context: Context, source: CustomUpdateSource): Pair<UpdateStatus, AppConfig?> = withContext(
        Dispatchers.IO) {
        val rawResourceManager = RawResourceManager(context)
        try {
            // 1. 取得本地版本名稱
            val localVersion = getLocalVersionName(context)
            Log.d("UpdateCheck", "本地版本: $localVersion")

            // 2. 依來源取得 JSON 字串
            val jsonString = when (source) {
                // 來源是 Network: 執行網路抓取
                is CustomUpdateSource.Network -> fetchRemoteJsonString(source.url)

                // 來源是 RawResource: 從 Android 資源檔抓取
                is CustomUpdateSource.RawResource -> {
                    try {
                        // A failed read yields null, which the blank check below turns into ERROR.
                        val inputStream = context.resources.openRawResource(R.raw.erp_appversion_config)
                        inputStream.use { it.bufferedReader().readText() }
                    } catch (e: Exception) {
                        Log.e("2B_Support", "無法讀取 Library 資源: ${e.message}")
                        null
                    }
                }
            }

            // Null or blank text from either source stops here as ERROR before Gson sees it.
            if (jsonString.isNullOrBlank()) {
                return@withContext Pair(UpdateStatus.ERROR, null)
            }

            // 3. 解析 JSON
            val config = parseConfig(jsonString)
                ?: return@withContext Pair(UpdateStatus.ERROR, null)

            // 4. 比較版本
            val remoteForce = config.forceUpdateVersion
            val remoteSuggest = config.suggestUpdateVersion

            // Uses the same precedence as the other overload: the force threshold wins over the
            // suggest threshold.
            val status: UpdateStatus = if ( isVersionLessThan(localVersion,remoteForce)) {
                UpdateStatus.FORCE_UPDATE
            } else if (isVersionLessThan(localVersion,remoteSuggest)) {
                UpdateStatus.SUGGEST_UPDATE
            } else {
                UpdateStatus.NORMAL
            }

            // 5. 將最終結果打包成 Pair<UpdateStatus, Config?> 回傳
            return@withContext Pair(status, config)

        } catch (e: Exception) {
            Log.e("UpdateCheck", "更新檢查失敗: ${e.message}", e)
            return@withContext Pair(UpdateStatus.ERROR, null)
        }
    }

    // 輔助函式：專門負責網路請求
    private fun fetchRemoteJsonString(urlString: String): String? {
        // ⚠️ 網路請求必須在 IO Dispatcher 中執行
        return try {
            val url = URL(urlString)
            // The connection is wrapped for Firebase Performance Monitoring so that the request is
            // traced. Connecting and reading each time out after 10 seconds.
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            try {
                connection.requestMethod = "GET"
                connection.connectTimeout = 10000
                connection.readTimeout = 10000

                // Only 200 counts as success; any other code, including other 2xx codes, returns
                // null. The finally block disconnects on every path.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } else {
                    Log.e("UpdateCheck", "HTTP 錯誤代碼: ${connection.responseCode}")
                    connection.errorStream?.close()
                    null
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.e("UpdateCheck", "網路請求異常: ${e.message}")
            null
        }
    }

    // 使用 Gson 解析設定
    private fun parseConfig(jsonString: String?): AppConfig? {
        return try {
            val gson = Gson()
            // Malformed JSON makes Gson throw, and the catch below turns that into a null config.
            val config = gson.fromJson(jsonString, AppConfig::class.java)
            config
        } catch (e: Exception) {
            Log.e("UpdateCheck", "Gson 解析失敗: ${e.message}")
            null
        }
    }

    private fun sendForceUpdateDataToWeb(activity: Activity, webView: WebView, jsonString: String) {
        // Gson encodes the text as a quoted, escaped JSON string literal, so {"a":1} becomes
        // "{\"a\":1}". The page function therefore receives a string to parse, not an object.
        val escapedJsonString = Gson().toJson(jsonString)
        val javascriptCode = "javascript:window.setForceUpdate(${escapedJsonString})"
        // evaluateJavascript must run on the UI thread, so the call is posted there whichever
        // thread calls this method.
        activity.runOnUiThread {
            webView.evaluateJavascript(javascriptCode, null)
        }
    }

    /**
     * 數據來源類：用於區分網路請求或本地資源讀取
     */
    sealed class CustomUpdateSource {
        data class Network(val url: String) : CustomUpdateSource()
        data class RawResource(val fileName: String) : CustomUpdateSource()
    }
}
