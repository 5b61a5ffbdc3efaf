package com.eltezo.businessweek.reader.newarch.utils

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.eltezo.businessweek.reader.newarch.utils.glide.GlideUtil

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DownloadUtil {

    /**
     * Both callbacks default to no-ops, so implementers override only what they need.
     */
    interface IOnDownloadEvent {
        fun onDownloadSuccess() {}
        fun onDownloadFail() {}
    }

    /**
     * Download the image from url and save it to the gallery.
     *
     * @param activity The activity that is requesting the download
     * @param url The url of the image that needs to be downloaded
     * @param listener The listener that will be notified when the download is successful or fails
     */
    @JvmStatic
    fun downloadPhotoToGallery(
        activity: FragmentActivity,
        url: String,
        listener: IOnDownloadEvent?
    ) {
        // WRITE_EXTERNAL_STORAGE is requested before loading starts only below Q, where the DATA
        // path needs it (the manifest declares it up to API 28); from Q the insert needs none.
        val permissionListener = object : PermissionUtil.OnPermissionListener {
            override fun onPermissionSuccess() {
                GlideUtil.loadUrlAsBitmap(
                    activity,
                    url,
                    object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The file name is BW_ plus a timestamp plus .jpg.
                            val photoFileName = Constants.PHOTO_NAME_PREFIX + CommonUtil.getTimeStamp() + Constants.PHOTO_FORMAT
                            val mediaDir:String
                            val contentValues = ContentValues().apply {
                                put(MediaStore.Images.Media.DISPLAY_NAME, photoFileName)
                                put(MediaStore.Images.Media.MIME_TYPE, Constants.JPG_MIME_TYPE)
                                // On Q and later, MediaStore places the file under Pictures
                                // through RELATIVE_PATH. Older versions need an absolute DATA
                                // path, here in public DCIM.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    mediaDir = Environment.DIRECTORY_PICTURES
                                    put(MediaStore.Images.Media.RELATIVE_PATH, mediaDir)
                                } else {
                                    mediaDir = Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_DCIM
                                    ).absolutePath
                                    put(MediaStore.Images.Media.DATA, File(mediaDir, photoFileName).absolutePath)
                                }
                            }

                            // The insert and the write run on a coroutine that is not tied to the
                            // activity, so they continue after it is destroyed.
                            GlobalScope.launch {
                                activity.contentResolver.apply {
                                    val uri = insert(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        contentValues
                                    )
                                    // A null insert result means nothing is written.
                                    uri?.let {
                                        // The use block closes the stream even if compress throws.
                                        // A null stream writes nothing.
                                        openOutputStream(it).use { out ->
                                            if (out != null) {
                                                resource.compress(
                                                    Bitmap.CompressFormat.JPEG,
                                                    100,
                                                    out
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // This is called as soon as the write is launched, before it finishes,
                            // so a failed insert or write is not reported here.
                            listener?.onDownloadSuccess()
                        }

                        // A load that fails is reported as a failure; clearing the target later
                        // reports nothing.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            listener?.onDownloadFail()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
            }

            override fun onPermissionFailed() {
                listener?.onDownloadFail()
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionListener.onPermissionSuccess()
        } else {
            PermissionUtil.requestPermission(activity, permissionListener, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
