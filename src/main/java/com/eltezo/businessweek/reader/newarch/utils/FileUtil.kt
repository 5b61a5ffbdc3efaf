/*
 * Helpers for media and files that are referenced by a Uri: they read a video's duration, resolve
 * a Uri to a filesystem path, copy content into the cache directory, create temp files and launch
 * the camera. Path resolution runs through getRealPathFromUriAboveApi19, which chooses a
 * MediaStore table or a direct path from the Uri's authority and scheme and hands the queries to
 * getDataColumn. createFileFromContentUri reads the display name first, then streams the bytes
 * through copyStreamToFile. takePhoto expects a file from createTempFile and wraps it with
 * getUriForFile, so the camera app can write into it once CAMERA permission is granted.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FileUtil {

    /**
     * Chunk size in bytes for copyStreamToFile; a larger file is copied in repeated reads of at
     * most this many bytes.
     */
    private const val BUFFER_SIZE = 4096

    /**
     * Pairs for createTempFile: the prefix is joined to a timestamp to form the file name, and the
     * extension ends it.
     */
    const val TEMP_IMAGE_PREFIX_PNG = "PNG"
    const val TEMP_IMAGE_PREFIX_JPEG = "JPEG"
    const val TEMP_IMAGE_EXTENSION_PNG = ".png"
    const val TEMP_IMAGE_EXTENSION_JPEG = ".jpg"

    /**
     * Minutes and zero-padded seconds, e.g. 2 and 5 give 2:05; minutes are not capped at 60.
     */
    const val VIDEO_LENGTH_TIME_FORMAT  = "%d:%02d"

    /**
     * Returns the duration in milliseconds, read from the media metadata. If the key is absent,
     * the !! throws NullPointerException, and a non-numeric value throws NumberFormatException.
     * The retriever is released in finally whether or not reading succeeds.
     */
    fun getVideoLength(context: Context, fileUri: Uri):Long{
        val mediaMetadataRetriever = MediaMetadataRetriever()
        return try {
            mediaMetadataRetriever.setDataSource(context, fileUri)
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } finally {
            mediaMetadataRetriever.release()
        }
    }

    fun getVideoLengthWithTimeFormat(context: Context, fileUri: Uri):String{
        val durationMs = getVideoLength(context, fileUri)

        // Integer division drops the sub-second part: 125500 ms gives 125 s, formatted as 2:05.
        // 3725000 ms gives 62:05, because hours are folded into minutes.
        val second = durationMs / 1000
        return VIDEO_LENGTH_TIME_FORMAT.format(second / 60, second % 60)
    }

    /**
     * Always delegates to the API 19+ resolver, which may return null when the Uri cannot be
     * mapped to a path.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        return getRealPathFromUriAboveApi19(context, uri)
    }

    /**
     * Android 4.4 以下版本
     * content://media/external/images/media/  根据这种Uri处理，直接读取 data
     *
     * @param context
     * @param uri
     * @return 路径
     */
    @Suppress("unused")
    private fun getRealPathFromUriBelowAPI19(context: Context, uri: Uri): String? {
        return getDataColumn(context, uri, null, null)
    }

    /**
     * Android 4.4及以上版本处理
     *
     * @param context
     * @param uri
     * @return 路径
     */
    private fun getRealPathFromUriAboveApi19(context: Context, uri: Uri): String? {
        // Stays null for any Uri shape that none of the branches handles.
        var filePath: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果 Uri 是 documentURI 例处理
            val documentId = DocumentsContract.getDocumentId(uri)
            if (isMediaDocument(uri)) {   // MediaProvider
                // Media document ids have the form type:id, e.g. image:42 gives type image and
                // queries the images table with _id=42; an id without a colon makes id[1] throw.
                val id = documentId.split(":").toTypedArray()
                val type = id[0]
                val selection = "_id=?"
                val selectionArgs = arrayOf(id[1])
                filePath = if ("image" == type) {
                    getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs)
                } else if ("video" == type) {
                    getDataColumn(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs)
                } else if ("audio" == type) {
                    getDataColumn(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs)
                } else {
                    null
                }
            } else if (isDownloadsDocument(uri)) {  // DownloadsProvider
                // The downloads document id is parsed as a number and appended to the public
                // downloads Uri; a non-numeric id makes valueOf throw NumberFormatException.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(documentId))
                filePath = getDataColumn(context, contentUri, null, null)
            } else if (isExternalStorageDocument(uri)) {  // ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split: Array<String?> =
                    docId.split(":").toTypedArray()
                val type = split[0]
                // Only the primary volume is mapped: primary:Download/a.jpg becomes the external
                // storage root plus /Download/a.jpg. Any other volume leaves filePath null.
                if ("primary".equals(type, ignoreCase = true)) {
                    // /storage/emulated/0/Download/TestCamera.jpg
                    filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            }
        } else {
            // 如果是 contentURI
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                // Plain content Uris go straight to the data-column query, while file Uris already
                // carry their path.
                filePath = getDataColumn(context, uri, null, null)
            } else if ("file" == uri.scheme) {
                // 如果是 fileURI
                filePath = uri.path
            }
        }
        return filePath
    }

    /**
     * 查询媒体數據庫
     *
     * @param context       上下文
     * @param uri           Uri
     * @param selection     過濾條件，類似于 where 字句 id = ?
     * @param selectionArgs 填充 selection 中占位符 ？
     * @return 路径
     */
    private fun getDataColumn(
        context: Context, uri: Uri,
        selection: String?, selectionArgs: Array<String>?
    ): String? {
        // Requests only the DATA column, which holds a filesystem path; the same column name is
        // used for the image, video and audio tables.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        // A null cursor skips to the final return null, and use closes the cursor even when the
        // block returns from inside.
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use {
            return try {
                // Only the first matching row is read. An empty result yields null, and a missing
                // column or a read error is caught and also yields null.
                if (it.moveToFirst()) {
                    val index = it.getColumnIndexOrThrow(projection[0])
                    it.getString(index)
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * @param uri Intent.ACTION_GET_CONTENT uri
     * @return 是否是media 類型的 URI
     */
    private fun isMediaDocument(uri: Uri): Boolean {

        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri Intent.ACTION_OPEN_DOCUMENT uri
     * @return 是否是外部存储文件（也就是sd卡）
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri Intent.ACTION_OPEN_DOCUMENT uri
     * @return 是否是download文件夹的文件
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * 取得 content 下的檔案
     */
    @JvmStatic
    fun createFileFromContentUri(context: Context, fileUri: Uri):File{
        // Any failure, including a null input stream at the !!, is caught and logged, and a File
        // with an empty path is returned instead of an exception.
        try {
            var targetName = ""
            // Takes the display name from the first row of the query; on an empty cursor getString
            // throws, which lands in the catch.
            context.contentResolver.query(fileUri, null, null, null)?.use {
                val nameIndex: Int = it.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                it.moveToFirst();
                targetName = it.getString(nameIndex);
            }

            Log.d("createFileFromContentUri","fileType: ${context.contentResolver.getType(fileUri)}")

            // 創建輸入流
            val inputStream = context.contentResolver.openInputStream(fileUri)!!

            // 建立目標檔案（只取檔名，避免路徑跳出快取目錄）
            val newFile = File(context.cacheDir, File(targetName).name)

            // 寫入內容
            copyStreamToFile(inputStream, newFile)

            // 關閉流
            inputStream.close()
            // The returned file sits in cacheDir under the source's display name, so copying
            // another Uri with the same name overwrites it.
            return newFile

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("createFileFromContentUri","Exception: $e")
            return File("")
        }
    }

    /**
     * 複製內容
     */
    private fun copyStreamToFile(inputStream: InputStream, outputFile: File) {
        // use closes both streams when the copy ends or fails, so the caller's input stream is
        // already closed on return.
        inputStream.use { input ->
            val outputStream = FileOutputStream(outputFile)
            outputStream.use { output ->
                val buffer = ByteArray(BUFFER_SIZE) // buffer size
                while (true) {
                    val byteCount = input.read(buffer)
                    // read returns -1 at end of stream; each pass writes between 0 and BUFFER_SIZE
                    // bytes.
                    if (byteCount < 0) break
                    output.write(buffer, 0, byteCount)
                }
                output.flush()
            }
        }
    }

    /**
     * The authority must match a FileProvider declared by the app, and the file must lie under
     * that provider's configured paths, or FileProvider throws IllegalArgumentException.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File, authority: String): Uri {
        return FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * Creates an empty file named prefix_millis, followed by random characters and the extension,
     * in the app's external files directory for type; when that directory is null, Java falls back
     * to the system temp directory. On failure it logs and returns a File with an empty path.
     */
    @JvmStatic
    fun createTempFile(context: Context, namePrefix: String,extension: String, type: String?): File {
        return try {
            File.createTempFile(
                "${namePrefix}_${System.currentTimeMillis()}",
                extension,
                context.getExternalFilesDir(type)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            File("")
        }
    }

    /**
     * Does nothing when external storage is not mounted. Accepts a Fragment or a FragmentActivity
     * and throws IllegalArgumentException for anything else. After CAMERA permission is granted,
     * it launches the capture intent and the result reaches resultLauncher; on denial it only
     * shows a toast.
     */
    @JvmStatic
    fun <T> takePhoto(target: T, authority: String, tempImgFile: File, resultLauncher: ActivityResultLauncher<Intent>) {
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            return
        }

        val activity = when (target) {
            is Fragment -> target.requireActivity()
            is FragmentActivity -> target
            else -> throw IllegalArgumentException("target must be Fragment or FragmentActivity")
        }

        PermissionUtil.requestPermission(
            activity,
            object : PermissionUtil.OnPermissionListener {
                override fun onPermissionSuccess() {
                    val takePhotoFileIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // The camera app writes the photo into tempImgFile through the
                        // FileProvider Uri, so the write grant flag lets it open that Uri for
                        // writing.
                        addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, tempImgFile, authority))
                    }
                    resultLauncher.launch(takePhotoFileIntent)
                }

                override fun onPermissionFailed() {
                    Toast.makeText(activity, "Camera permission request failed.", Toast.LENGTH_SHORT).show()
                }
            },
            Manifest.permission.CAMERA
        )
    }
}
