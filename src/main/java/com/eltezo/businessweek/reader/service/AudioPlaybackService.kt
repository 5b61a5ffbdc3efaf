package com.eltezo.businessweek.reader.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.other.speech.Broadcaster
import com.eltezo.businessweek.reader.service.AudioPlayerHelper.showDebugLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as a Service, as Broadcaster's listener for the end of speech, and as ExoPlayer's
 * Player.Listener, so all three kinds of event land on this one object and change the same
 * playlist state.
 */
@UnstableApi
open class AudioPlaybackService : Service(), Broadcaster.OnPlayDoneListener, Player.Listener {

    companion object {
        const val TAG = "AudioPlaybackService"
        /**
         * Speed always reported to the media session by updatePlaybackState, separate from the
         * speed set on ExoPlayer by setPlaybackSpeed.
         */
        const val PLAYBACK_SPEED = 1.0f

        const val CHANNEL_ID = "audio_playback_channel"
        /**
         * Shared by the playback notification and the error notification from handlePlaybackError,
         * so posting either one replaces the other.
         */
        const val NOTIFICATION_ID = 73090

        /**
         * Intent actions read by onStartCommand; the notification buttons send PREVIOUS, PLAY,
         * PAUSE and NEXT, and the others can be sent to the service by any caller that starts it.
         */
        const val ACTION_STOP = "ACTION_STOP"
        const val ACTION_CLOSE = "ACTION_CLOSE"
        const val ACTION_PLAY = "ACTION_PLAY"
        const val ACTION_PAUSE = "ACTION_PAUSE"
        const val ACTION_NEXT = "ACTION_NEXT"
        const val ACTION_PREVIOUS = "ACTION_PREVIOUS"
        const val ACTION_REWIND = "ACTION_REWIND"
        const val ACTION_FORWARD = "ACTION_FORWARD"

        const val DEFAULT_PITCH = 1.0f;
        const val DEFAULT_SPEED = 1.0f;

        /**
         * Bundle extra that holds the seconds for ACTION_REWIND and ACTION_FORWARD; inside the
         * bundle the long is stored under the action string itself.
         */
        const val EXTRA_KEY_PLAYBACK_OPERATION_SECONDS = "playback_operation_seconds"

        @JvmStatic
        fun formatDurationFromMilliseconds(durationMilliseconds: Long): String {
            // Integer division drops the leftover milliseconds, so 125999 ms gives 125 s, that is
            // 2 minutes and 5 seconds, formatted as 2:05; minutes are not wrapped into hours, so
            // 3725000 ms gives 62:05.
            val minutes = (durationMilliseconds / 1000) / 60 // 计算分钟数
            val seconds = (durationMilliseconds / 1000) % 60 // 计算秒数
            return String.format("%d:%02d", minutes, seconds)
        }

        @JvmStatic
        fun convertRawToFile(context: Context, rawResourceId: Int, outputFileName: String?): File? {
            val outputFile = outputFileName?.let { File(context.filesDir, it) }
            try {
                // 從 raw 資源中讀取音頻數據
                val inputStream: InputStream =
                    context.resources.openRawResource(rawResourceId)
                inputStream.use {
                    val outputStream = FileOutputStream(outputFile)
                    outputStream.use {
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at the end of the stream, so the loop stops there; both
                        // streams are closed by their use blocks even if a write throws.
                        while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
            return outputFile
        }

        private fun isChinese(char: Char): Boolean {
            return (char in '\u4E00'..'\u9FA5') || (char in '0'..'9')
        }
    }

    /**
     * Created in initMediaSession during onCreate; supplies the token for the MediaStyle
     * notification and receives every metadata and state update.
     */
    private lateinit var mediaSession: MediaSessionCompat

    private lateinit var notification: Notification
    private lateinit var broadcaster: Broadcaster

    /**
     * Used to post work from ExoPlayer and speech callbacks back onto the main looper, where
     * LiveData values may be set directly.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Main-dispatched scope for the download-and-play coroutines; cancelAudioDownload cancels only
     * its children, so the scope remains usable, while onDestroy cancels the whole scope.
     */
    private val serviceHumanVoiceScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Created lazily by createDataSourceFactory and released in releaseCache; ExoPlayer reads HTTP
     * media through this cache.
     */
    private var simpleCache: SimpleCache? = null
    // 音频焦点管理器
    private var audioManager: AudioManager? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    // 标记音频是否是因为丢失焦点而暂停的
    private var wasPlayingBeforeFocusLoss = false

    /**
     * Receives UI updates and article events; it may be null, and every call through it is skipped
     * when it is.
     */
    internal var audioPlayerServiceCallback: AudioPlayerServiceCallback? = null
    internal lateinit var exoPlayer: ExoPlayer
    /**
     * Resume position in milliseconds: pauseAudio stores the player position here, and playAudio
     * seeks back to it only when it is at least 1 and below the duration; stopAudio, jumpTo and
     * the next and previous moves reset it to 0 so the next item starts from the beginning.
     */
    var exoPlayerCurrentPosition: Long = 0
    /**
     * Tells startForegroundService whether to call startForeground or only re-post the
     * notification; closeAudio clears it once the foreground state has been removed.
     */
    var isForegroundServiceRunning = false

    /**
     * Guards initService so that its startForeground call runs once; it is separate from
     * isForegroundServiceRunning.
     */
    var isServiceInitial = false

    // 載入mp3狀態
    internal val _isDownloading = MutableLiveData<Boolean>(false)
    var isDownloading: LiveData<Boolean> = _isDownloading


    private val updateSeekBarHandler = Handler(Looper.getMainLooper())
    private val updateArticleClickHandler = Handler(Looper.getMainLooper())
    /**
     * Index into playbackList; it changes only through jumpTo, the next and previous moves, and
     * the resets in playNextAudio and closeAudio, and nothing here clamps it when a new list is
     * set.
     */
    var currentPlaybackItemPosition: Int = 0
        private set
    var playbackList: MutableList<PlaylistItem>? = null
        internal set

    fun setCallback(callback: AudioPlayerServiceCallback?) {
        this.audioPlayerServiceCallback = callback
    }

    /**
     * Returns null instead of throwing when there is no list or the index is out of range, which
     * is why the event calls can fall back to empty strings.
     */
    fun getCurrentSelectItem(): PlaylistItem? {
        return playbackList?.getOrNull(currentPlaybackItemPosition)
    }

    /**
     * Decides how playAudio voices an item: MACHINE prefers text-to-speech, MALE selects the male
     * URL, and any other value, including the initial null, selects the female URL.
     */
    val selectedVoiceType = MutableLiveData<VoiceType>()
    /**
     * Does nothing when the voice has not changed; with playOn it stops any current playback and
     * calls playAudio with changeVoice set, which skips the resume-at-position branch so the newly
     * chosen audio loads from the start.
     */
    fun changeUserSelectedVoice(voiceType: VoiceType, playOn: Boolean = false) {
        if (selectedVoiceType.value == voiceType) {
            return
        }
        selectedVoiceType.value = voiceType
        if (playOn) {
            if (isPlaying.value == true) {
                stopAudio()
            }
            playAudio(true, true)
        }
    }

    private val playbackSpeed = MutableLiveData<Float>(1.0f)

    // data issue/information that need to collect (下面這幾個資料用於文章行為)
    open var articleEventSessionID = "" // 唯一編號
    open var articleEventProgress = "" // 當前的播放進度
    open var articleActionType =
        "" // 例如：start_play | continuous_play | pause_play | end_play
    /**
     * Initialized from playbackSpeed's starting value, so it reads "1.0" until setPlaybackSpeed
     * changes it.
     */
    open var articleEventPlaybackSpeed = playbackSpeed.value.toString() // 目前的倍速
    open var sourceJsonString = "" // 文章的 json

    /**
     * Creates the channel only on API 26 and above, where notifications need one; creating a
     * channel that already exists with the same id does not fail, so repeated calls are harmless,
     * and exceptions are only logged.
     */
    private fun createNotificationChannelSafely() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Audio Playback",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                val notificationManager =
                    getSystemService(NotificationManager::class.java)
                notificationManager?.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "createNotificationChannelSafely 發生異常: ${e.message}")
        }
    }

    /**
     * Order matters: the player, the speech engine and the session must exist before anything
     * reads them, and audio focus is requested once the AudioManager has been fetched.
     */
    override fun onCreate() {
        super.onCreate()

        createNotificationChannelSafely()
        initExoPlayer()
        initTextToSpeech()
        initMediaSession()

        audioManager = getSystemService(AUDIO_SERVICE) as? AudioManager
        requestAudioFocus()

    }

    /** 建立通知，並啟動前景服務或更新已顯示的通知 */
    private fun startForegroundService() {
        try {
            createNotificationChannelSafely()

            // Rebuilt on every call so the notification shows the item at the current position.
            notification = createNotificationCompatBuilder()
            if (isForegroundServiceRunning) {
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(NOTIFICATION_ID, notification)
                Log.d(TAG, "onStartCommand 3")
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(
                        NOTIFICATION_ID,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                } else {
                    startForeground(NOTIFICATION_ID, notification)
                }
                isForegroundServiceRunning = true
                Log.d(TAG, "onStartCommand 2")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "e: $e")
        }
    }

    /**
     * Changes the real ExoPlayer speed and the value used for article events; the speed does not
     * apply to the speech engine.
     */
    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed.value = speed
        articleEventPlaybackSpeed = speed.toString()
        val playbackParameters = PlaybackParameters(speed)
        exoPlayer.setPlaybackParameters(playbackParameters)
    }

    open fun getPlaybackSpeed(): Float {
        return playbackSpeed.value ?: DEFAULT_SPEED
    }

    /**
     * An empty list is ignored and the previous list is kept; a negative itemSelected keeps the
     * current index. When immediatelyExecute is false, the session and the UI only receive the
     * selected item's title and a paused state at 0, so the screen shows the item before playback
     * starts.
     */
    fun setPlayList(
        list: MutableList<PlaylistItem>,
        immediatelyExecute: Boolean = false,
        itemSelected: Int = 0
    ) {
        if (list.size == 0) {
            return
        }
        this.playbackList = list
        if (itemSelected >= 0) {
            jumpTo(itemSelected)
        }

        if (immediatelyExecute) {
            playAudio()
        } else {
            // 顯示正在準備中的畫面
            val defaultSelectItem = list[currentPlaybackItemPosition]

            val mediaMetadataCompat =
                MediaMetadataCompat.Builder()
                    .putString(
                        MediaMetadataCompat.METADATA_KEY_TITLE,
                        defaultSelectItem.title
                    )
                    .putString(
                        MediaMetadataCompat.METADATA_KEY_ARTIST,
                        defaultSelectItem.writer
                    )
                    .build()
            mediaSession.setMetadata(mediaMetadataCompat)
            // 其他準備工作...
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, 0)

            // ui
            audioPlayerServiceCallback?.updateAudioPlaybackContent(currentPlaybackItemPosition, list.toList())
            audioPlayerServiceCallback?.updateAudioPlaybackProgress(
                0,
                0
            )
        }

    }

    /**
     * Bound clients receive the LocalBinder and call the service's methods directly on the
     * returned instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    inner class LocalBinder : Binder() {
        fun getService(): AudioPlaybackService {
            return this@AudioPlaybackService
        }
    }

    private val binder = LocalBinder()

    /**
     * ExoPlayer reports its states here; READY with a known duration is what starts the foreground
     * notification and the seek-bar loop for recorded audio, and ENDED moves on to the next
     * article.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        Log.d(TAG, "onPlaybackStateChanged: $playbackState")
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                Log.d(TAG, "緩衝中...")
            }

            Player.STATE_READY -> {
                Log.d(TAG, "準備就緒，可以播放")

                exoPlayer.duration.let { duration ->
                    Log.d(TAG, "onPlaybackStateChanged duration: $duration")

                    // A READY state with a non-positive duration is handled as still loading: the
                    // title gets a loading suffix and the session state is NONE.
                    if (duration > 0
                    ) {
                        // The recorded audio has taken over, so any speech still running is
                        // stopped without triggering done() and an advance.
                        if (broadcaster.textToSpeech?.isSpeaking == true) {
                            broadcaster.onlyStop()
                        }

                        // 已準備好並且播放
                        mainHandler.post {
                            _isDownloading.value = false
                            audioPlayerServiceCallback?.updateAudioPlaybackProgress(0, 0, false)
                        }


                        val mediaMetadataCompat =
                            MediaMetadataCompat.Builder()
                                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_TITLE,
                                    playbackList?.get(currentPlaybackItemPosition)?.title
                                        ?: "--------"
                                )
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                                    playbackList?.get(currentPlaybackItemPosition)?.writer
                                        ?: "----"
                                )
                                .build()
                        mediaSession.setMetadata(mediaMetadataCompat)
                        // 其他準備工作...
                        mediaSession.isActive = true

                        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, exoPlayer.currentPosition)

                        startForegroundService()

                        // Starts the 600 ms seek-bar loop, which keeps posting itself while
                        // ExoPlayer is playing.
                        updateSeekBarHandler.post(updateSeekBarRunnable)
                        playbackList?.let {
                            audioPlayerServiceCallback?.updateAudioPlaybackContent(
                                currentPlaybackItemPosition,
                                it.toList()
                            )
                        }

                        // Only an explicit false is changed to true; the LiveData starts as false,
                        // so it is never null here.
                        if (_isPlaying.value == false) {
                            _isPlaying.value = true
                        }

                    } else {
                        // 播放器的資料還沒ready
                        val mediaMetadataCompat =
                            MediaMetadataCompat.Builder()
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_TITLE,
                                    (playbackList?.get(currentPlaybackItemPosition)?.title
                                        ?: "--------") + "Loading..."
                                )
                                .build()
                        mediaSession.setMetadata(mediaMetadataCompat)
                        // 其他準備工作...
                        mediaSession.isActive = true

                        updatePlaybackState(PlaybackStateCompat.STATE_NONE, 0)

                        startForegroundService()
                    }
                }
            }

            // Sends a continuous_play event for the item that finished, then playNextAudio(true)
            // sends end_play for the same item and advances without creating a new session id.
            Player.STATE_ENDED -> {
                Log.d(TAG, "播放結束")
                // 播放結束處理...
                articleActionType = "continuous_play"
                audioPlayerServiceCallback?.sendArticleAction(
                    getCurrentSelectItem()?.id ?: "",
                    getCurrentSelectItem()?.type ?: ""
                )
                playNextAudio(true)
            }

            Player.STATE_IDLE -> {
                Log.d(TAG, "播放器閒置")
            }
        }
    }

    // 可以放謄稿 沒有aes url 就會讀音
    // 如果放aes url 就會下載下來解碼播放
    override fun onPlayerError(error: PlaybackException) {
        // 播放過程中發生錯誤時調用
        showDebugLog("source error: ${error.message}")
        Log.d(TAG, "播放錯誤：${error.message}")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // 播放狀態改變
        Log.d(TAG, "isPlaying changed: $isPlaying")
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        Log.d(TAG, "onMediaMetadataChanged: $mediaMetadata")
        super.onMediaMetadataChanged(mediaMetadata)
    }

    /**
     * Creates the channel and enters the foreground once, without the service-type argument and
     * without touching isForegroundServiceRunning; failures are logged and isServiceInitial stays
     * false, so a later call tries again.
     */
    open fun initService() {
        try {
            if (!isServiceInitial) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        CHANNEL_ID,
                        "Audio Playback",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                        channel
                    )
                }

                notification = createNotificationCompatBuilder()
                startForeground(NOTIFICATION_ID, notification)
                isServiceInitial = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "e: $e")
        }
    }

    // 初始化播放器
    private fun initExoPlayer() {
        // ExoPlayer reads media through the cached data source factory, and the service registers
        // itself as the listener that receives the state callbacks above.
        exoPlayer = ExoPlayer.Builder(applicationContext)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(createDataSourceFactory())
            )
            .build()
            .apply {
                // 給 exoplayer 的聲音屬性
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .build(),
                    true // 是否自動處理音頻焦點
                )
                addListener(this@AudioPlaybackService)
            }
    }

    private fun initTextToSpeech() {
        // Broadcaster calls done() on this service when speech finishes, which leads to
        // playNextAudio.
        broadcaster = Broadcaster(this)
        broadcaster.setOnPlayDoneListener(this)
    }

    /**
     * Session transport controls, such as buttons on a headset or on a system media panel, are
     * routed to the same methods the UI uses; these callbacks run directly without
     * runOnMainThread.
     */
    private fun initMediaSession() {
        mediaSession = MediaSessionCompat(this, TAG).apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    playAudio()
                }

                override fun onPause() {
                    pauseAudio()
                }

                override fun onStop() {
                    stopAudio()
                }

                override fun onSeekTo(pos: Long) {
                    seekToAudio(pos)
                }

                override fun onSkipToNext() {
                    playNextAudio()
                }

                override fun onSkipToPrevious() {
                    playPrevAudio()
                }
            })
            // Starts as active so that it can receive hardware events (play, pause, etc.).
            isActive = true

        }
    }

    /**
     * Builds the ongoing media notification for the current item, falling back to the default
     * title and text when there is no list or it is empty; an out-of-range index raises an
     * exception that is caught and logged, keeping the defaults.
     */
    private fun createNotificationCompatBuilder(): Notification {
        Log.d(TAG, "createNotificationCompatBuilder: mediaSession.sessionToken = ${mediaSession.sessionToken}")

        var title = "有聲讀報"
        var subtext = "資料處理中..."
        try {
            playbackList?.let {
                if (it.size > 0) {
                    title = it[currentPlaybackItemPosition]?.title ?: title
                    subtext = it[currentPlaybackItemPosition]?.writer ?: subtext
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "createNotificationCompatBuilder: playbackList = ${playbackList}")
        }

        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentTitle(title)
            .setContentText(subtext)
            .setSmallIcon(R.drawable.ic_bw_plus)
            .setAutoCancel(false) // 讓通知不自動消失
        val mediaStyleObj = androidx.media.app.NotificationCompat.MediaStyle()
            .setMediaSession(mediaSession.sessionToken)

        // Buttons are added only up to API 32; on API 33 and above the system builds media
        // controls from the session's playback state and actions, so only the session token is
        // attached through MediaStyle.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {

            val service = this@AudioPlaybackService
            val previousIntent =
                Intent(service, AudioPlaybackService::class.java).apply {
                    action = ACTION_PREVIOUS // 定義動作
                }
            // The previous and play intents share request code 0 but have different actions, so
            // PendingIntent treats them as separate intents.
            val prevPendingIntent: PendingIntent =
                PendingIntent.getService(
                    service,
                    0,
                    previousIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            val playIntent =
                Intent(service, AudioPlaybackService::class.java).apply {
                    action = ACTION_PLAY // 定義動作
                }
            val playPendingIntent: PendingIntent =
                PendingIntent.getService(
                    service,
                    0,
                    playIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            val pauseIntent =
                Intent(service, AudioPlaybackService::class.java).apply {
                    action = ACTION_PAUSE // 定義動作
                }
            val pausePendingIntent: PendingIntent =
                PendingIntent.getService(
                    service,
                    1,
                    pauseIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )

            val nextIntent =
                Intent(service, AudioPlaybackService::class.java).apply {
                    action = ACTION_NEXT // 定義動作
                }
            val nextPendingIntent: PendingIntent =
                PendingIntent.getService(
                    service,
                    2,
                    nextIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )


            builder.addAction(
                android.R.drawable.ic_media_previous,
                "上一首",
                prevPendingIntent
            )
                .addAction(
                    android.R.drawable.ic_media_play,
                    "播放",
                    playPendingIntent
                ) // 预设播放图标
                .addAction(
                    android.R.drawable.ic_media_pause,
                    "暫停",
                    pausePendingIntent
                ) // 预设暂停图标
                .addAction(
                    android.R.drawable.ic_media_next,
                    "下一首",
                    nextPendingIntent
                )

            // Indices follow the addAction order, so the compact view shows previous, play and
            // next, and pause appears only in the expanded view.
            mediaStyleObj
                .setShowActionsInCompactView(0, 1, 3)
        }
        val notification = builder
            .setStyle(
                mediaStyleObj
            )
            .build()


        return notification
    }

    /**
     * Called by the system on the main thread, so runOnMainThread runs each action inline and any
     * exception from it is caught here, leading to handleOnStartCommandError; an intent with no
     * action or an unknown action does nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val action = intent?.action
        Log.d(TAG, "收到來自通知欄按鈕的指令 action: $action")
        try {
            action?.let {
                when (it) {
                    ACTION_PLAY -> {
                        play()
                    }

                    ACTION_PAUSE -> {
                        pause()
                    }

                    ACTION_STOP -> {
                        stopPlayback()
                    }

                    ACTION_CLOSE -> {
                        closeAudio()
                    }

                    ACTION_NEXT -> {
                        next()
                    }

                    ACTION_PREVIOUS -> {
                        previous()
                    }

                    ACTION_REWIND -> {
                        // A missing bundle or key leaves 0, so the seek goes to the current
                        // position; 15 seconds becomes 15000 ms.
                        var operationSeconds = 0L
                        intent?.let { nonNullIntent ->
                            operationSeconds =
                                nonNullIntent.getBundleExtra(EXTRA_KEY_PLAYBACK_OPERATION_SECONDS)
                                    ?.getLong(ACTION_REWIND)
                                    ?: 0L // 使用 ?: 提供預設值 0，防止空指標
                        }
                        rewind(operationMillis = operationSeconds * 1000)
                    }

                    ACTION_FORWARD -> {
                        var operationSeconds = 0L
                        intent?.let {
                            operationSeconds = intent.getBundleExtra(
                                EXTRA_KEY_PLAYBACK_OPERATION_SECONDS
                            )
                                ?.getLong(ACTION_FORWARD) ?: 0L
                        }
                        forward(operationMillis = operationSeconds * 1000)
                    }

                    else -> {

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onStartCommand 發生異常，啟動安全關閉機制: ${e.message}")
            handleOnStartCommandError()
        }

        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // it kills the process.
        return START_NOT_STICKY
    }

    /**
     * Stops playback, removes the foreground notification and stops the service; each stage has
     * its own try so a failure in stopping playback does not prevent the service from being
     * removed.
     */
    private fun handleOnStartCommandError() {
        try {
            stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // 移除通知
            stopForeground(STOP_FOREGROUND_REMOVE)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(NOTIFICATION_ID)
            // 停止服務
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the service when the user removes the app's task.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        this.stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    private val _isPlaying = MutableLiveData<Boolean>(false)
    var isPlaying: LiveData<Boolean> = _isPlaying

    /**
     * Reports duration, position and download state every 600 ms while ExoPlayer is playing; once
     * it is not playing the runnable stops posting itself, so a new READY state is needed to
     * restart it.
     */
    private val updateSeekBarRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (exoPlayer.isPlaying) {
                    exoPlayerCurrentPosition = exoPlayer.currentPosition
                    if (audioPlayerServiceCallback != null) {
                        // 在主執行緒上更新 SeekBar 的進度
                        audioPlayerServiceCallback?.updateAudioPlaybackProgress(
                            exoPlayer.duration,
                            exoPlayer.currentPosition,
                            isDownloading.value ?: false
                        )
                    }
                    // 600 毫秒後再次運行這個任務
                    updateSeekBarHandler.postDelayed(this, 600)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Shortcut used by the session, the notification and focus regain: start now and allow
     * resuming at the saved position.
     */
    fun playAudio() {
        playAudio(immediatelyExecute = true, changeVoice = false)
    }

    /**
     * Returns at once with no list. Recorded audio is used when the item has both a male and a
     * female URL and either has no text or the voice is not MACHINE; otherwise an item without
     * text is skipped and an item with text is spoken. For example MACHINE with text and both URLs
     * speaks the text, while FEMALE with an empty male URL and some text also falls through to
     * speech.
     */
    open fun playAudio(immediatelyExecute: Boolean, changeVoice: Boolean) {
        val listNullable = playbackList
        if (listNullable == null || listNullable.size <= 0) {
            showDebugLog("playbackList = $playbackList")
            return
        }
        val list = listNullable
        val currentArticleItem = list[currentPlaybackItemPosition]
        currentArticleItem.playStatus = ArticleH5status.PLAYING.ordinal
        val contentNullable = currentArticleItem.content
        if ((contentNullable.isNullOrEmpty() || selectedVoiceType.value != VoiceType.MACHINE) &&
            !currentArticleItem.audioUrlMale.isNullOrEmpty() &&
            !currentArticleItem.audioUrlFemale.isNullOrEmpty()
        ) {
            // 真人語音

            // backup = currentVolume
            val currentVolume = exoPlayer.volume
            // set 0f
            exoPlayer.volume = 0f
            // Resumes only when the voice has not changed and a prior pause left a position inside
            // the loaded media; with a 60000 ms duration, a saved 15000 ms seeks there, while 0 or
            // 60000 loads the item again from the start.
            if (!changeVoice && exoPlayer.duration > 0 &&
                exoPlayerCurrentPosition >= 1 &&
                exoPlayerCurrentPosition < exoPlayer.duration
            ) {
                // 從暫停的位置繼續播放
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, exoPlayerCurrentPosition)
                exoPlayer.seekTo(exoPlayerCurrentPosition)
                if (immediatelyExecute) {
                    exoPlayer.play()
                    articleActionType = "start_play"
                    audioPlayerServiceCallback?.sendArticleAction(
                        getCurrentSelectItem()?.id ?: "",
                        getCurrentSelectItem()?.type ?: ""
                    )
                } else {
                    // With immediatelyExecute false the player is prepared but stopped, and
                    // stopAudio also resets the saved position to 0.
                    stopAudio()
                }
            } else {
                if (selectedVoiceType.value == VoiceType.MALE) {
                    val mediaItem = MediaItem.fromUri(currentArticleItem.audioUrlMale!!)
                    exoPlayer.setMediaItem(mediaItem)
                } else {
                    val mediaItem = MediaItem.fromUri(currentArticleItem.audioUrlFemale!!)
                    exoPlayer.setMediaItem(mediaItem)
                }
                val mediaMetadataCompat =
                    MediaMetadataCompat.Builder()
                        .putString(
                            MediaMetadataCompat.METADATA_KEY_TITLE,
                            currentArticleItem.title
                        )
                        .putString(
                            MediaMetadataCompat.METADATA_KEY_ARTIST,
                            currentArticleItem.writer
                        )
                        .build()
                mediaSession.setMetadata(mediaMetadataCompat)
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, 0L)

                if (immediatelyExecute) {
                    // The same URL that was just set on ExoPlayer is given to downloadAndPlay,
                    // which runs in serviceHumanVoiceScope.
                    val aesUrl = if (selectedVoiceType.value == VoiceType.MALE) {
                        currentArticleItem.audioUrlMale
                    } else {
                        currentArticleItem.audioUrlFemale
                    }
                    audioPlayerServiceCallback?.updateAudioPlaybackContent(
                        currentPlaybackItemPosition,
                        list.toList()
                    )
                    downloadAndPlay(aesUrl as String)
                } else {
                    stopAudio()
                }
            }

            // 還原音量
            exoPlayer.volume = currentVolume
            return
        }

        // No usable recorded audio and no text, so this item is skipped and the next one is tried;
        // if it is the last item, playNextAudio stops instead.
        if (contentNullable.isNullOrEmpty()) {
            playNextAudio()
            return
        }

        // 機器音
        broadcaster.setContentStr(currentArticleItem.content)
        // 如果是 true, 那持續播放
        if (immediatelyExecute) {
            broadcaster.toSpeech()
            _isPlaying.value = true
        } else {
            stopAudio()
        }
        // 為了外部Ui設定
        val mediaMetadataCompat =
            MediaMetadataCompat.Builder()
                .putString(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    currentArticleItem.title
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                    currentArticleItem.writer
                )
                .build()

        mediaSession.setMetadata(mediaMetadataCompat)
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, 0L)
        audioPlayerServiceCallback?.updateAudioPlaybackContent(
            currentPlaybackItemPosition,
            list.toList()
        )

        audioPlayerServiceCallback?.updateAudioPlaybackProgress(
            0,
            0
        )


        startForegroundService()
        articleActionType = "start_play"
        audioPlayerServiceCallback?.sendArticleAction(
            getCurrentSelectItem()?.id ?: "",
            getCurrentSelectItem()?.type ?: ""
        )
        _isPlaying.value = true
    }

    /**
     * Launched in the service scope, so stopAudio and cancelAudioDownload can cancel a download in
     * progress.
     */
    private fun downloadAndPlay(aesUrl: String) {
        serviceHumanVoiceScope.launch { downloadAndPlay(aesUrl, this@AudioPlaybackService) }
    }

    /**
     * Cancels every coroutine running in serviceHumanVoiceScope, including one started by
     * playNextAudio, but leaves the scope usable for new launches.
     */
    fun cancelAudioDownload() {
        try {
            serviceHumanVoiceScope.coroutineContext.cancelChildren()
            Log.d(TAG, "Audio download cancelled by external request.")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 在主執行緒播放解密後的檔案
    internal suspend fun playOnMainThread(decryptedFile: File) =
        withContext(Dispatchers.Main) { playOnMainThreadBlock(decryptedFile) }


    /**
     * Pauses speech if it is active and always pauses ExoPlayer, saving its position so playAudio
     * can resume there; the notification is refreshed and a pause_play event is sent.
     */
    open fun pauseAudio() {
        val tts = broadcaster.textToSpeech
        tts?.let {
            if (broadcaster.textToSpeech?.isSpeaking == true) {
                broadcaster.pause()
            }
        }
        exoPlayerCurrentPosition = exoPlayer.currentPosition
        exoPlayer.pause()
        updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, exoPlayerCurrentPosition)
        startForegroundService()
        _isPlaying.value = false
        articleActionType = "pause_play"
        audioPlayerServiceCallback?.sendArticleAction(
            getCurrentSelectItem()?.id ?: "",
            getCurrentSelectItem()?.type ?: ""
        )
    }

    /**
     * Stops both engines, resets the resume position to 0, cancels pending downloads and reports
     * STOPPED; it calls startForegroundService, so the notification stays on screen, and it sends
     * no article event, which callers send themselves.
     */
    open fun stopAudio() {
        val tts = broadcaster.textToSpeech
        tts?.let {
            if (broadcaster.textToSpeech?.isSpeaking == true) {
                broadcaster.onlyStop()
            }
        }
        exoPlayerCurrentPosition = 0
        exoPlayer.stop()
        cancelAudioDownload()
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, exoPlayerCurrentPosition)
        startForegroundService()
        _isPlaying.value = false
    }

    open fun seekToAudio(pos: Long) {
        Log.d(TAG, "seekToAudio: $pos")
        exoPlayer.seekTo(pos)
    }

    // 文章結束時由 onPlaybackStateChanged 呼叫這方法
    open fun playNextAudio(isContinue: Boolean = false) {
        // 如果可以再往下一個跳就播放
        try {
            val list = playbackList ?: return
            Log.d(TAG, "currentPlaybackItemPosition: $currentPlaybackItemPosition")
            articleActionType = "end_play"
            audioPlayerServiceCallback?.sendArticleAction(
                getCurrentSelectItem()?.id ?: "",
                getCurrentSelectItem()?.type ?: ""
            )
            exoPlayerCurrentPosition = 0

            if (currentPlaybackItemPosition < (list.size - 1)) {
                currentPlaybackItemPosition++
                stopAudio()
                if (!isContinue) {
                    updateSessionId()
                }

                // Dispatchers.Main posts this coroutine to the main looper, so when called on the
                // main thread its body starts only after playAudio below has returned.
                serviceHumanVoiceScope.launch {
                    playNextDelay()
                }

                playAudio()
            } else {
                stopAudio()
                currentPlaybackItemPosition = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends end_play, then moves back one item with a new session id; at index 0 it only stops.
     */
    private fun playPrevAudio() {
        Log.d(TAG, "currentPlaybackItemPosition: $currentPlaybackItemPosition")
        articleActionType = "end_play"
        audioPlayerServiceCallback?.sendArticleAction(
            getCurrentSelectItem()?.id ?: "",
            getCurrentSelectItem()?.type ?: ""
        )
        exoPlayerCurrentPosition = 0
        // 如果可以再往上一個跳就播放
        if (currentPlaybackItemPosition > 0) {
            currentPlaybackItemPosition--
            stopAudio()
            updateSessionId()
            playAudio()
        } else {
            stopAudio()
        }
    }

    /**
     * Sets the index without a range check and clears the resume position, so the next playAudio
     * starts the chosen item from the beginning.
     */
    internal fun jumpTo(position: Int) {
        currentPlaybackItemPosition = position
        exoPlayerCurrentPosition = 0
    }

    /**
     * Releases the player, the session and the speech engine, cancels every coroutine in the
     * scope, frees the cache and removes the notification; audio focus is given up last, after
     * super.onDestroy.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy: called")
        exoPlayer.stop()
        exoPlayer.release()
        mediaSession.release()
        broadcaster.close()
        isForegroundServiceRunning = false

        serviceHumanVoiceScope.cancel()
        releaseCache()
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
        abandonAudioFocus()
    }

    fun releaseCache() {
        simpleCache?.release()
        simpleCache = null
    }

    /**
     * Publishes the state with the fixed PLAYBACK_SPEED and the same set of allowed actions every
     * time, regardless of the state passed in.
     */
    private fun updatePlaybackState(state: Int, position: Long) {
        Log.d(TAG, "state: $state")
        Log.d(TAG, "position: $position")
        val playbackState = PlaybackStateCompat.Builder()
            .setState(
                state,
                position,
                PLAYBACK_SPEED
            ) // Sets the initial playback controls actions available
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP or
                        PlaybackStateCompat.ACTION_SEEK_TO or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
            .build()
        mediaSession.setPlaybackState(playbackState)
    }


    override fun playStr(str: String, index: Int) {
    }

    /**
     * May be called off the main thread by the speech engine, so the advance is posted to the main
     * looper.
     */
    override fun done() {
        Log.d(TAG, "tts done")

        mainHandler.post {
            playNextAudio()
        }
    }

    // 初始化緩存
    private fun initializeCache() {
        // Least-recently-used entries are evicted once the cache passes 100 MB, that is 104857600
        // bytes, in the media folder under cacheDir.
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024) // 100MB 緩存大小
        val databaseProvider = StandaloneDatabaseProvider(this)
        val cacheDir = File(this.cacheDir, "media")
        simpleCache = SimpleCache(cacheDir, cacheEvictor, databaseProvider)
    }


    // 帶緩存的資料來源
    private fun createDataSourceFactory(): DataSource.Factory {
        // 初始化緩存
        if (simpleCache == null) {
            initializeCache()
        }
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        // Reads go to the cache first; misses go through DefaultDataSource, which handles local
        // and content URIs and sends HTTP(S) to DefaultHttpDataSource.
        return CacheDataSource.Factory()
            .setCache(simpleCache!!)
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(
                    this,
                    httpDataSourceFactory
                )
            )
    }

    /**
     * Gives the article event fields a new random UUID; it is called when the user moves to
     * another item, but not for automatic continuation.
     */
    open fun updateSessionId() {
        val sessionId = UUID.randomUUID().toString()
        showDebugLog("sessionID = $sessionId")
        articleEventSessionID = sessionId
    }

    /**
     * Asks for long-lived focus with the AudioFocusRequest API on 26 and above and the
     * stream-based call below that; it returns true only when the request is granted, and false
     * when there is no AudioManager.
     */
    private fun requestAudioFocus(): Boolean {
        val result: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes = android.media.AudioAttributes.Builder()
                .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            audioFocusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build()

            result = audioManager?.requestAudioFocus(audioFocusRequest!!) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        } else {
            @Suppress("DEPRECATION")
            result = audioManager?.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * Uses the same request object or listener that requestAudioFocus registered, then drops the
     * request.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let {
                audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
        audioFocusRequest = null
    }

    /**
     * A player counts as active here when it is neither idle nor ended, which includes the paused
     * and buffering states.
     */
    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        val isCurrentlyPlaying = exoPlayer.playbackState != Player.STATE_IDLE && exoPlayer.playbackState != Player.STATE_ENDED

        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // 重新获得焦点，恢复播放
                Log.d(TAG, "重新獲得焦點")
                exoPlayer.volume = 1.0f // 音量恢复
                // Resumes only playback that a transient loss paused; playAudio then takes the
                // resume branch at the position pauseAudio saved.
                if (wasPlayingBeforeFocusLoss && isCurrentlyPlaying) {
                    playAudio()
                }
                wasPlayingBeforeFocusLoss = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                // 失去焦点 (通常是永久性的，如其他音频应用启动)，仅在未处于播放状态时处理
                if (!isCurrentlyPlaying) {
                    Log.e(TAG, "永久遺失焦點")
                    wasPlayingBeforeFocusLoss = false
                    // 停止播放并释放焦点
                    stopAudio()
                    abandonAudioFocus()
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 暂时失去焦点 (如：来电中)
                Log.d(TAG, "暫時遺失焦點 (如：來電中)")
                // playWhenReady stays true while buffering, so a loading item also counts as
                // playing and is paused and later resumed.
                wasPlayingBeforeFocusLoss = exoPlayer.playWhenReady
                if (wasPlayingBeforeFocusLoss) {
                    pauseAudio()
                }
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // 暂时失去焦点，但可以降低音量 (如：通知提示音)
                Log.d(TAG, "暫時遺失焦點 (可壓低音量)")
                // Ducks to 20% volume; the AUDIOFOCUS_GAIN branch sets it back to 1.0.
                if (exoPlayer.playWhenReady) {
                    exoPlayer.volume = 0.2f // 将音量降至20%
                }
            }
        }
    }

    private fun isCurrentlyPlaying(): Boolean {
        return isPlaying.value ?: false
    }

    private fun writeDebugLogToFile(
        context: Context,
        tag: String,
        message: String,
        throwable: Throwable? = null,
        isDebugOn: Boolean = true
    ) {
        if (!isDebugOn) {
            return
        }
        try {
            val timestamp = System.currentTimeMillis()
            val fileName = "audio_debug_$timestamp.txt"
            val file = File(context.cacheDir, fileName)

            val content = StringBuilder()
            content.appendLine("==== Audio Debug Log ====")
            content.appendLine(
                "Time: $timestamp"
            )
            content.appendLine("Tag: $tag")
            content.appendLine("Thread: ${Thread.currentThread().name}")
            content.appendLine("Message: $message")
            content.appendLine()

            if (throwable != null) {
                content.appendLine("Exception: ${throwable::class.java.simpleName}")
                content.appendLine("Error Message: ${throwable.message}")
                content.appendLine("StackTrace:")
                content.appendLine(
                    Log.getStackTraceString(
                        throwable
                    )
                )
            }
            file.writeText(content.toString())
            Log.d(tag, "Debug log saved: ${file.absolutePath}")
        } catch (e: Exception) {
            Log.e(tag, "Failed to write debug log file", e)
        }
    }


    /**
     * Gives every data source it creates the same key string.
     */
    open class EncryptedDataSourceFactory(private val key: String) :
        DataSource.Factory {
        override fun createDataSource(): EncryptedDataSource = EncryptedDataSource(key)
    }

    /**
     * DataSource that deciphers a local file while it is read: open builds a CipherInputStream
     * over the file at the URI path, and read pulls plaintext from it.
     */
    open class EncryptedDataSource(private val key: String) : DataSource {
        private lateinit var uri: Uri
        private var inputStream: CipherInputStream? = null

        override fun open(dataSpec: DataSpec): Long {
            uri = dataSpec.uri

            try {
                val file = File(uri.path)

                // The key is the string's bytes in the platform's default charset; an invalid key
                // length or a missing file is wrapped in IOException by the catch below.
                val secretKey = SecretKeySpec(key.toByteArray(), "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, secretKey)

                inputStream = CipherInputStream(file.inputStream(), cipher)

                // Returns the length from the request instead of measuring the file, so an
                // unbounded request passes C.LENGTH_UNSET on to the caller.
                return dataSpec.length
            } catch (e: Exception) {
                // 解密失敗時拋出例外
                throw IOException(e)
            }
        }

        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
            if (readLength == 0) {
                return 0
            }
            // A stream at its end returns -1, the same value as C.RESULT_END_OF_INPUT, and a
            // source that was never opened also reports end of input.
            return inputStream?.read(buffer, offset, readLength) ?: C.RESULT_END_OF_INPUT
        }

        override fun getUri(): Uri = uri

        override fun close() {
            inputStream?.close()
        }

        override fun addTransferListener(transferListener: TransferListener) {
        }
    }

    /**
     * Hands an action object built from the list, this service, the index and the playOn flag to
     * runOnMainThread.
     */
    fun startPlayingNewData(
        list: MutableList<PlaylistItem>,
        itemSelected: Int = 0,
        playOn: Boolean = true
    ) {
        runOnMainThread(StartPlayingNewDataAction(list, this, itemSelected, playOn))
    }

    fun play() {
        runOnMainThread { playAudio() }
    }

    fun pause() {
        runOnMainThread { pauseAudio() }
    }

    fun next() {
        runOnMainThread { playNextAudio() }
    }

    fun previous() {
        runOnMainThread { playPrevAudio() }
    }

    // 關閉播放並移除通知
    fun closeAudio() {
        runOnMainThread {
            // 上傳行為為 end_play
            stopAudio()

            articleActionType = "end_play"

            audioPlayerServiceCallback?.sendArticleAction(
                getCurrentSelectItem()?.id ?: "",
                getCurrentSelectItem()?.type ?: ""
            )


            // 停止前景服務
            stopForeground(STOP_FOREGROUND_REMOVE)

            // 移除通知
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)

            // Clears the caller's list object in place, because setPlayList stores the list it is
            // given rather than a copy.
            playbackList?.clear()
            broadcaster.setContentStr("")
            isForegroundServiceRunning = false
            currentPlaybackItemPosition = 0
            exoPlayerCurrentPosition = 0
            Log.d(TAG, "Notification cancelled explicitly")
            stopSelf() // 確保服務也被停止
        }
    }

    // 觸發stop結束文章
    fun stopPlayback() {
        runOnMainThread {

            // 上傳行為為 end_play
            stopAudio()

            articleActionType = "end_play"
            audioPlayerServiceCallback?.sendArticleAction(
                getCurrentSelectItem()?.id ?: "",
                getCurrentSelectItem()?.type ?: ""
            )
        }
    }

    fun rewind(operationMillis: Long) {
        runOnMainThread {
            // 倒帶，最多回到開頭
            val targetPosition = exoPlayer.currentPosition - operationMillis
            exoPlayer.seekTo(if (targetPosition < 0) 0 else targetPosition)
        }
    }

    fun forward(operationMillis: Long) {
        runOnMainThread {
            // 快轉，最多到結尾
            val targetPosition = exoPlayer.currentPosition + operationMillis
            // Caps the target at the player's reported duration: at 55000 ms of a 60000 ms item, a
            // 10000 ms step seeks to 60000.
            exoPlayer.seekTo(if (targetPosition > exoPlayer.duration) exoPlayer.duration else targetPosition)
        }
    }

    /**
     * Hands an action object built from the index and this service to runOnMainThread.
     */
    fun jumpToAndPlay(position: Int) {
        runOnMainThread(JumpToAndPlayAction(position, this))
    }

    fun seekToPosition(targetPosition: Long) {
        runOnMainThread {
            exoPlayer.seekTo(
                targetPosition
            )
        }
    }

    /** 播放出現例外時寫入日誌，並顯示錯誤通知 */
    internal fun handlePlaybackError(e: Exception) {

        // 寫log

        try {
            showDebugLog(
                applicationContext,
                TAG,
                e.message.toString(),
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 顯示錯誤通知
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("連線錯誤")
            .setContentText("資料異常")
            .setSmallIcon(R.drawable.ic_bw_plus)
            .setAutoCancel(true)
            .build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Runs the action inline on the main thread, otherwise posts it to the main looper; a posted
     * action runs later, so callers off the main thread return before it has run.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post {
                action()
            }
        }
    }
}
