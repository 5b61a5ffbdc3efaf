/*
 * Defines the calls a player manager accepts (play, pause, seek, stop, state and position queries)
 * and the nested callback through which it reports back state codes, error text, completion and
 * periodic position and duration.
 */
package lib.chris.mediaplayer.exo

import java.util.ArrayList
import lib.chris.mediaplayer.model.AMedia

interface OnExoPlayerManagerCallback {
    interface OnMediaStateCallback {
        /**
         * Receives a PlaybackStateCompat code as produced by getCurrentMediaState.
         */
        fun onPlaybackStatusChanged(state: Int)

        fun onError(error: String?)

        fun onCompletion()

        fun getCurrentMedia(): AMedia?

        fun getCurrentMediaList(): ArrayList<AMedia>

        fun shuffle(isShuffle: Boolean)

        fun repeat(isRepeat: Boolean)

        fun repeatAll(isRepeatAll: Boolean)

        fun clearQueue()

        /**
         * Called on every progress tick with milliseconds read from the player, both 0 when no
         * player exists.
         */
        fun setCurrentPosition(position: Long, duration: Long)
    }

    //主要是 ExoPlayer 音訊播放 所建立的功能
    fun start()

    fun stop()

    //回傳狀態
    fun getCurrentMediaState(): Int

    //是否正在播放
    fun isPlaying(): Boolean

    //播放到幾 ms
    fun getCurrentStreamPosition(): Long

    fun updateLastKnownStreamPosition()

    //單曲播放
    fun play(aMedia: AMedia?)

    //指定位置播放【單曲播放的播放位置】
    fun seekTo(position: Long)

    //暫停
    fun pause()

    //設定播放回調
    fun setCallback(callback: OnMediaStateCallback)

    //目前的媒體
    fun getCurrentMedia(): AMedia?
}
