/*
 * Shared view model state for screens: LiveData for the app bar, a loading flag, a network-error
 * mask, and the visibility of the bottom tab and player bar. Loading starts true. setNetworkError
 * and setNetworkSuccess change several of these values together, and both end loading.
 */
package com.eltezo.businessweek.reader.newarch.presentation

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class BaseViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Application context, which is not tied to the lifetime of any activity.
     */
    val mContext: Context = application

    // appbar
    var appbarTitle: MutableLiveData<String> = MutableLiveData()
    var appbarType: MutableLiveData<Int> = MutableLiveData()
    var appbarBackgroundColor: MutableLiveData<String> = MutableLiveData()
    var appbarBehavior: MutableLiveData<Int> = MutableLiveData()

    var appbarRightBtn: MutableLiveData<IntArray> = MutableLiveData()
    var appbarLeftBtn: MutableLiveData<IntArray> = MutableLiveData()

    // loading
    var isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    // network error
    var isShowNetworkErrorMask: MutableLiveData<Boolean> = MutableLiveData(false)
    var networkErrorMessageTitle: MutableLiveData<String> = MutableLiveData()
    var networkErrorMessageDescription: MutableLiveData<String> = MutableLiveData()
    val networkErrorMessageImageRes: MutableLiveData<Int> = MutableLiveData()

    // bottom tab
    private val _bottomTabShowHideStatus  = MutableLiveData<Boolean>()
    /**
     * Points to the same LiveData object as the private backing field, so values written through
     * setBottomTabShowHideStatus appear here.
     */
    var bottomTabShowHideStatus : MutableLiveData<Boolean> = _bottomTabShowHideStatus
    fun setBottomTabShowHideStatus(isVisible: Boolean) {
        this._bottomTabShowHideStatus.value = isVisible
    }

    // player bar
    private val _playerBarShowHideStatus  = MutableLiveData<Boolean>()
    var playerBarShowHideStatus : MutableLiveData<Boolean> = _playerBarShowHideStatus
    fun setPlayerBarShowHideStatus(isVisible: Boolean) {
        this._playerBarShowHideStatus.value = isVisible
    }

    /**
     * Uses setValue, so it must be called on the main thread; it fills the mask's title, text and
     * image before turning loading off.
     */
    fun setNetworkError(errorTitle: String, errorDescription: String, errorImageRes: Int) {
        isShowNetworkErrorMask.value = true
        networkErrorMessageTitle.value = errorTitle
        networkErrorMessageDescription.value = errorDescription
        networkErrorMessageImageRes.value = errorImageRes
        isLoading.value = false
    }

    fun setNetworkSuccess() {
        isShowNetworkErrorMask.value = false
        isLoading.value = false
    }

    /**
     * Runnables posted through this handler run on the main thread, where LiveData setValue is
     * allowed.
     */
    protected val mHandler =
        Handler(Looper.getMainLooper())
}
