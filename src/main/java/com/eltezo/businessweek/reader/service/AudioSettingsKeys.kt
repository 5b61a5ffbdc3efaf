/*
 * Defines the DataStore preference keys for the voice type, stored as a string, and the playback
 * rate, stored as a float, with a default value for each.
 */
package com.eltezo.businessweek.reader.service

import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object AudioSettingsKeys {
    val VOICE_TYPE = stringPreferencesKey("voice_type")
    val DEFAULT_VOICE_TYPE: VoiceType = VoiceType.MALE // 默认声音类型

    val PLAYBACK_RATE = floatPreferencesKey("playback_rate")
    const val DEFAULT_PLAYBACK_RATE = 1.0f // 默认播放速率
}
