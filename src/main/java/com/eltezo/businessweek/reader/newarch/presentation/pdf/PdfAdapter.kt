/*
 * Renders a PDF into a RecyclerView with one TouchImageView per page: each bind opens the page
 * from the stored PdfRenderer, draws it to a bitmap, stamps a rotated watermark and closes the
 * page. setPdfList must run before the list asks for items, because both fields are lateinit. Each
 * view's touch listener does one of two things. On an unzoomed page at a horizontal edge it
 * consumes single-finger touches and sends taps to showDirections; otherwise it keeps the parent
 * from intercepting drags.
 */
package com.eltezo.businessweek.reader.newarch.presentation.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltezo.businessweek.reader.R

class PdfAdapter(viewModel: PdfViewModel) :
    RecyclerView.Adapter<PdfAdapter.ViewHolder>()
{
    private lateinit var pdfRenderer : PdfRenderer
    private lateinit var mWatermark : String
    var mViewModel: PdfViewModel = viewModel

    override fun getItemCount(): Int {
        var pageCount = 0

        // A zero-page document gives no rows, and a 12-page file gives 12.
        if(pdfRenderer!!.pageCount > 0) {
            pageCount = pdfRenderer!!.pageCount
        }

        return pageCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val imagePlace = TouchImageView(context)
        imagePlace.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val adapter = this
        val isUserView: View.OnTouchListener = View.OnTouchListener { v, event ->
            val pointerCount = event.pointerCount
            // This branch runs when one finger touches an unzoomed page that cannot scroll further
            // right or further left. v is imagePlace itself, since the listener is set on it.
            if (pointerCount < 2 && (!v.canScrollHorizontally(1) || !imagePlace.canScrollHorizontally(
                    -1
                )) && !imagePlace.isZoomed()
            ) {
                // The listener is installed anew on every such event, and returning true consumes
                // the touch. A confirmed single tap calls showDirections on the view model.
                imagePlace.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        adapter.mViewModel.showDirections()
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return true
                    }
                })
                true
            } else {
                val action = event.action
                when (action) {
                    // Returning false lets the TouchImageView run its own handling for the drag
                    // while the parent is barred from stealing it.
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Disallow RecyclerView to intercept touch events.
                        parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        // Allow RecyclerView to intercept touch events.
                        parent.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> true
                }
            }
        }
        imagePlace.setOnTouchListener(isUserView)

        return ViewHolder(imagePlace)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // PdfRenderer allows only one open page at a time, so bindData must close this page before
        // the next bind opens another.
        var page: PdfRenderer.Page = pdfRenderer!!.openPage(position)
        holder.bindData(page)
    }

    inner class ViewHolder(view: TouchImageView) : RecyclerView.ViewHolder(view) {
        private val imagePlace: TouchImageView = view

        fun bindData(page: PdfRenderer.Page) {
            // The bitmap is sized to the page's width and height in points, so a 612 by 792 page
            // gives a 484,704-pixel ARGB_8888 bitmap of about 1.9 MB.
            val bitmap = Bitmap.createBitmap(
                page.width,
                page.height,
                Bitmap.Config.ARGB_8888
            )

            // This method has four arguments, with "render_mode" being the fourth one.
            page.render(bitmap,null,null,PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            val finalBitmap = addWatermark(bitmap, mWatermark, ContextCompat.getColor(imagePlace.context, R.color.general_black),80, 16f)
            // The rendered bitmap does not reference the page, so closing here frees the renderer
            // for the next openPage.
            page.close()             // Don't forget to close the page!

            imagePlace.setImageBitmap(finalBitmap)
            imagePlace.resetZoom()
        }
    }

    fun setPdfList(pdfRenderer: PdfRenderer, watermark: String) {
        this.pdfRenderer = pdfRenderer!!
        this.mWatermark = watermark
    }

    private fun addWatermark(
        src: Bitmap,
        watermark: String,
        color: Int,
        alpha: Int,
        size: Float
    ): Bitmap {
        val w = src.width
        val h = src.height
        // A mutable copy is needed because Canvas draws only into mutable bitmaps. A null config
        // falls back to ARGB_8888.
        val result = src.copy(src.config ?: Bitmap.Config.ARGB_8888, true)        // 创建一个新的和SRC长度宽度一样的位图
        val canvas = Canvas(result)
        val paint = Paint()

        // 获取水印文字的边界y值
        val bounds = Rect()
        paint.getTextBounds(watermark, 0, watermark.length, bounds)
        paint.color = color
        paint.alpha = alpha
        paint.textSize = size
        paint.isAntiAlias = true // 去锯齿

        Log.i("w", w.toString())
        Log.i("paint.measureText", paint.measureText(watermark).toString())
        // The text is turned 45 degrees counter-clockwise about the pivot (w, size + 30). For
        // example, with w = 612, size = 16 and text 100 wide, drawing starts at x = 612 - 100 - 16
        // = 496 on baseline y = 16 and then turns about (612, 46).
        canvas.save()
        // 旋转画布
        canvas.rotate(-45f, w.toFloat(), size + 30f)
        // 绘制水印
        canvas.drawText(watermark, w.toFloat() - paint.measureText(watermark) - size, size, paint)
        canvas.restore()
        canvas.save()
        return result
    }

    /**
     * Every page uses the same holder, so there is a single view type, 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
