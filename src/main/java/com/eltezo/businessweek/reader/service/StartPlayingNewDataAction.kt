/*
 * When invoked, stops and clears exoPlayer, replaces the service's playlist, optionally jumps to
 * itemSelected, then calls playAudio with playOn. An empty list returns before the player is
 * touched, and any exception is passed to handlePlaybackError.
 */
package com.eltezo.businessweek.reader.service

import android.util.Log

internal class StartPlayingNewDataAction(
    private val list: List<PlaylistItem>,
    private val service: AudioPlaybackService,
    private val itemSelected: Int,
    private val playOn: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (list.isEmpty()) {
            Log.d("AudioPlaybackService", "startPlayingNewData failed, playbackList is empty")
            return
        }

        try {
            service.exoPlayer.stop()
            service.exoPlayer.clearMediaItems()

            // toMutableList makes a new list, so later changes to list do not reach playbackList.
            service.playbackList = list.toMutableList()

            // Jump to the selected index when one is given
            if (itemSelected >= 0) {
                service.jumpTo(itemSelected)
            }
            service.playAudio(playOn, false)
        } catch (e: Exception) {
            e.printStackTrace()
            service.handlePlaybackError(e)
        }
    }
}
