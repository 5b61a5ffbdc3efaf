package com.eltezo.businessweek.reader.newarch.presentation.pdf

import android.app.Application
import android.graphics.pdf.PdfRenderer
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Screen state for the PDF view. PdfOpenHelper writes title, subtitle, watermark, renderer and
 * page count into it, and clears isLoading once the document renders or the download throws.
 */
class PdfViewModel(application: Application) : AndroidViewModel(application) {
    val clickListener: ObservableField<View.OnClickListener> = ObservableField()

    /**
     * Toolbar title.
     */
    var toolbarTitle = MutableLiveData<String>("圓桌論壇")

    /**
     * Title of pdf.
     */
    var title = MutableLiveData<String>()

    /**
     * sub title of pdf.
     */
    var subTitle = MutableLiveData<String>()

    /**
     * Reference of pdf renderer.
     */
    var pdfRenderer = MutableLiveData<PdfRenderer>()

    /**
     * Current watermark for pdf.
     */
    var mWatermark = MutableLiveData<String>("本資料限個人瀏覽，不得轉載。版權所有 ©範例出版")

    /**
     * Keep current view pager position in UI.
     */
    var mViewPageCurrentPosition = MutableLiveData<Int>()

    /**
     * Total pages of pdf.
     */
    var mTotalPages = MutableLiveData<Int>()

    /**
     * Refresh the current pages and total pages indicator.
     */
    var textPageNumbers = MutableLiveData<String>()

    /**
     * Control the direction image show by state.
     */
    var showDirections = MutableLiveData<Boolean>(false)

    /**
     * Control to show spinner loading at first time when loading bytes
     */
    var isLoading = MutableLiveData<Boolean>(true)

    /**
     * Show direction image trigger.
     */
    fun showDirections() {
        viewModelScope.launch {
            // Each call flips the flag. The !! relies on the non-null initial value false.
            showDirections.value = !showDirections.value!!
        }
    }
}
