/*
 * Shows the PDF from the "pdfData" extra as ViewPager2 pages, with a page counter, next and
 * previous buttons and landscape toggling. initView marks the window secure and hands the extra,
 * the view model and this activity as callback to PdfOpenHelper. On completion the pager adapter
 * is built from the view model's renderer and watermark, and on failure a toast appears. Page
 * changes write the position and counter text into the view model, and the buttons read them back.
 */
package com.eltezo.businessweek.reader.newarch.presentation.pdf

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ActivityShowPdfBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseActivity
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil

class ShowPdfActivity :
    BaseActivity<ActivityShowPdfBinding, PdfViewModel>(PdfViewModel(Application())),
    PdfOpenHelper.PDFCallback {
    /**
     * Only assigned in initViewPager, so it stays uninitialized until PdfOpenHelper reports
     * completion.
     */
    private lateinit var adapter: PdfAdapter
    /**
     * Holds the value read from the "pdfData" extra; initView opens a PDF only when this is
     * non-null.
     */
    private var pdfData: String? = null

    override fun statusBarColor(): Int = R.color.main_red

    override fun statusBarTextDarkMode(): Boolean = true

    override fun isFullScreenMode(): Boolean = false

    override fun getBundleExtras(extras: Bundle) {
        pdfData = extras.get("pdfData").toString()
    }

    override fun layoutId(): Int = R.layout.activity_show_pdf

    override fun bindLayoutWithViewModel() {
        dataBinding.setViewModel(viewModel)
    }

    override fun initView() {
        preventScreenCapture()
        pdfData?.let {
            PdfOpenHelper(this, it, viewModel, this)
        }
    }

    override fun initData() {
    }

    override fun setObserver() {
        dataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.mViewPageCurrentPosition.value = position
                // The counter is one-based: position 0 of a 12-page renderer shows "1/12".
                viewModel.textPageNumbers.value = "${(position + 1)}/${viewModel.pdfRenderer.value?.pageCount}"
            }
        })

        dataBinding.buttonNext.setOnClickListener {
            // Taps are ignored unless isLoading is exactly false, so a null value blocks paging
            // too; the !! reads need the position and total pages already set.
            if (viewModel.isLoading.value == false) {
                if (viewModel.mViewPageCurrentPosition.value!! < viewModel.mTotalPages.value!!) {
                    dataBinding.viewPager.setCurrentItem(
                        viewModel.mViewPageCurrentPosition.value!! + 1,
                        true
                    )
                }
            }
        }

        dataBinding.buttonPrevious.setOnClickListener {
            if (viewModel.isLoading.value == false) {
                if (viewModel.mViewPageCurrentPosition.value!! > 0) {
                    dataBinding.viewPager.setCurrentItem(
                        viewModel.mViewPageCurrentPosition.value!! - 1,
                        true
                    )
                }
            }
        }

        dataBinding.layoutFullScreen.setOnClickListener {
            if (viewModel.isLoading.value == false) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        dataBinding.buttonBack.setOnClickListener {
            // Forcing portrait first rotates the screen out of landscape, then SENSOR hands
            // orientation back to the device.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }

        // Both imageBack and imageHome close the screen; clicks from any other id do nothing.
        dataBinding.viewModel?.clickListener?.set(View.OnClickListener {
            when (it.id) {
                R.id.imageBack -> {
                    finish()
                }
                R.id.imageHome -> {
                    finish()
                }
            }
        })
    }

    /*
       * To prevent screen capture or recording of this screen.
       *
       * */
    private fun preventScreenCapture() {
        // Passing FLAG_SECURE as the mask as well changes only that bit and leaves the other
        // window flags alone.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * setPdfList runs only when both the renderer and the watermark are present; otherwise the
     * adapter is attached with no pages set. The counter starts at 1 of pageCount.
     */
    private fun initViewPager() {
        adapter = PdfAdapter(viewModel).apply {
            this@ShowPdfActivity.viewModel.pdfRenderer.value?.let {
                this@ShowPdfActivity.viewModel.mWatermark.value?.let { it1 ->
                    setPdfList(
                        it,
                        it1
                    )
                }
            }
        }
        dataBinding.viewPager.adapter = adapter
        viewModel.textPageNumbers.value =
            "${
                1
            }/${viewModel.pdfRenderer.value?.pageCount}"
    }

    /**
     * Called by PdfOpenHelper on failure; the pager is never set up in that case.
     */
    override fun onError() {
        ViewUtil.showToast(this, "PDF下載失敗，請稍後再試")
    }

    override fun onCompleted() {
        initViewPager()
    }
}
