/*
 * Plays one media item at a time through a single SimpleExoPlayer and ties playback to audio
 * focus, the becoming-noisy broadcast and a Wi-Fi lock. play() records the media, requests focus,
 * builds the player if needed and prepares an HLS or progressive source when the media id changed
 * or no player exists; it then hands off to configurePlayerState(), which pauses, ducks or plays
 * according to the focus state. The focus listener feeds back into that same method, while noisy
 * broadcasts send a pause command to PlayerService. Player state changes start or stop a
 * main-looper handler that reports position every 500 ms to the OnMediaStateCallback, alongside
 * state, error and completion reports. stop() gives up focus, unregisters the receiver and
 * releases the player.
 */
package lib.chris.mediaplayer.exo

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import lib.chris.mediaplayer.exo.OnExoPlayerManagerCallback.OnMediaStateCallback
import lib.chris.mediaplayer.model.AMedia
import lib.chris.mediaplayer.service.PlayerService

class ExoPlayerManager(val context: Context) : OnExoPlayerManagerCallback {
    //定义常量类
    companion object {
        /**
         * Interval in milliseconds between progress reports; each report schedules the next one
         * this far ahead.
         */
        const val UPDATE_PROGRESS_DELAY: Long = 500 //x mills
        val TAG: String = ExoPlayerManager::class.java.getName()
    }

    //ExoPlayer属性
    private var mExoPlayer: SimpleExoPlayer? = null
    /**
     * One listener instance, added to the player when play() builds it and removed in
     * releaseResources(true).
     */
    private val mEventListener: ExoPlayerEventListener = ExoPlayerEventListener()
    //ExoPlayer媒体播放的参数
    private var mCurrentMedia: AMedia? = null
    /**
     * Becomes true only in releaseResources(true), letting getCurrentMediaState report
     * STATE_STOPPED for a released player and STATE_NONE for one never built.
     */
    private var mExoPlayerIsStopped = false
    private var mAudioManager: AudioManager? = null
    /**
     * Created in init, acquired at the end of a play() that set up a source, and released by every
     * releaseResources call if held.
     */
    private var mWifiLock: WifiManager.WifiLock? = null

    //AudioFocus变量定义
    private var mPlayOnFocusGain = false
    /**
     * Player volume while another app allows ducking; VOLUME_NORMAL is restored when focus is
     * fully held.
     */
    private val VOLUME_DUCK = 0.2f
    private val VOLUME_NORMAL = 1.0f
    /**
     * Focus state codes read by configurePlayerState; starting in the no-duck state means playback
     * stays paused until a focus request is granted.
     */
    private var AUDIO_NO_FOCUS_NO_DUCK = 0
    private val AUDIO_NO_FOCUS_CAN_DUCK = 1
    private val AUDIO_FOCUSED = 2
    private var mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK

    //AudioNoisy变量定义
    private var mAudioNoisyReceiverRegistered =  false //指示音频噪声接收器是否已通过{@请参阅#registerAudioNoisyReceiver（）}注册
    private val mAudioNoisyIntentFilter: IntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    //定义ExoPlayer事件侦听器类
    private inner class ExoPlayerEventListener : Player.Listener {
        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        // ExoPlaybackException goes to the typed overload below; any other PlaybackException
        // reports its own message, or empty text when that is null.
        override fun onPlayerError(error: PlaybackException) {
            if (error is ExoPlaybackException) onPlayerError(error) else mExoMediaStateCallback?.onError("ExoPlayer error ${error.message ?: ""}")
        }

        // Takes the message of the inner cause that matches the error type; the trailing elvis
        // turns a null message into empty text, so onError always gets the "ExoPlayer error "
        // prefix.
        fun onPlayerError(error: ExoPlaybackException) {
            val what: String = when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> error.sourceException.message
                ExoPlaybackException.TYPE_RENDERER -> error.rendererException.message
                ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException.message
                else -> "onPlayerError: $error"
            } ?: ""
            mExoMediaStateCallback?.onError("ExoPlayer error $what")
        }

        override fun onPositionDiscontinuity(reason: Int) {}

        fun onSeekProcessed() {}

        // Idle, buffering and ready each post a progress message and report the mapped
        // PlaybackStateCompat code; ended stops the progress loop and signals completion instead.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE, Player.STATE_BUFFERING, Player.STATE_READY -> {
                    mUpdateProgressHandler.sendEmptyMessage(0)
                    mExoMediaStateCallback?.onPlaybackStatusChanged(this@ExoPlayerManager.getCurrentMediaState())
                }
                Player.STATE_ENDED -> {
                    // The media player finished playing the current song.
                    mUpdateProgressHandler.removeMessages(0)
                    mExoMediaStateCallback?.onCompletion()
                }
            }
        }
    }

    //定义更新进度的处理类
    private val mUpdateProgressHandler = @SuppressLint("handlerLeak")
    /**
     * Runs on the main looper. Each message reads duration and position (0 when there is no
     * player), reports them and queues the next message, so the loop continues until
     * removeMessages(0) runs on STATE_ENDED or in releaseResources(true).
     */
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Duration is passed on as the player returns it, including C.TIME_UNSET when the
            // length is not yet known.
            val duration: Long = mExoPlayer?.duration ?: 0
            val position: Long = mExoPlayer?.currentPosition ?: 0
            onUpdateProgress(position, duration)
            sendEmptyMessageDelayed(0, UPDATE_PROGRESS_DELAY)
        }
    }

    private fun onUpdateProgress(position: Long, duration: Long) {
        mExoMediaStateCallback?.setCurrentPosition(position, duration)
    }

    /**
     * Handle the change of the Audio Focus
     */
    private val mOnAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            // Example: a call arrives during playback, giving AUDIOFOCUS_LOSS_TRANSIENT, so
            // mPlayOnFocusGain becomes true and configurePlayerState pauses; the later
            // AUDIOFOCUS_GAIN sets AUDIO_FOCUSED, restores volume 1.0 and resumes.
            AudioManager.AUDIOFOCUS_GAIN -> mCurrentAudioFocusState = AUDIO_FOCUSED
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mCurrentAudioFocusState = AUDIO_NO_FOCUS_CAN_DUCK
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK
                // Remembers whether the player wanted to play, so regaining focus resumes only
                // what was playing before.
                mPlayOnFocusGain = if (mExoPlayer != null) {
                    mExoPlayer!!.playWhenReady
                } else false
            }
            // A permanent loss pauses like a transient one but leaves mPlayOnFocusGain as it was.
            AudioManager.AUDIOFOCUS_LOSS -> mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK
        }
        // Every focus change is applied at once: no focus pauses, duckable loss lowers volume,
        // gain restores volume and resumes if flagged.
        configurePlayerState()
    }

    /**
     * BroadcastReceiver to handle the AudioNoisy Intent
     */
    private val mAudioNoisyReceiver = object : BroadcastReceiver() {
        // Pauses only when isPlaying() is true, including a resume still pending on focus gain,
        // and does so by starting PlayerService with a pause command rather than pausing the
        // player here.
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                Log.d(TAG, "Headphones disconnected.")
                if (isPlaying()) {
                    val i = Intent(context, PlayerService::class.java)
                    i.action = "app.ACTION_CMD"
                    i.putExtra("CMD_NAME", "CMD_PAUSE")
                    context.applicationContext.startService(i)
                }
            }
        }
    }

    init {
        // Both system services come from the application context, so the manager does not keep its
        // caller's context alive through them.
        mAudioManager = context.applicationContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        mWifiLock = (context.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager)
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "app_lock")
    }

    /**
     * With false only the Wi-Fi lock is dropped and the player survives for a quick resume; with
     * true the progress loop stops, the player is released and nulled, and the pending resume flag
     * is cleared.
     */
    private fun releaseResources(releasePlayer: Boolean) {
        Log.d(TAG, "releaseResources. releasePlayer= $releasePlayer")
        // Stops and releases player (if requested).
        if (releasePlayer) {
            mUpdateProgressHandler.removeMessages(0)
            mExoPlayer?.release()
            mExoPlayer?.removeListener(mEventListener)
            mExoPlayer = null
            mExoPlayerIsStopped = true
            mPlayOnFocusGain = false
        }
        if (mWifiLock != null && mWifiLock!!.isHeld) {
            mWifiLock!!.release()
        }
    }

    /**
     * The registered flag makes repeated calls from play, seekTo and configurePlayerState
     * harmless.
     */
    private fun registerAudioNoisyReceiver() {
        if (!mAudioNoisyReceiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reads the RECEIVER_EXPORTED constant by reflection and passes it as the flags
                // argument; any failure, such as the field not existing on the running platform,
                // falls back to registering without flags.
                try {
                    val field = Context::class.java.getDeclaredField("RECEIVER_EXPORTED")
                    val receiverExported = field.getInt(null)
                    context.applicationContext.registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter, receiverExported)
                } catch (e: Exception) {
                    context.applicationContext.registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter)
                }

            } else {
                context.applicationContext.registerReceiver(mAudioNoisyReceiver, mAudioNoisyIntentFilter)
            }
            mAudioNoisyReceiverRegistered = true
        }
    }

    private fun unregisterAudioNoisyReceiver() {
        // Skipped when not registered, since Android throws IllegalArgumentException when
        // unregistering a receiver that is not registered.
        if (mAudioNoisyReceiverRegistered) {
            context.applicationContext.unregisterReceiver(mAudioNoisyReceiver)
            mAudioNoisyReceiverRegistered = false
        }
    }


    private fun tryToGetAudioFocus() {
        Log.d(TAG, "tryToGetAudioFocus")
        // Uses the stream-based request; any result other than granted, including null when there
        // is no AudioManager, leaves the no-duck state, so configurePlayerState will pause.
        val result = mAudioManager?.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        mCurrentAudioFocusState = if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) AUDIO_FOCUSED else AUDIO_NO_FOCUS_NO_DUCK
    }

    private fun giveUpAudioFocus() {
        Log.d(TAG, "giveUpAudioFocus")
        // The state is cleared only when the abandon request is granted; otherwise it keeps its
        // last value.
        if (mAudioManager?.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) mCurrentAudioFocusState = AUDIO_NO_FOCUS_NO_DUCK
    }

    /**
     * Set through setCallback; while it is null every report is silently skipped.
     */
    private var mExoMediaStateCallback: OnMediaStateCallback? = null

    override fun start() {}
    /**
     * Order: drop focus and the noisy receiver first, then release the player, progress loop and
     * Wi-Fi lock.
     */
    override fun stop() {
        giveUpAudioFocus()
        unregisterAudioNoisyReceiver()
        releaseResources(true)
    }

    //媒体状态
    override fun getCurrentMediaState(): Int {
        // Maps the player state to a PlaybackStateCompat code and, as a side effect, writes isPlay
        // on the current media to match.
        return if (mExoPlayer == null) {
            if (mExoPlayerIsStopped) {
                mCurrentMedia?.isPlay = false
                PlaybackStateCompat.STATE_STOPPED
            } else {
                mCurrentMedia?.isPlay = false
                PlaybackStateCompat.STATE_NONE
            }
        } else when (mExoPlayer!!.playbackState) {
            Player.STATE_IDLE -> {
                mCurrentMedia?.isPlay = false
                PlaybackStateCompat.STATE_PAUSED
            }
            Player.STATE_BUFFERING -> {
                mCurrentMedia?.isPlay = true
                // Buffering is reported as STATE_FAST_FORWARDING and counted as playing.
                PlaybackStateCompat.STATE_FAST_FORWARDING
            }
            Player.STATE_READY -> {
                // Ready counts as playing only when playWhenReady is set; otherwise it is reported
                // as paused.
                if (mExoPlayer != null && mExoPlayer!!.playWhenReady) {
                    mCurrentMedia?.isPlay = true
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    mCurrentMedia?.isPlay = false
                    PlaybackStateCompat.STATE_PAUSED
                }
            }
            Player.STATE_ENDED -> {
                mCurrentMedia?.isPlay = false
                PlaybackStateCompat.STATE_STOPPED
            }
            else -> {
                mCurrentMedia?.isPlay = false
                PlaybackStateCompat.STATE_NONE
            }
        }
    }

    override fun isPlaying(): Boolean {
        // A resume pending on focus gain counts as playing even while the player itself is paused.
        return if (mPlayOnFocusGain) {
            true
        } else mExoPlayer != null && mExoPlayer!!.playWhenReady
    }

    override fun getCurrentStreamPosition(): Long {
        return if (mExoPlayer != null) mExoPlayer!!.currentPosition else 0
    }

    override fun updateLastKnownStreamPosition() {}

    //-------------------------------------------------------------------------------------------------------------
    //#02 ExoPlayer库 player控制类
    //-------------------------------------------------------------------------------------------------------------
    //播放功能
    override fun play(aMedia: AMedia?) {
        // Set before the focus request so the closing configurePlayerState starts playback; if
        // focus is refused, pause() leaves this flag set, so a later AUDIOFOCUS_GAIN still starts
        // playback.
        mPlayOnFocusGain = true
        tryToGetAudioFocus()
        registerAudioNoisyReceiver()
        val mediaId = aMedia?.mediaId
        // Compares ids only, so replaying the same id skips re-preparing and just resumes; a null
        // aMedia against a current item with an id counts as changed and clears mCurrentMedia.
        val mediaHasChanged = (mediaId != mCurrentMedia?.mediaId)
        if (mediaHasChanged) {
            mCurrentMedia = aMedia
        }
        Log.e("ExoPlayerManager play()", "mediaId=$mediaId")
        Log.e("ExoPlayerManager play()", "mediaHasChanged=$mediaHasChanged")
        Log.e("ExoPlayerManager play()", "mCurrentMedia=${mCurrentMedia?.mediaSource}")

        // A source is prepared again after a media change or after stop() released the player.
        if (mediaHasChanged || mExoPlayer == null) {
            // Drops the Wi-Fi lock so it can be acquired again below.
            releaseResources(false) // release everything except the player

            val mediaSource: String? = mCurrentMedia?.mediaSource
            Log.e("chris ExoPlayerManager", "mediaSource=$mediaSource")

            // An existing player is reused across media changes; only a missing one is built and
            // given the listener.
            if (mExoPlayer == null) {
                //建立 player 播放器
                mExoPlayer = SimpleExoPlayer.Builder(context).build().also {
                    //開啟 EventListener 監聽器
                    it.addListener(mEventListener)
                }
            }

            // Music content with media usage
            val newAudioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build()

            // Passing false leaves audio focus to the manual request above only.
            mExoPlayer?.setAudioAttributes(newAudioAttributes,false)

            // Produces DataSource instances through which media data is loaded.
            val dataSourceFactory : DataSource.Factory =  buildDataSourceFactory(context)

            // Not used below
            var extractorsFactory : com.google.android.exoplayer2.extractor.ExtractorsFactory  = DefaultExtractorsFactory()
            var videoSourceFactory : ProgressiveMediaSource.Factory = ProgressiveMediaSource.Factory(dataSourceFactory)

            // A null or blank source prepares nothing, but the Wi-Fi lock is still acquired and
            // configurePlayerState still runs.
            if (!mediaSource.isNullOrBlank()) {

                var videoSource: MediaSource

                var mediaItem = MediaItem.fromUri(Uri.parse(mediaSource))

                var mediaType: Int? = mCurrentMedia?.mediaType

                // Prepares media to play
                when (mediaType) {
                    // Type 4 always uses a progressive source. Other types use HLS only when the
                    // string contains ".m3u8" anywhere, so a path ending in list.m3u8 followed by
                    // a query string still counts as HLS.
                    4 ->
                        videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(mediaItem)
                    else -> // HLS for .m3u8, progressive otherwise
                        videoSource = if ( mediaSource.contains(".m3u8") ) {
                            HlsMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(mediaItem)
                        } else {
                            ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(mediaItem)
                        }
                }
                // Prepare ExoPlayer with the MediaSource
                mExoPlayer?.prepare(videoSource)
            }

            // Held until the next releaseResources call, which happens on pause, stop or the next
            // media change.
            mWifiLock?.acquire()
        }
        // Runs on every call, so play() on an already prepared item applies the focus state and
        // resumes.
        configurePlayerState()
    }

    /**
     * Builds the user agent from the package name, then wraps the resulting factory in a
     * DefaultDataSourceFactory that handles local schemes such as file, asset and content and
     * passes network URIs to the inner factory.
     */
    private fun buildDataSourceFactory(context: Context): DataSource.Factory
    {
        val userAgent = Util.getUserAgent(context, context.packageName)

        val dataSourceFactory: DataSource.Factory =
                DefaultDataSourceFactory(context, userAgent)

        return DefaultDataSourceFactory(context, dataSourceFactory)
    }

    /**
     * The player is kept and only the Wi-Fi lock and noisy receiver are dropped; mPlayOnFocusGain
     * is left untouched, so a pending resume survives this call.
     */
    override fun pause() {
        if (mExoPlayer != null) {
            mExoPlayer!!.playWhenReady = false
        }
        releaseResources(false) // we can release everything except the player
        // since we're going to be pausing for a while
        unregisterAudioNoisyReceiver()
    }

    override fun seekTo(position: Long) {
        // Registers the noisy receiver even when paused, so a headphone unplug after a seek is
        // still noticed; the seek itself does nothing without a player.
        registerAudioNoisyReceiver()
        if (mExoPlayer != null) mExoPlayer?.seekTo(position)

    }

    override fun setCallback(callback: OnMediaStateCallback) {
        mExoMediaStateCallback = callback
    }


    override fun getCurrentMedia(): AMedia? {
        return mCurrentMedia
    }

    /**
     * Reconfigures the player according to audio focus settings and starts/restarts it. This method
     * starts/restarts the MediaPlayer respecting the current audio focus state. So if we have focus,
     * it will play normally; if we don't have focus, it will either leave the player paused or set
     * it to a low volume, depending on what is allowed by the current focus settings.
     */
    private fun configurePlayerState() {
        Log.d(TAG, "configurePlayerState. mCurrentAudioFocusState= $mCurrentAudioFocusState")
        // No-duck state means pause, which also unregisters the noisy receiver and drops the Wi-Fi
        // lock.
        if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_NO_DUCK) {
            // We don't have audio focus and can't duck, so we have to pause
            pause()
        } else {
            registerAudioNoisyReceiver()
            // Ducking plays at 0.2 volume; full focus restores 1.0.
            if (mCurrentAudioFocusState == AUDIO_NO_FOCUS_CAN_DUCK) {
                // We're permitted to play, but only if we 'duck', ie: play softly
                mExoPlayer?.volume = VOLUME_DUCK
            } else {
                mExoPlayer?.volume = VOLUME_NORMAL
            }
            // If we were playing when we lost focus, we need to resume playing.
            if (mPlayOnFocusGain) {
                mExoPlayer?.playWhenReady = true
                // Cleared after resuming so that later focus events do not restart playback the
                // user paused.
                mPlayOnFocusGain = false
            }
        }
    }

}
