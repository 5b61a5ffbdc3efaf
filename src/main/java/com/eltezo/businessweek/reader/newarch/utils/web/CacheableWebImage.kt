package com.eltezo.businessweek.reader.newarch.utils.web

import android.graphics.Bitmap

/**
 * Image types a web page's requests may be served for from Glide's cache, found by the url's file
 * extension (query and fragment ignored, case-insensitive).
 */
enum class CacheableWebImage(
    @JvmField val mimeType: String,
    @JvmField val compressFormat: Bitmap.CompressFormat,
    private val extensions: List<String>
) {
    PNG("image/png", Bitmap.CompressFormat.PNG, listOf(".png")),
    JPEG("image/jpeg", Bitmap.CompressFormat.JPEG, listOf(".jpg", ".jpeg")),
    WEBP("image/webp", Bitmap.CompressFormat.WEBP, listOf(".webp"));

    companion object {
        /**
         * Returns null for any url that is not one of these images.
         */
        @JvmStatic
        fun getMatchingImage(url: String): CacheableWebImage? {
            val path = url.substringBefore('#').substringBefore('?').lowercase()
            return values().firstOrNull { image -> image.extensions.any { path.endsWith(it) } }
        }
    }
}
