/*
 * Holds the share sheet's item list and collapse flag as LiveData for the fragment and adapter.
 */
package com.eltezo.businessweek.reader.newarch.presentation.share

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData
import com.eltezo.businessweek.reader.newarch.presentation.BaseViewModel

class ShareViewModel(application: Application): BaseViewModel(application) {

    var isCollapseClicked = MutableLiveData(false)

    private val shareDataListRaw: MutableList<ShareData> = mutableListOf()
    val shareDataList = MutableLiveData<List<ShareData>>(listOf())

    fun addShareDataListElement(item: ShareData) {
        shareDataListRaw.add(item)
        // A new copy per add, so observers never hold the list that later adds mutate.
        shareDataList.value = ArrayList(shareDataListRaw)
    }

    fun collapseClick() {
        isCollapseClicked.value = true
    }
}
