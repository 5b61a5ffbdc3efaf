/*
 * Podcast playback record with three int lengths and the episode's player-bar info, all readable
 * and writable.
 */
package com.eltezo.businessweek.reader.data.model.api;

import com.eltezo.businessweek.reader.data.model.other.PlayerBarInfo;

public class PodcastHistoryRequest {

    /**
     * The three lengths are stored as given, and nothing here checks their units or that played or
     * actual stay within total.
     */
    private int totalLength;
    private int playedLength;
    private int actualLength;
    private PlayerBarInfo podcastInfo;

    /**
     * Keeps the passed PlayerBarInfo reference itself, so later changes to that object show
     * through getPodcastInfo.
     */
    public PodcastHistoryRequest(int totalLength, int playedLength, int actualLength, PlayerBarInfo info) {
        this.totalLength = totalLength;
        this.playedLength = playedLength;
        this.actualLength = actualLength;
        this.podcastInfo = info;
    }

    public PlayerBarInfo getPodcastInfo() {
        return podcastInfo;
    }

    public void setPodcastInfo(PlayerBarInfo podcastInfo) {
        this.podcastInfo = podcastInfo;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    public int getPlayedLength() {
        return playedLength;
    }

    public void setPlayedLength(int playedLength) {
        this.playedLength = playedLength;
    }

    public int getActualLength() {
        return actualLength;
    }

    public void setActualLength(int actualLength) {
        this.actualLength = actualLength;
    }
}
