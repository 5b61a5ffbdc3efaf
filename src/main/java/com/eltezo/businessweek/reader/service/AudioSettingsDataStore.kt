/*
 * Keeps the audio settings in a Preferences DataStore stored under the name audio_settings, and
 * gives code outside this file access through getDataStore, since the delegated property itself is
 * private.
 */
package com.eltezo.businessweek.reader.service

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// 有聲讀報設定 (voice_type, playback_rate) 存放的 DataStore，整個 process 共用一份
private val Context.audioSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "audio_settings")

fun Context.getDataStore(): DataStore<Preferences> = audioSettingsDataStore
