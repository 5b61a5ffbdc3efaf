/*
 * Declares the callbacks an implementer receives for playback state, duration and position,
 * shuffle and repeat modes, queued media, service stop, completion, media changes and data
 * analysis events.
 */
package lib.chris.mediaplayer.controller

import java.util.ArrayList

import lib.chris.mediaplayer.model.AMedia

interface OnMediaControllerCallback {

    val mediaPlayingState: Int

    fun onPlaybackStateChanged()

    /**
     * Both values are Long; this interface does not fix their units.
     */
    fun setDuration(duration: Long, position: Long)

    fun onShuffle(isShuffle: Boolean)

    fun onRepeat(isRepeat: Boolean)

    fun onRepeatAll(repeatAll: Boolean)

    fun addToQueue(mediaList: ArrayList<AMedia>)

    fun onServiceStop()

    fun onMediaComplete()

    fun onNotificationRequired()

    fun onMediaChanged()

    /**
     * fetchCurrentTime is a flag passed alongside the media, and the implementer decides what it
     * does.
     */
    fun setDataAnalysisPlay(media: AMedia, fetchCurrentTime: Boolean)

    fun setDataAnalysisStop(media: AMedia)

    fun setDataAnalysisShift()

    fun setDataAnalysisAutoPlay(media: AMedia)

    fun setDataAnalysisCurrentFinished()

    fun setDataAnalysisPause()

}
