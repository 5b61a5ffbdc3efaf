package com.common.updatelibrary

import android.content.Context
import android.util.Log
import java.io.InputStream

/**
 * 負責管理 res/raw 資料夾下資源檔案的類別。
 */
class RawResourceManager(
    private val context: Context           // 建構子注入 Context
) {
    private val TAG = "RawResourceManager"
    // 用於快取資源 ID，因為 ID 在編譯時就固定了，反覆查詢浪費效能
    private val resIdCache = mutableMapOf<String, Int>()

    /**
     * 取得資源 ID (帶 Log 警告)
     * @param fileName 檔名 (e.g., "my_file.txt")
     * @return 資源 ID (如果找不到則回傳 0)
     */
    private fun getCachedId(fileName: String = "erp_appversion_config.json"): Int {
        // 1. 切割檔名與副檔名
        // 如果傳進來是 "talk_msg.txt"，我們要去 raw 找 "talk_msg" 這個名字
        val rawName = fileName.substringBeforeLast(".")

        // 2. 檢查快取 (效能優化)
        return resIdCache.getOrPut(rawName) {
            // 3. 透過資源名稱取得 ID (0 代表找不到)
            val id = context.resources.getIdentifier(
                rawName,
                "raw",
                context.packageName
            )

            // 4. 如果找不到，印出警告 Log
            if (id == 0) {
                Log.w(TAG, "警告: 找不到資源名稱: $fileName")
            }

            // A missing name caches 0 too, so later calls return 0 without another lookup or
            // warning.
            id
        }
    }

    // region 公開的 API

    /**
     * 從 raw 資料夾讀取純文字 (String)。
     * 適用於 JSON, XML, TXT 等格式。
     *
     * @param fileName 檔名 (例如 "my_json_config.json")
     * @return 檔案內容字串，若讀取失敗或不存在則回傳 null
     */
    fun readRawTextByName(fileName: String): String? {
        // Only the part before the last dot is used, so "a.json" and "a.txt" both resolve to raw
        // resource "a".
        val id = getCachedId(fileName)
        if (id == 0) return null

        return try {
            // 使用 `use` 確保流在使用完畢後自動關閉
            context.resources.openRawResource(id).use { stream ->
                // 以 UTF-8 將 InputStream 轉換成 Reader 後直接讀取全文
                // buffered 包裝可以提升大檔案的讀取效能
                stream.reader(Charsets.UTF_8).buffered().readText()
            }
        } catch (e: Exception) {
            // Any open or decode failure becomes null, the same result as a missing resource.
            Log.e(TAG, "讀取資源 '$fileName' 失敗: ${e.message}")
            null
        }
    }

    /**
     * 從 raw 資料夾讀取檔案的 InputStream。
     * 適合用於已知或未知的檔案大小。
     *
     * @param fileName 檔名 (例如 "my_data_file")
     * @return 檔案的 InputStream，如果找不到資源則回傳 null。
     */
    fun openRawStreamByName(fileName: String): InputStream? {
        val id = getCachedId(fileName)
        return if (id != 0) {
            // The caller owns this stream and must close it.
            context.resources.openRawResource(id)
        } else {
            null
        }
    }
}
