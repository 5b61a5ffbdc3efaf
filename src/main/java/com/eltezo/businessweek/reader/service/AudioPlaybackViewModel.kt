/*
 * Holds the audio player's UI state as LiveData: the playing flag, position, duration, the expand
 * flags for the playlist and control panels, and the chosen voice. Each private MutableLiveData is
 * exposed read-only, except selectedVoiceType, which is public and is also written through
 * setUserSelectedVoice. The companion hands out one shared instance, created on the first request.
 */
package com.eltezo.businessweek.reader.service

import android.app.Activity
import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AudioPlaybackViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private val TAG: String = AudioPlaybackViewModel::class.java.name
        private var mInstance: AudioPlaybackViewModel? = null

        @Synchronized
        fun getPlayerViewModelInstance(application: Application): AudioPlaybackViewModel {
            if (mInstance == null) {
                mInstance = AudioPlaybackViewModel(application)
            }
            return mInstance as AudioPlaybackViewModel
        }

    }

    private val _currentPosition = MutableLiveData<Int>()
    val currentPosition: LiveData<Int> = _currentPosition

    private val _duration = MutableLiveData<Int>()
    val duration: LiveData<Int> = _duration

    private val isPlaylistExpendLiveData = MutableLiveData<Boolean>()
    val isPlaylistExpend: LiveData<Boolean> = isPlaylistExpendLiveData

    private val isPlayControlExpendLiveData = MutableLiveData<Boolean>()
    val isPlayControlExpend: LiveData<Boolean> = isPlayControlExpendLiveData

    private val isPlayControlExpendSettingLiveData = MutableLiveData<Boolean>()
    val isPlayControlSettingExpend: LiveData<Boolean> = isPlayControlExpendSettingLiveData

    /**
     * This starts as false, so observers see "not playing" before any setPlaying call. The other
     * LiveData hold no value until they are first set.
     */
    private val _isPlaying = MutableLiveData(false)
    val isPlaying: LiveData<Boolean> = _isPlaying

    val selectedVoiceType = MutableLiveData<VoiceType>()

    fun setPlaying(isPlaying: Boolean) {
        _isPlaying.value = isPlaying
    }

    fun setUserSelectedVoice(voiceType: VoiceType) {
        selectedVoiceType.value = voiceType
    }

    fun close(activity: Activity, intent: Intent) {
        // Writes go through value, so close must run on the main thread. Position resets to 0,
        // while duration keeps its last value.
        _isPlaying.value = false
        _currentPosition.value = 0
    }
}
