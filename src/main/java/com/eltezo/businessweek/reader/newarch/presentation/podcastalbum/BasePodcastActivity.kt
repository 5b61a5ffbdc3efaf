/*
 * Connects podcast screens to a bound PlayerService. As OnPlayerActionCallback it passes play,
 * pause and stop requests from the UI to the service, and as OnPlayerServiceListener it feeds the
 * service's buffering, progress and media updates into the shared PlayerViewModel. Each command
 * stores its action code and media in fields, then either posts the code to a main-looper handler
 * or, while no service is connected, starts and binds one and replays the stored code from
 * onServiceConnected. Queue, shuffle, repeat, skip and seek calls go straight to the service and
 * are dropped while it is null. The setDataAnalysis callbacks cast the media to PodcastItem and
 * report play-state events through sendUleApiPodcast.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message

import androidx.core.content.ContextCompat

import com.eltezo.businessweek.reader.databinding.ActivityPodcastAlbumBinding
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.BaseActivity
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.utils.CommonUtil

import lib.chris.mediaplayer.OnPlayerActionCallback
import lib.chris.mediaplayer.PlayerViewModel
import lib.chris.mediaplayer.model.AMedia
import lib.chris.mediaplayer.service.OnPlayerServiceListener
import lib.chris.mediaplayer.service.PlayerService

abstract class BasePodcastActivity : BaseActivity<ActivityPodcastAlbumBinding, PodcastAlbumViewModel>(
    PodcastAlbumViewModel(Application())
), OnPlayerActionCallback, OnPlayerServiceListener {

    /**
     * Set true only in onServiceConnected and cleared on disconnect or in onDestroy, so it also
     * decides whether onDestroy must unbind.
     */
    private var mBound = false
    private var mService: PlayerService? = null
    val playerViewModel: PlayerViewModel = PlayerViewModel.playerViewModelInstance
    /**
     * Pending action code that onServiceConnected replays. Each command overwrites it, so only the
     * last request made before the connection survives: calling play then pause while unbound
     * replays just ACTION_PAUSE. The initial 0 matches no handler branch and does nothing.
     */
    private var msg = 0
    /**
     * mMedia and mMediaList are read when the handler runs, not when the message is sent, so a
     * later command changes what an already queued message plays.
     */
    var mMedia: AMedia? = null
    var mMediaList: List<AMedia>? = null


    override fun setBufferingData(isBuffering: Boolean) {
        playerViewModel.setBuffering(isBuffering)
    }

    override fun setVisibilityData(isVisibility: Boolean) {
        playerViewModel.setVisibility(isVisibility)
    }

    /**
     * Runs every service call on the main thread, after the current callback returns. Codes with
     * no branch here fall through and do nothing.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ACTION_PLAY_LIST -> mMediaList?.let { mService?.play(it) }
                ACTION_PLAY_MEDIA -> mMedia?.let { mService?.play(it) }
                ACTION_PLAY_MEDIA_IN_LIST -> {
                    // Plain let rather than ?.let, so a null list also reaches isNullOrEmpty. A
                    // null or empty list plays mMedia alone, otherwise mMedia is played inside the
                    // list.
                    mMediaList.let {
                        if (it.isNullOrEmpty()) {
                            mMedia?.let { mService?.play(it) }
                        } else {
                            mMedia?.let { media -> mService?.play(it, media) }
                        }
                    }
                }
                // Both the service and the shared view model are stopped, so the UI state is reset
                // as well as playback.
                ACTION_STOP -> {
                    mService?.stop()
                    playerViewModel.stop()
                }
                ACTION_PAUSE -> mService?.pause()
            }
        }
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast needs an in-process service that returns PlayerService.LocalBinder.
            val binder = service as PlayerService.LocalBinder
            mService = binder.getService()
            mBound = true

            // sendEmptyMessage only queues the message, so the listener on the next line is
            // registered before the replayed action reaches the service.
            mHandler.sendEmptyMessage(msg)
            mService?.addListener(this@BasePodcastActivity)
        }

        override fun onServiceDisconnected(classname: ComponentName) {
            mBound = false
        }
    }

    /**
     * The service is started as well as bound, so it outlives the binding. Any exception is
     * printed and swallowed, which leaves mService null, so the next command tries again.
     */
    private fun bindPlayerService() {
        val intent = Intent(this, PlayerService::class.java)
        try {
            ContextCompat.startForegroundService(this, intent)
            startService(intent)
            if (!mBound)
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()

        // The shared singleton view model is pointed at this activity on every onStart, so the
        // most recently started subclass receives its player requests.
        playerViewModel.setPlayer(this)
    }

    /**
     * Because the service was also started, unbinding here does not by itself stop playback.
     */
    override fun onDestroy() {
        mService?.removeListener(this)
        if (mBound) {
            unbindService(mConnection)
            mBound = false
        }
        super.onDestroy()
    }

    /**
     * Also logs a play_all event. The album title becomes an empty string when null, but the album
     * URL must be non-null or the !! throws.
     */
    override fun playAll(mediaList: List<AMedia>?, media: AMedia) {
        msg = ACTION_PLAY_MEDIA_IN_LIST
        mMedia = media
        mMediaList = mediaList
        if (mService == null) {
            bindPlayerService()
        } else {
            mHandler.sendEmptyMessage(ACTION_PLAY_MEDIA_IN_LIST)
        }

        val title = if (media.mediaAlbumTitle != null) media.mediaAlbumTitle!! else ""
        sendUleApiPodcastPlayAll(title, mMedia?.mediaAlbumUrl!!)
    }

    /**
     * Same dispatch as playAll, but it pushes the media to the view model at once and logs
     * nothing.
     */
    override fun play(mediaList: List<AMedia>?, media: AMedia) {
        playerViewModel.setData(media)
        msg = ACTION_PLAY_MEDIA_IN_LIST
        mMedia = media
        mMediaList = mediaList
        if (mService == null) {
            bindPlayerService()
        } else {
            mHandler.sendEmptyMessage(ACTION_PLAY_MEDIA_IN_LIST)
        }
    }

    /**
     * Leaves mMedia and the view-model data untouched; only the list is stored.
     */
    override fun play(mediaList: List<AMedia>) {
        msg = ACTION_PLAY_LIST
        mMediaList = mediaList
        if (mService == null) {
            bindPlayerService()
        } else {
            mHandler.sendEmptyMessage(ACTION_PLAY_LIST)
        }
    }

    override fun play(media: AMedia) {
        msg = ACTION_PLAY_MEDIA
        playerViewModel.setData(media)
        mMedia = media
        if (mService == null) {
            bindPlayerService()
        } else {
            mHandler.sendEmptyMessage(msg)
        }
    }

    /**
     * While unbound, pause and stop still start and bind the service, and the stored code is
     * replayed once it connects.
     */
    override fun pause() {
        msg = ACTION_PAUSE
        if (mService == null) {
            bindPlayerService()
        } else {
            mHandler.sendEmptyMessage(ACTION_PAUSE)
        }
    }

    override fun stop() {
        msg = ACTION_STOP
        if (mService == null) {
            bindPlayerService()
        } else {
            mHandler.sendEmptyMessage(ACTION_STOP)
        }
    }

    /**
     * This and the following forwarding calls have no pending-code path, so they are lost while
     * mService is null.
     */
    override fun clearAllItemsInQueue() {
        mService?.clearQueue()
    }

    override fun addToQueue(mediaList: ArrayList<AMedia>) {
        mService?.addToQueue(mediaList)
    }

    override fun shuffle(isShuffle: Boolean) {
        mService?.onShuffle(isShuffle)
    }

    override fun repeatAll(isRepeatAll: Boolean) {
        mService?.onRepeatAll(isRepeatAll)
    }

    override fun onRepeat(isRepeat: Boolean) {
        mService?.onRepeat(isRepeat)
    }

    /**
     * Clearing isUserClickStop makes the next setDataAnalysisPause log a pause rather than a stop.
     */
    override fun updateMediaData(media: AMedia?) {
        playerViewModel.setData(media)
        mMedia = media
        isUserClickStop = false
    }

    override fun setPlayStatus(isPlay: Boolean) {
        playerViewModel.setPlayStatus(isPlay)
    }

    override fun updateMediaProgress(duration: Long, position: Long) {
        playerViewModel.setChangePosition(position, duration)
    }

    override fun onMediaEnded() {
        playerViewModel.onComplete()
    }

    /**
     * mMedia must be a PodcastItem with a non-null mediaSource, or the cast or the !! throws.
     */
    override fun setDataAnalysisCurrentFinished() {
        sendUleApiPodcast(
            mMedia as PodcastItem,
            ULE_PODCAST_PLAY_STATUS_FINISH,
            (mMedia as PodcastItem).mediaSource!!,
            true
        )
    }

    override fun playOnCurrentQueue(media: AMedia) {
        mService?.playOnCurrentQueue(media)
    }

    override fun skipToNext() {
        mService?.skipToNext()
    }

    override fun skipToPrevious() {
        mService?.skipToPrevious()
    }

    override fun seekTo(position: Long?) {
        position?.let {
            mService?.seekTo(it)
        }
    }

    /**
     * Both flags are cleared by the analytics callbacks below. isUserClickedPlayIcon turns the
     * next auto-play into a play event, and isUserClickStop turns the next pause into a stop
     * event.
     */
    var isUserClickedPlayIcon = false
    var isUserClickStop = false

    /**
     * Without the flag, an auto_play event is sent with current time "0", because fetchCurrentTime
     * is false.
     */
    override fun setDataAnalysisAutoPlay(media: AMedia?) {
        if (isUserClickedPlayIcon) {
            // 使用者點擊播放鍵時，改記錄為播放事件
            setDataAnalysisPlay(media, true)
            isUserClickedPlayIcon = false
        } else {
            sendUleApiPodcast(
                media as PodcastItem,
                ULE_PODCAST_PLAY_STATUS_AUTO_PLAY,
                (media as PodcastItem).mediaSource!!,
                fetchCurrentTime = false
            )
        }
    }

    override fun setDataAnalysisPlay(media: AMedia?, fetchCurrentTime: Boolean) {
        sendUleApiPodcast(
            media as PodcastItem,
            ULE_PODCAST_PLAY_STATUS_PLAY,
            media.mediaSource!!,
            fetchCurrentTime = fetchCurrentTime
        )
        isUserClickedPlayIcon = false
    }

    /**
     * A null mMedia sends nothing, but isUserClickedPlayIcon is still cleared.
     */
    override fun setDataAnalysisPause() {
        mMedia?.let {
            if (!isUserClickStop) {
                sendUleApiPodcast(
                    it as PodcastItem,
                    ULE_PODCAST_PLAY_STATUS_PAUSE,
                    mMedia?.mediaSource!!,
                    true
                )
            } else {
                sendUleApiPodcast(
                    it as PodcastItem,
                    ULE_PODCAST_PLAY_STATUS_STOP,
                    mMedia?.mediaSource!!,
                    true
                )
            }
        }
        isUserClickedPlayIcon = false
    }

    override fun setDataAnalysisStop(media: AMedia?) {
        sendUleApiPodcast(
            media as PodcastItem,
            ULE_PODCAST_PLAY_STATUS_STOP,
            media.mediaSource!!,
            true
        )
    }

    override fun setDataAnalysisShift() {
        sendUleApiPodcast(
            mMedia as PodcastItem,
            ULE_PODCAST_PLAY_STATUS_SHIFT,
            mMedia?.mediaSource!!,
            true
        )
    }

    companion object {
        const val MEDIA_LIST_KEY = "MEDIA_LIST_KEY"
        private const val ACTION_PLAY_MEDIA = 1
        private const val ACTION_PLAY_LIST = 2
        private const val ACTION_PLAY_MEDIA_IN_LIST = 3
        private const val ACTION_ADD_TO_QUEUE = 4
        private const val ACTION_PAUSE = 5
        private const val ACTION_STOP = 6
        private const val ACTION_SKIP_TO_NEXT = 7
        private const val ACTION_SKIP_TO_PREVIOUS = 8
        private const val ACTION_SEEK_TO = 9
        private const val ACTION_PLAY_ON_CURRENT_QUEUE = 10

        const val ULE_PODCAST_PLAY_STATUS_PLAY = 1
        const val ULE_PODCAST_PLAY_STATUS_PAUSE = 2
        const val ULE_PODCAST_PLAY_STATUS_STOP = 3
        const val ULE_PODCAST_PLAY_STATUS_AUTO_PLAY = 4
        const val ULE_PODCAST_PLAY_STATUS_FINISH = 5
        const val ULE_PODCAST_PLAY_STATUS_SHIFT = 6

        private val TAG = BasePodcastActivity::class.java.name
        /**
         * The same singleton as the instance-level playerViewModel, reachable here so the static
         * senders can read the playback position.
         */
        private val sharedPlayerViewModel: PlayerViewModel = PlayerViewModel.playerViewModelInstance

        /**
         * Play-all events use a fixed category and action and empty duration and current-time
         * fields.
         */
        fun sendUleApiPodcastPlayAll(currentTitle: String, currentUrl: String) {
            CommonUtil.apiUle(
                CommonUtil.getAPPVersionName(MyApplication.getContext()),
                currentTitle,
                currentUrl,
                "play_podcast",
                "play_all",
                "",
                ""
            )
        }

        fun sendUleApiPodcast(
            podcast: PodcastItem,
            currentPlayStatus: Int,
            currentUrl: String,
            fetchCurrentTime: Boolean
        ) {
            val duration = podcast.duration?.toString()

            // The position is divided by 1000 to get seconds, so 65000 ms is sent as "65". The
            // value is "0" when fetchCurrentTime is false or no position is recorded.
            val currentTime =
                if (fetchCurrentTime && sharedPlayerViewModel.getMediaPositionData().value != null) {
                    val seconds = sharedPlayerViewModel.getMediaPositionData().value?.div(1000)?.toString()
                    seconds.toString()
                } else {
                    "0"
                }

            // Each status code maps to one action string, with podcast.traceEvent as the category.
            // A code outside 1 to 6 sends nothing.
            when (currentPlayStatus) {
                ULE_PODCAST_PLAY_STATUS_PLAY ->
                    CommonUtil.apiUle(
                        CommonUtil.getAPPVersionName(MyApplication.getContext()),
                        podcast.mediaTitle,
                        currentUrl,
                        podcast.traceEvent,
                        "play",
                        duration,
                        currentTime
                    )
                ULE_PODCAST_PLAY_STATUS_PAUSE ->
                    CommonUtil.apiUle(
                        CommonUtil.getAPPVersionName(MyApplication.getContext()),
                        podcast.mediaTitle,
                        currentUrl,
                        podcast.traceEvent,
                        "pause",
                        duration,
                        currentTime
                    )
                ULE_PODCAST_PLAY_STATUS_STOP ->
                    CommonUtil.apiUle(
                        CommonUtil.getAPPVersionName(MyApplication.getContext()),
                        podcast.mediaTitle,
                        currentUrl,
                        podcast.traceEvent,
                        "stop",
                        duration,
                        currentTime
                    )
                ULE_PODCAST_PLAY_STATUS_AUTO_PLAY ->
                    CommonUtil.apiUle(
                        CommonUtil.getAPPVersionName(MyApplication.getContext()),
                        podcast.mediaTitle,
                        currentUrl,
                        podcast.traceEvent,
                        "auto_play",
                        duration,
                        currentTime
                    )
                ULE_PODCAST_PLAY_STATUS_FINISH ->
                    CommonUtil.apiUle(
                        CommonUtil.getAPPVersionName(MyApplication.getContext()),
                        podcast.mediaTitle,
                        currentUrl,
                        podcast.traceEvent,
                        "play_finish",
                        duration,
                        currentTime
                    )
                ULE_PODCAST_PLAY_STATUS_SHIFT ->
                    CommonUtil.apiUle(
                        CommonUtil.getAPPVersionName(MyApplication.getContext()),
                        podcast.mediaTitle,
                        currentUrl,
                        podcast.traceEvent,
                        "shift",
                        duration,
                        currentTime
                    )
            }
        }
    }
}
