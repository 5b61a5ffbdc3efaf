/*
 * Holds the loaded media list and the ordered selection for the picker, with MediaPickerModel
 * doing the loading. Selection lives in one mutable list that is set on selectedMediaFileInfos
 * after each change.
 */
package com.eltezo.businessweek.reader.newarch.utils.media

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class MediaPickerViewModel(application: Application) : AndroidViewModel(application) {
    val selectedMediaFileInfos = MutableLiveData<MutableList<MediaFileInfo>>(mutableListOf())
    val mediaFiles = MutableLiveData(listOf<MediaFileInfo>())
    val clickListener = ObservableField<View.OnClickListener>()

    private val mContext by lazy { getApplication<Application>().applicationContext }
    private val mModel = MediaPickerModel()
    private var mSelectedMediaFiles = mutableListOf<MediaFileInfo>()
    /**
     * Most photos that may be selected at once. Video mode allows only one.
     */
    var mSelectedPhotoCount = 10

    fun loadMediaFile(pickMode: MediaPickMode, prevSelectedMediaFileInfos: List<MediaFileInfo>, onFinished: (Boolean) -> Unit) {
        mModel.loadMediaFile(mContext, pickMode) {
            mediaFiles.value = it
            // Earlier selections are re-applied in their given order. Ones already selected are
            // skipped, and ones past the limit are dropped.
            for(selMFI in prevSelectedMediaFileInfos) {
                if(getSelectedOrder(selMFI) <= 0) toggleSelectMediaFiles(pickMode, selMFI)
            }
            onFinished(true)
        }
    }

    fun getSelectedOrder(fileInfo: MediaFileInfo) : Int {
        // Matches by equals and returns 0 when the file is not in the list.
        return selectedMediaFileInfos.value!!.indexOf(fileInfo) + 1
    }

    fun toggleSelectMediaFiles(pickMode: MediaPickMode, fileInfo: MediaFileInfo) {
        val selectedOrd = getSelectedOrder(fileInfo)
        if(selectedOrd <= 0) {
            // At the limit a new pick is ignored and the LiveData is not set.
            if((pickMode == MediaPickMode.PHOTO && mSelectedMediaFiles.size >= mSelectedPhotoCount)
                || (pickMode == MediaPickMode.VIDEO && mSelectedMediaFiles.size >= 1)) return
            mSelectedMediaFiles.add(fileInfo)
        } else {
            mSelectedMediaFiles.remove(fileInfo)
        }
        // Until the first toggle, the LiveData holds its own empty list. After that it holds this
        // same list object.
        selectedMediaFileInfos.value = mSelectedMediaFiles
    }
}
