/*
 * Drives visibility in the TTS audio player layout through its view binding. showOnly treats four
 * included panels (speed settings, voice settings, controls and playlist) as mutually exclusive
 * and leaves exactly one of them visible. updateControlPanelBlockVisibility separately shows or
 * hides the voice-type icon, the speed label, the speed and voice blocks and the 15-second skip
 * buttons, depending on the voice. Those blocks sit inside the control panel, whose root showOnly
 * toggles, so hiding the panel does not reset them.
 */
package com.eltezo.businessweek.reader.service

import android.content.Context
import android.view.View

import com.eltezo.businessweek.reader.databinding.ComponentTtsAudioPlayerBinding

class AudioPlayerBaseSwitcher(private val ttsAudioPlayerBinding: ComponentTtsAudioPlayerBinding) {
    enum class ViewState {
        SPEED_SETTINGS,
        VOICE_SETTINGS,
        CONTROLS,
        PLAYLIST
    }

    // 直接引用各個 View（不需要 findViewById）
    private val controlPanelSpeedSettingView = ttsAudioPlayerBinding.controlPanelSpeedSettingInclude.root
    private val controlPanelVoiceSettingView = ttsAudioPlayerBinding.controlPanelVoiceSettingInclude.root
    private val controlPanelView = ttsAudioPlayerBinding.controlPanelInclude.root
    private val playlistView = ttsAudioPlayerBinding.playlistInclude.root

    // 所有可切換的 View
    private val allViews = listOf(
        controlPanelSpeedSettingView,
        controlPanelVoiceSettingView,
        controlPanelView,
        playlistView
    )

    /**
     * 顯示指定的單一區塊，隱藏其他所有區塊
     */
    fun showOnly(state: ViewState) {
        // Hiding everything first makes the result independent of the previous state. For example,
        // going from PLAYLIST to CONTROLS leaves playlistView GONE and only controlPanelView
        // VISIBLE.
        allViews.forEach { it.visibility = View.GONE }

        when (state) {
            ViewState.SPEED_SETTINGS -> controlPanelSpeedSettingView.visibility = View.VISIBLE
            ViewState.VOICE_SETTINGS -> controlPanelVoiceSettingView.visibility = View.VISIBLE
            ViewState.CONTROLS -> controlPanelView.visibility = View.VISIBLE
            ViewState.PLAYLIST -> playlistView.visibility = View.VISIBLE
        }
    }

    fun updateControlPanelBlockVisibility(context: Context, voiceType: VoiceType) {
        // Only MALE and FEMALE keep these six views visible; any other VoiceType hides all of them
        // together.
        when (voiceType) {
            VoiceType.MALE, VoiceType.FEMALE -> {
                ttsAudioPlayerBinding.playerInclude.ivPlayerVoiceType.visibility = View.VISIBLE
                ttsAudioPlayerBinding.playerInclude.tvVoiceSpeed.visibility = View.VISIBLE
                ttsAudioPlayerBinding.controlPanelInclude.speedBlock.visibility = View.VISIBLE
                ttsAudioPlayerBinding.controlPanelInclude.voiceTypeBlock.visibility = View.VISIBLE
                ttsAudioPlayerBinding.controlPanelInclude.rewind15.visibility = View.VISIBLE
                ttsAudioPlayerBinding.controlPanelInclude.forward15.visibility = View.VISIBLE
            }
            else -> {
                ttsAudioPlayerBinding.playerInclude.ivPlayerVoiceType.visibility = View.GONE
                ttsAudioPlayerBinding.playerInclude.tvVoiceSpeed.visibility = View.GONE
                ttsAudioPlayerBinding.controlPanelInclude.speedBlock.visibility = View.GONE
                ttsAudioPlayerBinding.controlPanelInclude.voiceTypeBlock.visibility = View.GONE
                ttsAudioPlayerBinding.controlPanelInclude.rewind15.visibility = View.GONE
                ttsAudioPlayerBinding.controlPanelInclude.forward15.visibility = View.GONE
            }
        }
    }
}
