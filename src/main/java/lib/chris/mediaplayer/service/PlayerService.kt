/*
 * Plays media for bound screens while running as a foreground service: commands arrive through the
 * binder or a pause intent and go to ExoPlayerManager, while state, progress and analytics events
 * go back to the single OnPlayerServiceListener. The service keeps its own queue, currentIndex and
 * the shuffle, repeat and repeat-all flags. Every command that starts a track goes through
 * playMedia, which sets the index, refreshes the notification and updates the listener. When a
 * track ends, ExoPlayerManager calls onCompletion, which replays it, advances through nextIndex,
 * or reports the end; the manager also reads the current media, the queue and the flags back
 * through this class.
 */
package lib.chris.mediaplayer.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationCompat
import java.util.ArrayList
import lib.chris.mediaplayer.exo.ExoPlayerManager
import lib.chris.mediaplayer.exo.OnExoPlayerManagerCallback
import lib.chris.mediaplayer.model.AMedia
import lib.chris.mediaplayer.queue.QueueHelper

/**
 * Bound (and foreground-started) podcast player. It owns the ExoPlayerManager and the play queue,
 * and reports state, progress and analytics events to the OnPlayerServiceListener.
 */
class PlayerService : Service(), OnExoPlayerManagerCallback.OnMediaStateCallback {

    companion object {
        private val TAG = PlayerService::class.java.name
        const val ACTION_CMD = "app.ACTION_CMD"
        const val CMD_NAME = "CMD_NAME"
        const val CMD_PAUSE = "CMD_PAUSE"
        private const val CHANNEL_ID = "podcast_player_channel"
        /**
         * One fixed id means each startForegroundNotification call updates the same notification
         * instead of adding another.
         */
        private const val NOTIFICATION_ID = 73091
    }

    inner class LocalBinder : Binder() {
        /**
         * Works for in-process binding only: the screen gets this service object and calls its
         * methods directly.
         */
        fun getService(): PlayerService = this@PlayerService
    }

    private val binder = LocalBinder()
    private lateinit var playerManager: ExoPlayerManager
    private var listener: OnPlayerServiceListener? = null

    //播放佇列
    private val queue = ArrayList<AMedia>()
    /**
     * Position in queue of the item last started; playMedia sets it, and skipToPrevious and
     * nextIndex move it.
     */
    private var currentIndex = 0
    private var isShuffle = false
    private var isRepeat = false
    private var isRepeatAll = false

    override fun onCreate() {
        super.onCreate()
        playerManager = ExoPlayerManager(this)
        playerManager.setCallback(this)
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService, so it must go to the foreground each time.
        startForegroundNotification()
        // Pause can arrive by intent as well as through the binder; any other intent only
        // refreshes the notification.
        if (intent?.action == ACTION_CMD && intent.getStringExtra(CMD_NAME) == CMD_PAUSE) {
            pause()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        playerManager.stop()
        super.onDestroy()
    }

    /**
     * The screen that bound last receives the reports. Every screen feeds the same shared
     * PlayerViewModel, so the others still see the state, and each event is reported once.
     */
    fun addListener(listener: OnPlayerServiceListener) {
        this.listener = listener
    }

    fun removeListener(listener: OnPlayerServiceListener) {
        // Identity check, so a screen that unbinds after another has taken over doesn't clear the
        // newer listener.
        if (this.listener === listener) this.listener = null
    }

    //-------------------------------------------------------------------------------------------------------------
    // 播放控制
    //-------------------------------------------------------------------------------------------------------------
    fun play(media: AMedia) {
        // A media that is not in the queue replaces the whole queue with just itself; one that is
        // already there plays without changing it, so skipping still walks the old list.
        if (QueueHelper.getMediaIndexOnQueue(queue, media) < 0) {
            queue.clear()
            queue.add(media)
        }
        playMedia(media)
    }

    fun play(mediaList: List<AMedia>) {
        // An empty list returns before the queue is touched, so the current queue and playback
        // stay as they are.
        if (mediaList.isEmpty()) return
        replaceQueue(mediaList)
        playMedia(queue[0])
    }

    fun play(mediaList: List<AMedia>, media: AMedia) {
        replaceQueue(mediaList)
        // A media missing from the new list is appended, so a 3-item list becomes 4 with media at
        // index 3.
        if (QueueHelper.getMediaIndexOnQueue(queue, media) < 0) queue.add(media)
        playMedia(media)
    }

    fun playOnCurrentQueue(media: AMedia) {
        if (QueueHelper.getMediaIndexOnQueue(queue, media) < 0) play(media) else playMedia(media)
    }

    fun pause() {
        playerManager.pause()
        listener?.setDataAnalysisPause()
    }

    fun stop() {
        // Taken before playerManager.stop() so the stop report names the track that was playing.
        val media = playerManager.getCurrentMedia()
        playerManager.stop()
        listener?.let {
            it.setDataAnalysisStop(media)
            it.setPlayStatus(false)
            it.setVisibilityData(false)
        }
        // Only the foreground state and its notification are removed; the service itself is not
        // stopped here.
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    fun skipToNext() {
        nextIndex()?.let {
            // The shift event replaces the play event that playMedia is told to skip; at the end
            // of the queue without repeat-all, nothing is reported or played.
            listener?.setDataAnalysisShift()
            playMedia(queue[it], analysis = false)
        }
    }

    fun skipToPrevious() {
        if (queue.isEmpty()) return
        // Index 2 goes to 1; at index 0 it wraps to the last item with repeat-all, otherwise item
        // 0 restarts. Shuffle is ignored when going back.
        currentIndex = if (currentIndex > 0) currentIndex - 1 else if (isRepeatAll) queue.size - 1 else 0
        listener?.setDataAnalysisShift()
        playMedia(queue[currentIndex], analysis = false)
    }

    fun seekTo(position: Long) {
        playerManager.seekTo(position)
    }

    fun onShuffle(isShuffle: Boolean) {
        this.isShuffle = isShuffle
    }

    fun onRepeat(isRepeat: Boolean) {
        this.isRepeat = isRepeat
    }

    fun onRepeatAll(isRepeatAll: Boolean) {
        this.isRepeatAll = isRepeatAll
    }

    fun addToQueue(mediaList: ArrayList<AMedia>) {
        mediaList.filter { QueueHelper.getMediaIndexOnQueue(queue, it) < 0 }.let { queue.addAll(it) }
    }

    private fun replaceQueue(mediaList: List<AMedia>) {
        // Copied first: the caller's list may be the queue itself.
        val copy = ArrayList(mediaList)
        queue.clear()
        queue.addAll(copy)
    }

    /**
     * Plays the queue item; a media already loaded resumes where it was paused.
     */
    private fun playMedia(media: AMedia, analysis: Boolean = true) {
        currentIndex = QueueHelper.getMediaIndexOnQueue(queue, media).coerceAtLeast(0)
        // Compared by mediaId before play hands over the new media; isResume tells the analytics
        // whether the same track continues.
        val isResume = playerManager.getCurrentMedia()?.mediaId == media.mediaId
        playerManager.play(media)
        startForegroundNotification()
        listener?.let {
            it.updateMediaData(media)
            it.setVisibilityData(true)
            if (analysis) it.setDataAnalysisPlay(media, isResume)
        }
    }

    /**
     * Index of the next item (shuffle, then list order, wrapping only with repeat-all), or null
     * at the end of the queue.
     */
    private fun nextIndex(): Int? {
        if (queue.isEmpty()) return null
        currentIndex = when {
            // Shuffle is checked first, so with a non-empty queue it never returns null. Without
            // shuffle, in a 3-item queue index 1 goes to 2, and index 2 goes to 0 with repeat-all
            // or returns null, leaving currentIndex unchanged.
            isShuffle -> QueueHelper.getRandomIndex(queue)
            currentIndex < queue.size - 1 -> currentIndex + 1
            isRepeatAll -> 0
            else -> return null
        }
        return currentIndex
    }

    private fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating an existing channel again updates it
            // rather than adding one.
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Podcast", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(playerManager.getCurrentMedia()?.mediaTitle ?: "Podcast")
            .setContentText(playerManager.getCurrentMedia()?.mediaArtist ?: "")
            .setOngoing(true)
            .build()
        // From Android 14 the media-playback service type is passed to startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    //-------------------------------------------------------------------------------------------------------------
    // OnMediaStateCallback (ExoPlayerManager)
    //-------------------------------------------------------------------------------------------------------------
    override fun onPlaybackStatusChanged(state: Int) {
        val isBuffering = state == PlaybackStateCompat.STATE_FAST_FORWARDING
        val isPlay = state == PlaybackStateCompat.STATE_PLAYING || isBuffering
        listener?.let {
            it.setBufferingData(isBuffering)
            it.setPlayStatus(isPlay)
        }
    }

    override fun onError(error: String?) {
        Log.e(TAG, "onError: $error")
        listener?.setPlayStatus(false)
    }

    override fun onCompletion() {
        listener?.setDataAnalysisCurrentFinished()
        // The finished report goes out before the null check, so it is sent even with no media
        // loaded.
        val finished = playerManager.getCurrentMedia() ?: return
        // Repeat-one replays the media from the start without playMedia, so no play event, index
        // change or notification refresh happens.
        if (isRepeat) {
            playerManager.seekTo(0)
            playerManager.play(finished)
            return
        }
        val next = nextIndex()
        // At the end of the queue, playback is marked stopped and the listener told, while the
        // foreground notification stays.
        if (next == null) {
            listener?.let {
                it.setPlayStatus(false)
                it.onMediaEnded()
            }
            return
        }
        playMedia(queue[next], analysis = false)
        // Auto-advance sends its own event after playMedia, which was told to skip the play event.
        listener?.setDataAnalysisAutoPlay(queue[next])
    }

    override fun getCurrentMedia(): AMedia? = playerManager.getCurrentMedia()

    /**
     * Returns the live list, so the caller's changes change the queue.
     */
    override fun getCurrentMediaList(): ArrayList<AMedia> = queue

    override fun shuffle(isShuffle: Boolean) = onShuffle(isShuffle)

    override fun repeat(isRepeat: Boolean) = onRepeat(isRepeat)

    override fun repeatAll(isRepeatAll: Boolean) = onRepeatAll(isRepeatAll)

    override fun clearQueue() {
        queue.clear()
        // The current media keeps playing; only the queue and index are reset.
        currentIndex = 0
    }

    override fun setCurrentPosition(position: Long, duration: Long) {
        // The listener takes duration first, the reverse of this method's order.
        listener?.updateMediaProgress(duration, position)
    }
}
