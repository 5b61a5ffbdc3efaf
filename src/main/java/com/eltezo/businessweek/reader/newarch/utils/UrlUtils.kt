/*
 * Sorts an incoming link into outcomes and, for qualifying links, asks a remote endpoint to
 * resolve a URL carried in its query string. processAndFetch runs three checks in order: host
 * against the target domain, path against a target segment, then a query parameter. Each failed
 * check ends in a different ApiCallback method. A valid parameter goes to performGetApiCall, which
 * sends an asynchronous GET through the shared client, parses the JSON reply into ApiResponse, and
 * delivers the result on the main thread.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object UrlUtils {

    private const val TAG = "UrlUtils"
    /**
     * One client is shared by every request, so OkHttp's connection pool and dispatcher threads
     * are reused across calls.
     */
    private val client = OkHttpClient()

    /**
     * Checks that fail before the request report synchronously on the caller's thread. Results of
     * the network call arrive later on the main thread.
     */
    interface ApiCallback {
        fun onSuccess(extractedUrl: String)
        fun onIgnore()
        fun onOriginalUrl(url: String)
        fun onError(message: String)
    }

    /**
     * The alternates let Gson accept each key in three casings. Only url is read afterwards.
     */
    data class ApiResponse(
        @SerializedName(value = "Message", alternate = ["message", "MESSAGE"]) val message: String,
        @SerializedName(value = "Code", alternate = ["code", "CODE"]) val code: String,
        @SerializedName(value = "Url", alternate = ["url", "URL"]) val url: String
    )

    /**
     * Because callback sits among defaulted parameters, Java callers can drop defaulted arguments
     * only from the right. The shortest Java form still needs targetDomain, targetSegment and
     * callback.
     */
    @JvmStatic @JvmOverloads
    fun processAndFetch(
        inputUrl: String?,
        targetDomain: String = "links.example",
        targetSegment: String = "downloadBWApp",
        callback: ApiCallback,
        paramKey: String = "content",
        apiBaseUrl: String = "https://cdn.example/apis/utils/drainage"
    ) {
        if (inputUrl.isNullOrEmpty()) {
            callback.onError("URL 為空")
            return
        }

        try {
            val uri = Uri.parse(inputUrl)
            // A URI with no host becomes an empty string, so the comparison below needs no null
            // check.
            val host = uri.host?.lowercase() ?: ""
            val target = targetDomain.lowercase()

            // 1. 網域判定
            val isDomainMatch = host == target || host.endsWith(".$target")
            // With target "links.example", the host "a.links.example" matches through the dot
            // suffix, while "xlinks.example" does not.
            if (!isDomainMatch) {
                callback.onError("非目標網域")
                return
            }

            // 2. 路徑判定
            val pathSegments = uri.pathSegments
            // The segment may sit at any depth and ignores case, so "/x/DownloadBWApp/y" counts.
            val hasTargetSegment = pathSegments.any { it.equals(targetSegment, ignoreCase = true) }

            if (!hasTargetSegment) {
                callback.onOriginalUrl(inputUrl)
                return
            }

            // 3. 參數抓取與驗證
            val contentParam = uri.getQueryParameter(paramKey)

            // getQueryParameter has already percent-decoded the value. It must still pass
            // URLUtil.isValidUrl, otherwise the link is ignored rather than treated as an error.
            if (!contentParam.isNullOrEmpty() && URLUtil.isValidUrl(contentParam)) {
                performGetApiCall(apiBaseUrl, contentParam, callback)
            } else {
                callback.onIgnore()
            }

        } catch (e: Exception) {
            // This also catches the encoding exception declared by performGetApiCall.
            callback.onError("解析異常: ${e.message}")
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun performGetApiCall(apiBaseUrl: String, value: String, callback: ApiCallback) {
        val encodedValue = URLEncoder.encode(value, "UTF-8")
        val urlWithParams = "$apiBaseUrl?bwUrl=$encodedValue&redirect=false"

        val request = Request.Builder()
            .url(urlWithParams)
            .get()
            .build()

        // 監控入口：使用 FirebasePerfOkHttpClient.enqueue 包裝
        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : okhttp3.Callback {
            // This runs on an OkHttp background thread, so the error is handed to sendError
            // instead of calling the callback directly.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                sendError(callback, "網路請求失敗: ${e.message}")
            }

            override fun onResponse(call: okhttp3.Call, response: Response) {
                response.use { // 確保網路資源自動關閉
                    if (response.isSuccessful) {
                        val responseBody = response.body?.string()
                        try {
                            val apiRes = Gson().fromJson(responseBody, ApiResponse::class.java)
                            // A parsed reply still counts as a failure unless its url field looks
                            // like a valid URL.
                            if (URLUtil.isValidUrl(apiRes.url)) {
                                sendSuccess(callback, apiRes.url)
                            } else {
                                sendError(callback, "JSON 中找不到 url 欄位")
                            }
                        } catch (e: Exception) {
                            sendError(callback, "JSON 解析出錯: ${e.message}")
                        }
                    } else {
                        // Non-2xx replies report only the HTTP status code. The body is not read.
                        sendError(callback, "伺服器錯誤代碼: ${response.code}")
                    }
                }
            }
        })
    }

    // --- 線程安全區 ---
    private fun sendSuccess(callback: ApiCallback, url: String) { Handler(Looper.getMainLooper()).post { callback.onSuccess(url) } }
    /**
     * Like sendSuccess, this posts to the main looper so callback code may touch views.
     */
    private fun sendError(callback: ApiCallback, msg: String) { Handler(Looper.getMainLooper()).post { callback.onError(msg) } }
}
