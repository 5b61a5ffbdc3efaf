/*
 * Queries the MediaStore files table for images or videos, newest first, and turns each row into a
 * MediaFileInfo. The query runs on the IO dispatcher. The cursor walk and the duration and path
 * lookups run back on the main dispatcher, where the callback also gets the finished list. Rows
 * that throw while being read are skipped. If the query returns null, the callback is never
 * called.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.eltezo.businessweek.reader.newarch.utils.FileUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPickerModel {
    companion object {
        /**
         * Both selection strings are built only from MediaStore constants and are passed without
         * selection arguments.
         */
        private const val VIDEO_SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        private const val PHOTO_SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        private const val VIDEO_LENGTH_FORMAT = "%d:%02d" // 分:秒
        /**
         * From Android Q the external volume is named by the MediaStore constant. Older versions
         * use the literal volume name.
         */
        private val MEDIA_URI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else MediaStore.Files.getContentUri("external")
        private val PROJECTION = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.PARENT,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE
        )
        private val ORDER_BY = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
    }

    fun loadMediaFile(context: Context, pickMode: MediaPickMode, callback: (List<MediaFileInfo>) -> Unit) {
        // A new scope is made on every call, so nothing in this class cancels the load.
        CoroutineScope(Dispatchers.Main).launch {
            val cursor = withContext(Dispatchers.IO) {
                val selectionBundle = if(pickMode == MediaPickMode.PHOTO) PHOTO_SELECTION else VIDEO_SELECTION
                context.contentResolver.query(MEDIA_URI, PROJECTION,
                    selectionBundle, null, ORDER_BY )
            }
            // use closes the cursor even when a row lookup or the callback throws.
            cursor?.use {
                val colIdxPos = it.getColumnIndex(MediaStore.Files.FileColumns._ID)
                val colTypePos = it.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val mediaFiles = mutableListOf<MediaFileInfo>()
                while (it.moveToNext()) {
                    try {
                        val mediaUri = ContentUris.withAppendedId(MEDIA_URI, it.getLong(colIdxPos))
                        val mediaType = it.getInt(colTypePos)
                        var videoDur = 0L
                        var videoDurStr = ""
                        if(pickMode == MediaPickMode.VIDEO) {
                            // Only video mode computes a duration. A 125000 ms clip gives 125 s
                            // and the text 2:05, while photos keep 0 and an empty string.
                            videoDur = FileUtil.getVideoLength(context, mediaUri) / 1000 //秒
                            videoDurStr = String.format(VIDEO_LENGTH_FORMAT, videoDur / 60, videoDur % 60)
                        }
                        val mediaFilePath = FileUtil.getRealPathFromUri(context, mediaUri)
                        // The File is null when no real path is found for the URI. Every item
                        // starts with its flag set to false.
                        mediaFiles.add(MediaFileInfo(mediaType, mediaUri.toString(), false, videoDurStr, mediaFilePath?.let { File(it) }, videoDur))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                callback(mediaFiles)
            }
        }
    }
}
