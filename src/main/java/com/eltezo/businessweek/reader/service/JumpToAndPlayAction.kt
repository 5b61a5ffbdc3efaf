/*
 * Callable action that stops current audio, jumps to the given position, refreshes the session id
 * and then starts playback, in that order.
 */
package com.eltezo.businessweek.reader.service

import android.util.Log

class JumpToAndPlayAction(
    private val position: Int,
    private val service: AudioPlaybackService,
) : () -> Unit {

    override fun invoke() {
        Log.d("AudioPlaybackService", "jumpToAndPlay selectItem: $position")
        service.stopAudio()
        service.jumpTo(position)
        service.updateSessionId()
        service.playAudio()
    }
}
