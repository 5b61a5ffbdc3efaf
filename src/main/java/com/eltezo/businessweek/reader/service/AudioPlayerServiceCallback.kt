/*
 * Defines what the playback service reports to its host: web controller changes, article events,
 * status and actions, initial data as a JSON string, and playback state, playlist content and
 * progress. By default, forceUpdates is true and isBusy is false.
 */
package com.eltezo.businessweek.reader.service

import com.eltezo.businessweek.reader.other.base.WebController

interface AudioPlayerServiceCallback {
    fun updateWebController(controller: WebController?)
    fun sendArticleEvent(eventName: String)
    fun sendArticleStatus()
    fun sendArticleAction(itemId: String, itemType: String)
    fun initServiceData(json: String, webController: WebController?, forceUpdates: Boolean = true)
    fun updateAudioPlaybackStatus(isPlaying: Boolean)
    fun updateAudioPlaybackContent(position: Int, playlistItem: List<PlaylistItem>)
    fun updateAudioPlaybackProgress(duration: Long, position: Long, isBusy: Boolean = false)
}
