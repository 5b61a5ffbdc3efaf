/*
 * Loads one decrypted local file into exoPlayer and starts playback. It then resets the article
 * progress to "0:00" with the action "start_play" and reports the current selection to the
 * callback. Any exception is logged and swallowed.
 */
package com.eltezo.businessweek.reader.service

import android.net.Uri
import android.util.Log

import androidx.media3.common.MediaItem

import java.io.File

internal fun AudioPlaybackService.playOnMainThreadBlock(decryptedFile: File) {
    try {
        val decryptedUri = Uri.fromFile(decryptedFile)
        val mediaItem = MediaItem.fromUri(decryptedUri)

        // 設置媒體項並開始播放
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.play()

        articleEventProgress = "0:00"
        articleActionType = "start_play"

        // 通知回呼目前播放的文章
        this.audioPlayerServiceCallback?.run {
            // If no item is selected, the action is still sent, with an empty id and type.
            sendArticleAction(itemId = getCurrentSelectItem()?.id ?: "", itemType = getCurrentSelectItem()?.type ?: "")
        }

    } catch (e: Exception) {
        Log.d("AudioPlaybackService", "播放失敗: ${e.message}", e)
    }
}
