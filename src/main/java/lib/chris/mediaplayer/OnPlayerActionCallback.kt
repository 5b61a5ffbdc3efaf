package lib.chris.mediaplayer

import java.util.ArrayList

import lib.chris.mediaplayer.model.AMedia

/**
 * Player commands, implemented by the screens that bind PlayerService. Lists are passed without
 * wildcards so Java screens can override with List<AMedia>.
 */
@JvmSuppressWildcards
interface OnPlayerActionCallback {

    fun play(media: AMedia)

    fun play(mediaList: List<AMedia>)

    fun play(mediaList: List<AMedia>?, media: AMedia)

    fun playAll(mediaList: List<AMedia>?, media: AMedia)

    fun pause()

    fun stop()

    fun skipToNext()

    fun skipToPrevious()

    fun seekTo(position: Long?)

    fun shuffle(isShuffle: Boolean)

    fun onRepeat(isRepeat: Boolean)

    fun repeatAll(isRepeatAll: Boolean)

    fun addToQueue(mediaList: ArrayList<AMedia>)

    fun clearAllItemsInQueue()

    fun playOnCurrentQueue(media: AMedia)
}
