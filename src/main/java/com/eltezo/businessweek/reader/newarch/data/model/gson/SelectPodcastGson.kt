/*
 * Carries a chosen podcast's topic link, topic id and numeric episode id as one value.
 */
package com.eltezo.businessweek.reader.newarch.data.model.gson

data class SelectPodcastGson(val topicURL: String, val topicID: String, val episodeID: Int)
