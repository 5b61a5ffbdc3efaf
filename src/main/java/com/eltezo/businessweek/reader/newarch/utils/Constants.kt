/*
 * Holds shared request codes, photo naming values, a MIME string and permission arrays. The
 * SDK-dependent media permission array is evaluated once, when the object is first initialized.
 */
package com.eltezo.businessweek.reader.newarch.utils

import android.Manifest
import android.os.Build

object Constants {
    const val PHOTO_FORMAT = ".jpg"
    /**
     * DownloadUtil builds a saved photo's name from this prefix, a timestamp and PHOTO_FORMAT.
     */
    const val PHOTO_NAME_PREFIX = "BW_"
    const val REQUEST_CODE_PERMISSIONS_PDF = 100
    const val REQUEST_CODE_PERMISSIONS_QRCODE = 101
    const val REQUEST_CODE_PERMISSIONS_CALENDAR = 103
    const val REQUEST_CODE_PERMISSIONS_DOWNLOAD = 102
    const val REQUEST_CODE_BILLING_NEW_ITEM_LOGIN = 200
    const val REQUEST_CODE_BILLING_RESTORE_LOGIN = 201
    const val BUNDLE_PARAMS_URL = "Url"
    const val LOGIN_URL = "https://portal.example/#/login?origin="
    /**
     * resizeImage compares a decoded outMimeType against this exact string to decide whether to
     * re-encode, and DownloadUtil stores it as the MIME type of a saved photo.
     */
    const val JPG_MIME_TYPE = "image/jpeg"


    @JvmField
    val REQUIRED_PERMISSIONS_QRCODE = arrayOf(
        Manifest.permission.CAMERA
    )

    @JvmField
    val REQUIRED_PERMISSIONS_PDF = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Media read permissions depending on the SDK level.
     */
    @JvmField
    val REQUIRED_PERMISSIONS_PDF_API_33 = when {
        // Branches are checked newest first, so API 34 and above take this branch, API 33 gets an
        // empty array, and older versions get READ_EXTERNAL_STORAGE.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            arrayOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            arrayOf<String>()
        }

        else -> {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
