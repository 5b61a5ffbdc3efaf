/*
 * Extension functions on ImageView that hand each load request to GlideUtil with the view itself
 * as the target, so call sites read as imageView.loadUrl(context, url). The corner variants take
 * radii in dp and pass them through MeasureUtil.dip2px first, so GlideUtil receives the converted
 * values.
 */
package com.eltezo.businessweek.reader.newarch.utils.ext

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.eltezo.businessweek.reader.newarch.utils.glide.GlideUtil
import com.eltezo.businessweek.reader.utils.MeasureUtil

fun ImageView.loadRes(context: Context, resId: Int) {
    GlideUtil.loadRes(context, this, resId)
}

fun ImageView.loadGifRes(context: Context, resId: Int) {
    GlideUtil.loadGifRes(context, this, resId)
}

fun ImageView.loadUrl(context: Context, url: String) {
    GlideUtil.loadUrl(context, this, url)
}

fun ImageView.loadUrl(context: Context, url: String, errorImage: Int) {
    GlideUtil.loadUrl(context, this, url, errorImage)
}

fun ImageView.loadSvgUrl(context: Context, url: String) {
    GlideUtil.loadSvgUrl(context, this, url)
}

fun ImageView.loadUri(context: Context, uri: Uri) {
    GlideUtil.loadUri(context, this, uri)
}

fun ImageView.loadCircle(context: Context, uri: Uri) {
    GlideUtil.loadCircle(context, this, uri)
}

fun ImageView.loadRounderCorner(context: Context, url: String, radiusDP: Int) {
    GlideUtil.loadRounderCorner(
        context,
        this,
        url,
        MeasureUtil.dip2px(context, radiusDP)
    )
}

fun ImageView.loadGranularCorner(
    context: Context,
    url: String,
    topLeftDP: Int,
    topRightDP: Int,
    bottomLeftDP: Int,
    bottomRightDP: Int
) {
    val topLeft = MeasureUtil.dip2px(context, topLeftDP)
    val topRight = MeasureUtil.dip2px(context, topRightDP)
    val bottomLeft = MeasureUtil.dip2px(context, bottomLeftDP)
    val bottomRight = MeasureUtil.dip2px(context, bottomRightDP)
    // GlideUtil receives the corners in the order top-left, top-right, bottom-right, bottom-left,
    // which differs from this function's own parameter order; keep both sides in step when editing
    // either.
    GlideUtil.loadGranularCorner(
        context,
        this,
        url,
        topLeft,
        topRight,
        bottomRight,
        bottomLeft
    )
}
