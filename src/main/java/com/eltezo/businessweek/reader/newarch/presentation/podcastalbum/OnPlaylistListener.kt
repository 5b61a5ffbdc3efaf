/*
 * Declares callbacks, with no implementation here, through which a playlist screen reports
 * bottom-player clicks, requests to play one podcast or all of them within a PodcastItem list, and
 * opening, closing or dismissing a player page.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum

import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem

import java.util.ArrayList

interface OnPlaylistListener {
    /**
     * 點選底部播放器播放鍵
     */
    fun clickBottomPlayerPlayIcon(isClicked: Boolean)

    /**
     * 點選底部播放器停止鍵
     */
    fun clickBottomPlayerStopIcon(isClicked: Boolean)

    /**
     * 播放器開始
     */
    fun playPodcast(
        podcast: PodcastItem,
        podcasts: ArrayList<PodcastItem>,
    )

    /**
     * 全部播放
     */
    fun playAll(
        podcast: PodcastItem,
        podcasts: ArrayList<PodcastItem>,
    )

    /**
     * The player page is identified by an index plus a category id, album URL, album title and
     * trace event, all as non-null values.
     */
    fun showPlayerPage(
        index: Int,
        categoryId: String,
        albumUrl: String,
        albumTitle: String,
        traceEvent: String,
    )

    fun removePodcastItem(podcast: PodcastItem)

    fun closePlayerPage()

    /**
     * 離開播放頁面
     */
    fun onDismissPlayerPage()
}
