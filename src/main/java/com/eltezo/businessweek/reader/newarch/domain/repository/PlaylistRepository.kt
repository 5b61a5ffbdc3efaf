/*
 * Declares storage for playlist podcast items: saving one and returning a Long, deleting one, and
 * listing the stored items.
 */
package com.eltezo.businessweek.reader.newarch.domain.repository

import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem

interface PlaylistRepository {
    fun savePodcastData(media: PodcastItem): Long
    fun delete(media: PodcastItem)
    fun getPodcasts(): List<PodcastItem>
}
