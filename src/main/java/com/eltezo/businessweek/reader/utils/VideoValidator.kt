/*
 * Checks a picked video against a duration limit and a size limit, then reports through a
 * listener. Callers create it with with(), chain the setters, and call validate() last. validate()
 * reads the size from the content provider and the duration from MediaMetadataRetriever. A value
 * that cannot be read counts as 0 and so passes. If a limit is exceeded, it shows a dialog and
 * then calls onFailed; otherwise it calls onSuccess with the Uri.
 */
package com.eltezo.businessweek.reader.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.appcompat.app.AlertDialog
import com.eltezo.businessweek.reader.R

/**
 * 影片驗證工具類
 * 用於驗證選取的影片是否超過時間與容量限制
 */
class VideoValidator private constructor(
    private val context: Context?,
    private val videoUri: Uri?
) {

    /**
     * A limit of 0, the default, turns that check off.
     */
    private var durationLimitMs: Long = 0
    private var sizeLimitMB: Long = 0
    private var listener: OnValidationListener? = null

    interface OnValidationListener {
        // 驗證通過，回傳影片 Uri
        fun onSuccess(uri: Uri)

        // 驗證被阻擋或發生錯誤
        fun onFailed()
    }

    companion object {
        @JvmStatic
        fun with(context: Context?, videoUri: Uri?): VideoValidator {
            return VideoValidator(context, videoUri)
        }
    }

    /**
     * 設定影片時長上限 (單位:毫秒)
     */
    fun setDurationLimit(durationLimitMs: Long): VideoValidator {
        this.durationLimitMs = durationLimitMs
        return this
    }

    /**
     * 設定檔案大小上限 (單位:MB)
     */
    fun setSizeLimit(sizeLimitMB: Long): VideoValidator {
        this.sizeLimitMB = sizeLimitMB
        return this
    }

    /**
     * 設定回調監聽器
     */
    fun setListener(listener: OnValidationListener?): VideoValidator {
        this.listener = listener
        return this
    }

    /**
     * 執行影片檢查並回傳結果
     */
    fun validate() {
        val currentContext = context
        val selectedUri = videoUri
        // Missing input fails at once, without showing the dialog.
        if (currentContext == null || selectedUri == null) {
            listener?.onFailed()
            return
        }

        var videoSize: Long = 0
        try {
            // query may return null, or the SIZE column may be absent; in either case the size
            // stays 0.
            currentContext.contentResolver.query(selectedUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (sizeIndex != -1) {
                        videoSize = cursor.getLong(sizeIndex)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val retriever = MediaMetadataRetriever()
        var videoDuration: Long = 0
        try {
            // 設定資料來源為影片 Uri
            retriever.setDataSource(currentContext, selectedUri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A non-numeric duration throws NumberFormatException, which the catch below handles,
            // and the duration stays 0.
            videoDuration = durationStr?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Releasing in finally frees the retriever even when setDataSource fails; any
                // error from release is ignored.
                retriever.release()
            } catch (ignored: Exception) {}
        }
        // Integer division truncates, so a 10.9 MB file counts as 10 and passes a 10 MB limit.
        val videoSizeInMB = videoSize / 1024 / 1024
        // The comparison is strict and applies only when the limit is positive, so a video exactly
        // at the limit passes.
        val exceedsDuration = videoDuration > durationLimitMs && durationLimitMs > 0
        val exceedsSize = videoSizeInMB > sizeLimitMB && sizeLimitMB > 0

        // 判斷是否通過驗證
        if (!exceedsDuration && !exceedsSize) {
            // 檔案未超過時間與容量時
            listener?.onSuccess(selectedUri)
        } else {
            // 異常狀況，顯示提示對話框
            showLimitDialog()
            // onFailed is called after the dialog is requested, even when the dialog was skipped
            // or failed to show.
            listener?.onFailed()
        }
    }

    /**
     * 顯示超過限制時的提示訊息
     */
    private fun showLimitDialog() {
        val currentContext = context ?: return

        try {
            // Activity 狀態檢查
            if (currentContext is Activity) {
                // A dialog cannot be attached to an Activity that is finishing or destroyed, so it
                // is skipped.
                if (currentContext.isFinishing || currentContext.isDestroyed) {
                    return
                }
            }

            val resources: Resources? = currentContext.resources
            resources ?: return

            // 資源檢查
            val messageFormat = resources.getString(R.string.pick_video_out_of_limit)
            val confirm = resources.getString(R.string.confirm)

            // 格式化顯示訊息
            val message = String.format(messageFormat, (durationLimitMs / 1000).toString(), sizeLimitMB.toString())
            // AppCompat's AlertDialog needs an AppCompat-themed context; a context without one
            // throws, and the catch below handles it.
            AlertDialog.Builder(currentContext)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(confirm) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
