/*
 * Saves a podcast item through the playlist repository. The Long the repository returns is
 * dropped, so callers get no result back from saving.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.podcast

import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.domain.repository.PlaylistRepository

class SavePodcastDataUseCase(private val playlistRepository: PlaylistRepository) {

    fun saveSongItem(media: PodcastItem) {
        playlistRepository.savePodcastData(media)
    }
}
