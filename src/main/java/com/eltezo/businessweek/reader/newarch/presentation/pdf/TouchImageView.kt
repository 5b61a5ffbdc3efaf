/*
 * Keeps the image's full on-screen transform in pageMatrix, with zoom as the scale relative to the
 * fitted 1x state. Every touch goes to both detectors through dispatchTouchEvent: a pinch calls
 * zoomBy, a scroll while zoomed shifts the matrix, and a double tap toggles the zoom. After each
 * change, applyMatrix pins the edges and pushes the matrix to the view. fitImage rebuilds the
 * fitted matrix from scratch whenever the bitmap or the view size changes, and at any return to
 * 1x.
 */
package com.eltezo.businessweek.reader.newarch.presentation.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image page that zooms with a pinch or a double tap (1x to 4x) and pans while zoomed. At 1x the
 * image is fitted and centred.
 */
class TouchImageView(context: Context) : AppCompatImageView(context) {
    /**
     * Maps drawable pixels to view pixels: the fit scale times zoom, plus any translation.
     */
    private val pageMatrix = Matrix()
    /**
     * 1 means fitted; zoomBy keeps it within 1 to MAX_ZOOM.
     */
    private var zoom = 1f
    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the ratio since the last event, so the calls multiply: 1.1 twice from
            // 1x gives 1.21.
            zoomBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (isZoomed()) {
                // The distances are the old position minus the new one, so they are negated to
                // move the image with the finger; at 1x the scroll is consumed but moves nothing.
                pageMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
            }
            return true
        }

        // With no listener set this falls back to performClick, so a click listener still fires;
        // otherwise the listener's result is returned.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
            doubleTapListener?.onSingleTapConfirmed(e) ?: performClick()

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggles between fitted and 2x around the tap, then lets the set listener see it.
            if (isZoomed()) resetZoom() else zoomBy(2f, e.x, e.y)
            doubleTapListener?.onDoubleTap(e)
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean =
            doubleTapListener?.onDoubleTapEvent(e) ?: false
    })

    init {
        // MATRIX makes the view draw with imageMatrix instead of fitting the image itself; without
        // it setImageMatrix would have no effect.
        scaleType = ScaleType.MATRIX
    }

    /**
     * Exactly 1 counts as not zoomed; coerceIn in zoomBy can land on exactly 1f.
     */
    fun isZoomed(): Boolean = zoom > 1f

    fun resetZoom() {
        zoom = 1f
        fitImage()
    }

    fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener) {
        doubleTapListener = listener
    }

    /**
     * A new bitmap starts fitted at 1x; the other image setters are not overridden and keep the
     * current matrix.
     */
    override fun setImageBitmap(bm: android.graphics.Bitmap?) {
        super.setImageBitmap(bm)
        // Before layout the width is 0 and fitImage returns early; onSizeChanged refits once the
        // size is known.
        resetZoom()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetZoom()
    }

    // The detectors see every touch, also those that a listener set with setOnTouchListener consumes;
    // that listener is then handed the event as usual.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Always returns true, ignoring super's result, so the view keeps receiving the rest of
        // the gesture.
        super.dispatchTouchEvent(event)
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = true

    // Scrollable only while zoomed and the image still extends past that side.
    override fun canScrollHorizontally(direction: Int): Boolean {
        if (!isZoomed()) return false
        val rect = imageRect() ?: return false
        // Example: view width 1000, image spanning -200 to 1800; both directions give true. Once
        // left reaches 0, a negative direction gives false.
        return if (direction < 0) rect.left < 0f else rect.right > width
    }

    private fun zoomBy(factor: Float, focusX: Float, focusY: Float) {
        // Example: zoom 3 with factor 2 gives 6, clamped to 4, so the matrix scales by 4/3 about
        // the focus. Zoom 1.2 with factor 0.5 gives 0.6, clamped to 1.
        val newZoom = (zoom * factor).coerceIn(1f, MAX_ZOOM)
        pageMatrix.postScale(newZoom / zoom, newZoom / zoom, focusX, focusY)
        zoom = newZoom
        // At 1 the matrix is rebuilt rather than corrected, so drift left from repeated scaling is
        // dropped and the image sits exactly centred.
        if (zoom == 1f) fitImage() else applyMatrix()
    }

    private fun fitImage() {
        val d = drawable ?: return
        // With no layout yet, or with no intrinsic size (a ColorDrawable reports -1), nothing is
        // fitted and the matrix keeps its old value.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // CENTER scales uniformly to fit inside the view and centres, so at 1x bands remain along
        // one axis unless the aspect ratios match.
        pageMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        setImageMatrix(pageMatrix)
    }

    // Keeps the zoomed image covering the view: no gap opens at an edge while panning.
    private fun applyMatrix() {
        val rect = imageRect() ?: return
        val dx = when {
            // Example: width 1000 with an 800-wide image at left 50 gives dx = (1000 - 800) / 2 -
            // 50 = 50, which centres it; a wider image at left 30 gets dx = -30, pulling its edge
            // to 0.
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        // postTranslate applies the correction in view coordinates, after the scale already in the
        // matrix.
        pageMatrix.postTranslate(dx, dy)
        setImageMatrix(pageMatrix)
    }

    private fun imageRect(): RectF? {
        val d = drawable ?: return null
        // Uses the same source rectangle as fitImage, so the mapped rect is the drawable's
        // on-screen bounds.
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        pageMatrix.mapRect(rect)
        return rect
    }

    companion object {
        /**
         * Relative to the fitted size, not to the bitmap's own pixels.
         */
        private const val MAX_ZOOM = 4f
    }
}
