/*
 * Returns the repository's list of stored podcast items unchanged, giving callers a single entry
 * point for reading the playlist.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.podcast

import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.domain.repository.PlaylistRepository

class GetPodcastsUseCase(private val playlistRepository: PlaylistRepository) {

    fun getPodcasts(): List<PodcastItem> {
        return playlistRepository.getPodcasts()
    }
}
