/*
 * Holds visibility flags for the player bar and bottom tab; both LiveData start empty, so
 * observers get nothing until set.
 */
package com.eltezo.businessweek.reader.newarch.presentation.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class Main2ViewModel(application: Application) : AndroidViewModel(application) {
    var isShowPlayerBar: MutableLiveData<Boolean> = MutableLiveData()
    var isShowBottomTab: MutableLiveData<Boolean> = MutableLiveData()
}
