/*
 * Persists the reader's voice type and playback rate in a preferences DataStore and exposes them
 * three ways: as flows mapped from the store's data, as LiveData built once from those flows, and
 * as blocking reads that take the first emitted value. Writes run as fire-and-forget coroutines on
 * an IO scope, so a read made right after a save may still return the old value.
 */
package com.eltezo.businessweek.reader.service

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class AudioSettingsDataStoreManager(private val context: Context) {

    companion object {
        private const val TAG = "AudioSettingsManager"
    }

    /**
     * Save calls launch here and return at once; a failed write is only logged, never reported to
     * the caller.
     */
    private val scope = CoroutineScope(Dispatchers.IO) // Scope for launching suspend calls

    // Flow to observe changes
    private val voiceTypeFlow: Flow<VoiceType> = context.getDataStore().data
        .map { preferences ->
            val voiceName = preferences[AudioSettingsKeys.VOICE_TYPE]
            // An unknown stored name makes valueOf throw; the catch maps it to the default so the
            // flow keeps emitting instead of failing.
            try {
                if (voiceName != null) {
                    VoiceType.valueOf(voiceName)
                } else {
                    AudioSettingsKeys.DEFAULT_VOICE_TYPE
                }
            } catch (e: IllegalArgumentException) {
                Log.w(TAG, "Invalid voice type string found: $voiceName. Using default.", e)
                AudioSettingsKeys.DEFAULT_VOICE_TYPE // Fallback to default
            }
        }

    /**
     * A missing rate key yields 1.0f.
     */
    private val playbackRateFlow: Flow<Float> = context.getDataStore().data
        .map { preferences ->
            preferences[AudioSettingsKeys.PLAYBACK_RATE] ?: 1.0f
        }

    fun saveVoiceType(type: VoiceType) {
        scope.launch {
            try {
                // The enum's name is stored, and the voice flow parses it back with valueOf.
                context.getDataStore().edit { settings ->
                    settings[AudioSettingsKeys.VOICE_TYPE] = type.name // Save enum name as string
                }
                Log.d(TAG, "saveVoiceType: Successfully saved voice type -> ${type.name}")
            } catch (e: Exception) {
                Log.e(TAG, "saveVoiceType: Failed to save voice type", e)
            }
        }
    }

    fun savePlaybackRate(rate: Float) {
        scope.launch {
            try {
                context.getDataStore().edit { settings ->
                    settings[AudioSettingsKeys.PLAYBACK_RATE] = rate
                }
                Log.d(TAG, "savePlaybackRate: Successfully saved playback rate -> $rate")
            } catch (e: Exception) {
                Log.e(TAG, "savePlaybackRate: Failed to save playback rate", e)
            }
        }
    }

    /**
     * These must stay below the flow declarations, since properties initialize in order and an
     * earlier position would read a null flow.
     */
    private val voiceTypeLiveData=voiceTypeFlow.asLiveData();
    fun getVoiceTypeLiveData(): LiveData<VoiceType> {
        return voiceTypeLiveData
    }

    private val playbackRateLiveData=playbackRateFlow.asLiveData();
    fun getPlaybackRateLiveData(): LiveData<Float> {
        return playbackRateLiveData
    }


    @Throws(InterruptedException::class)
    fun getVoiceTypeBlocking(): VoiceType {
        // Blocks the calling thread until DataStore emits its current value.
        return runBlocking {
            voiceTypeFlow.first()
        }
    }

    @Throws(InterruptedException::class)
    fun getPlaybackRateBlocking(): Float {
        // Same blocking read as above, returning 1.0f when no rate was saved.
        return runBlocking {
            playbackRateFlow.first()
        }
    }
}
