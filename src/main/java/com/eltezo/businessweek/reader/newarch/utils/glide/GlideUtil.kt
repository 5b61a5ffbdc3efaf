package com.eltezo.businessweek.reader.newarch.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget

/**
 * Glide image loading used across the app. Radii are in pixels.
 */
object GlideUtil {

    @JvmStatic
    fun loadRes(context: Context, imageView: ImageView, resId: Int) {
        Glide.with(context).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadGifRes(context: Context, imageView: ImageView, resId: Int) {
        Glide.with(context).asGif().load(resId).into(imageView)
    }

    @JvmStatic
    fun loadUrl(context: Context, imageView: ImageView, url: String) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * errorImage is shown when the url cannot be loaded.
     */
    @JvmStatic
    fun loadUrl(context: Context, imageView: ImageView, url: String, errorImage: Int) {
        Glide.with(context).load(url).error(errorImage).into(imageView)
    }

    /**
     * No SVG decoder is registered, so only images Glide can decode itself are shown.
     */
    @JvmStatic
    fun loadSvgUrl(context: Context, imageView: ImageView, url: String) {
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic
    fun loadUri(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).into(imageView)
    }

    @JvmStatic
    fun loadCircle(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    @JvmStatic
    fun loadRounderCorner(context: Context, imageView: ImageView, url: String, radius: Int) {
        Glide.with(context).load(url).transform(RoundedCorners(radius)).into(imageView)
    }

    /**
     * Radii run clockwise from top-left.
     */
    @JvmStatic
    fun loadGranularCorner(
        context: Context,
        imageView: ImageView,
        url: String,
        topLeft: Int,
        topRight: Int,
        bottomRight: Int,
        bottomLeft: Int
    ) {
        Glide.with(context).load(url)
            .transform(GranularRoundedCorners(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat()))
            .into(imageView)
    }

    @JvmStatic
    fun loadUrlAsBitmap(context: Context, url: String, target: CustomTarget<Bitmap?>) {
        Glide.with(context).asBitmap().load(url).into(target)
    }

    /**
     * Blocks until the bitmap is loaded (from Glide's caches when it can), so call it off the main
     * thread. Throws when the image cannot be loaded.
     */
    @JvmStatic
    fun loadUrlAsBitmapSync(view: View, url: String): Bitmap {
        return Glide.with(view).asBitmap().load(url).submit().get()
    }
}
