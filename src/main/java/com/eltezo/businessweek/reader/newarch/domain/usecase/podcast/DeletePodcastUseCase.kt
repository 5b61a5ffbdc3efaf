/*
 * Gives callers one operation for removing a podcast item and passes the item straight to the
 * injected playlist repository.
 */
package com.eltezo.businessweek.reader.newarch.domain.usecase.podcast

import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.domain.repository.PlaylistRepository

class DeletePodcastUseCase(private val playlistRepository: PlaylistRepository) {

    fun deletePodcastItem(media: PodcastItem) {
        playlistRepository.delete(media)
    }
}
