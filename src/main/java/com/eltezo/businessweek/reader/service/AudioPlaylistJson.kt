/*
 * Holds a playlist of items, with the voice type stored as an Int that defaults to 0.
 */
package com.eltezo.businessweek.reader.service

data class AudioPlaylistJson(
    val playlist: List<PlaylistItem>,
    val voiceType: Int = 0,
)
