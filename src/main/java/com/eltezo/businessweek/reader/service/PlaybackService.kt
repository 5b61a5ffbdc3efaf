/*
 * Runs audio playback in a service. onCreate builds an ExoPlayer, wraps it in a MediaSession and
 * attaches a PlayerNotificationManager that draws the media notification from that player.
 * onStartCommand either loads a three-item queue and plays it, or, for an ACTION_STOP intent,
 * stops the player and the service. The notification gets its title and artwork from
 * DescriptionAdapter, which loads artwork asynchronously with Glide. A repeat custom action,
 * handled by CustomActionReceiver, switches between repeat-one and repeat-all. createExoPlayer
 * must run before createPlayerNotificationManager, because the session and the notification
 * manager are both built on the player field.
 */
package com.eltezo.businessweek.reader.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.annotation.OptIn
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import androidx.media3.ui.PlayerNotificationManager.MediaDescriptionAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.ui.MainActivity
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "PlaybackService"
private const val MEDIA_SESSION_TAG = "my_media_session"
private const val CHANNEL_ID = "playback_channel"
private const val NOTIFICATION_ID = 123
/**
 * repeatAction is the key for the repeat entry in customActionMutableMap and the name
 * getCustomActions lists. repeatActionOn and repeatActionOff are the action strings that
 * onCustomAction compares against.
 */
private const val repeatAction = "repeatAction"
private const val repeatActionOn = "actionOn"
private const val repeatActionOff = "actionOff"

@SuppressLint("UnsafeOptInUsageError")
class PlaybackService : LifecycleService() {
    private lateinit var notification: Notification
    private var isForegroundService = false

    // Players
    private var customActionRepeat: NotificationCompat.Action? = null
    private var customPendingAction: PendingIntent? = null
    /**
     * Starts empty. createCustomActions returns this same instance, and onCustomAction replaces
     * its repeatAction entry each time the repeat mode changes.
     */
    private val customActionMutableMap: MutableMap<String, NotificationCompat.Action> =
        mutableMapOf()
    /**
     * Set in createExoPlayer during onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: ExoPlayer

    //MediaSession
    private lateinit var mediaSession: MediaSession
    private lateinit var playerNotificationManager: PlayerNotificationManager
    /**
     * Created at construction, so it already exists when createPlayerNotificationManager passes it
     * to the builder.
     */
    private val customActionReceiver = CustomActionReceiver()

    /**
     * Builds the player, gives it media audio attributes and a listener that only logs, then
     * stores it in player. The session and notification manager are built on that field
     * afterwards.
     */
    private fun createExoPlayer() {
        val exoPlayerBuilder = ExoPlayer.Builder(this).build()

        // Audio attributes
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // Passing false means the player neither requests nor reacts to audio focus, so another
        // app starting playback does not pause it.
        exoPlayerBuilder.setAudioAttributes(audioAttributes, false)

        // Set player state listener
        exoPlayerBuilder.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> Log.d("PlaybackService", "ExoPlayer: STATE_IDLE")
                    Player.STATE_BUFFERING -> Log.d("PlaybackService", "ExoPlayer: STATE_BUFFERING")
                    Player.STATE_READY -> Log.d("PlaybackService", "ExoPlayer: STATE_READY")
                    Player.STATE_ENDED -> Log.d("PlaybackService", "ExoPlayer: STATE_ENDED")
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Log.d("PlaybackService", "onIsPlayingChanged: $isPlaying")
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.e("PlaybackService", "Player error: ${error.message}", error)
            }

            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                Log.e("PlaybackService", "onMediaMetadataChanged : ${mediaMetadata}")
                super.onMediaMetadataChanged(mediaMetadata)
            }
        })

        // Assign player after building it
        player = exoPlayerBuilder
    }


    /**
     * The session activity is the app's launch intent, with request code NOTIFICATION_ID + 134 =
     * 257. FLAG_UPDATE_CURRENT makes a later intent with the same code replace the extras of an
     * existing one. The controller future is handed to DescriptionAdapter, which does not wait on
     * it.
     */
    private fun createPlayerNotificationManager() {

        val pm = applicationContext.packageManager
        val launchIntent = pm?.getLaunchIntentForPackage(applicationContext.packageName)
        val pendingIntent = launchIntent?.let { notificationIntent ->
            PendingIntent.getActivity(
                applicationContext,
                NOTIFICATION_ID + 134,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // MediaSession
        mediaSession = MediaSession.Builder(applicationContext, player).setSessionActivity(pendingIntent!!).build()
        // The controller connects asynchronously, on the main thread; DescriptionAdapter reads it
        // only once the connection is made.
        val mediaControllerFuture = MediaController.Builder(applicationContext, mediaSession.token).buildAsync()

        // PlayerNotificationManager
        val builder = PlayerNotificationManager.Builder(
            applicationContext,
            NOTIFICATION_ID,
            CHANNEL_ID
        ).
        setChannelNameResourceId(R.string.media_notification_channel).
        setChannelDescriptionResourceId(R.string.media_notification_channel_description).
        setMediaDescriptionAdapter(DescriptionAdapter(mediaControllerFuture)).
        setNotificationListener(PlayerNotificationListener()).
        setSmallIconResourceId(R.drawable.ic_bw_plus).
        setCustomActionReceiver(customActionReceiver)

        // The manager is built first, then tied to the player and configured. All of this happens
        // before the field is assigned.
        val playerNotificationManager = builder.build()
        playerNotificationManager.setPlayer(player)
        // Passing the compat session token links the notification's media style to the session, so
        // system media controls act on the same player.
        playerNotificationManager.setMediaSessionToken(mediaSession.sessionCompatToken)
        // Enables the rewind, fast-forward, next and previous buttons. With the three-item queue,
        // next and previous move between items.
        playerNotificationManager.setUseRewindAction(true)
        playerNotificationManager.setUseFastForwardAction(true)
        playerNotificationManager.setUseNextAction(true)
        playerNotificationManager.setUsePreviousAction(true)
        playerNotificationManager.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        playerNotificationManager.setPriority(NotificationCompat.PRIORITY_HIGH)

        // onDestroy reads this field to detach the player, so it must be set by the end of
        // onCreate.
        this.playerNotificationManager = playerNotificationManager
    }

    private inner class CustomActionReceiver : PlayerNotificationManager.CustomActionReceiver {

        override fun createCustomActions(
            context: Context,
            instanceId: Int
        ): MutableMap<String, NotificationCompat.Action> {
            // Returns the shared map rather than building a new one. Until onCustomAction has run,
            // it holds no entry.
            return customActionMutableMap
        }

        override fun getCustomActions(player: Player): MutableList<String> {
            return mutableListOf(repeatAction)
        }

        /**
         * Only the two strings repeatActionOn and repeatActionOff change anything. Any other
         * action, including repeatAction itself, is ignored. For example, "actionOn" sets
         * REPEAT_MODE_ONE and stores a repeat-one action built on customPendingAction under
         * repeatAction.
         */
        override fun onCustomAction(player: Player, action: String, intent: Intent) {
            if (action == repeatActionOn) {
                player.repeatMode = Player.REPEAT_MODE_ONE
                customActionRepeat = NotificationCompat.Action.Builder(
                    R.drawable.exo_icon_repeat_one,
                    "Repeat one on",
                    customPendingAction
                ).build()
                customActionMutableMap[repeatAction] = customActionRepeat!!
            } else if (action == repeatActionOff) {
                // "actionOff" sets REPEAT_MODE_ALL, so the whole queue loops instead of the
                // current item.
                player.repeatMode = Player.REPEAT_MODE_ALL
                customActionRepeat = NotificationCompat.Action.Builder(
                    R.drawable.exo_icon_repeat_all,
                    "Repeat on",
                    customPendingAction
                ).build()
                customActionMutableMap[repeatAction] = customActionRepeat!!
            }
        }
    }

    /**
     * Reads title, artwork and content intent from the connected MediaController. Until it has
     * connected, they come from the player passed in and the session, which the controller mirrors:
     * waiting for it would block the main thread that the connection needs.
     */
    inner class DescriptionAdapter(private val controller: ListenableFuture<MediaController>) : MediaDescriptionAdapter {

        /**
         * currentIconUri is the artwork URI that the cached currentBitmap was loaded for. The two
         * together decide whether getCurrentLargeIcon can answer at once.
         */
        var currentIconUri: Uri? = null
        var currentBitmap: Bitmap? = null

        /**
         * get() is called only once isDone is true, so it returns without blocking the main
         * thread.
         */
        private val connected: MediaController? get() = if (controller.isDone) controller.get() else null

        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            connected?.sessionActivity ?: mediaSession.sessionActivity

        /**
         * An empty string leaves the notification's second text line blank.
         */
        override fun getCurrentContentText(player: Player) = ""

        override fun getCurrentContentTitle(player: Player) = "${(connected ?: player).mediaMetadata.title}"

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {

            val iconUri = (connected ?: player).mediaMetadata.artworkUri
            Log.d("PlaybackService", "mediaMetadata.artworkUri: $iconUri")

            // For example, the first call with artwork X finds currentIconUri null, so it records
            // X, starts a load and returns null. A later call with X and a loaded bitmap returns
            // the cached bitmap. If the load gave nothing, currentBitmap stays null and the next
            // call starts another load.
            return if (currentIconUri != iconUri || currentBitmap == null) {

                // Cache the bitmap for the current song/media item.
                currentIconUri = iconUri
                // MainScope runs the coroutine on the main thread. Only resolveUriAsBitmap
                // switches to IO, so the bitmap is stored and the callback called on the main
                // thread.
                MainScope().launch {
                    currentBitmap = iconUri?.let {
                        resolveUriAsBitmap(it)
                    }
                    // The callback is called only for a non-null bitmap. When there is no artwork
                    // or the load fails, the notification keeps no large icon.
                    currentBitmap?.let { callback.onBitmap(it) }
                }
                null
            } else {
                currentBitmap
            }
        }

        @OptIn(UnstableApi::class)
        suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
            return withContext(Dispatchers.IO) {
                // Glide's get() blocks, so it runs on the IO dispatcher. The image is requested at
                // 60×60, and DATA caches only the source bytes on disk. An image that fails to load
                // gives no bitmap.
                runCatching { Glide.with(applicationContext).applyDefaultRequestOptions(glideOptions).asBitmap().load(uri).submit(60, 60).get() }.getOrNull()
            }
        }
    }



    private inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener {

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // Only a dismissal by the user tears down playback and stops the service, so a later
            // start command gets a new player; cancellations from the app itself leave the player
            // running.
            if (dismissedByUser) {
                player.stop()
                player.release()
                mediaSession.release()
                // Passing false leaves the notification showing after the service leaves the
                // foreground.
                stopForeground(false)  // Stop foreground service
                stopSelf()
            }
        }
    }




    /**
     * Builds an immutable PendingIntent that opens MainActivity, with request code 0.
     */
    @OptIn(UnstableApi::class)
    private fun createContentIntent(): PendingIntent {
        return PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The order matters: createPlayerNotificationManager reads player, which only createExoPlayer
     * sets.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d("PlaybackService", "onCreate")
        createExoPlayer()
        createPlayerNotificationManager()
    }

    /**
     * Returning null gives binding clients no binder. Controllers reach the player through the
     * MediaSession token instead.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        Log.d("PlaybackService", "onBind")
        return null
    }

    /**
     * Each start command calls setMediaItems, which replaces the current queue, so playback
     * restarts from the first item. START_NOT_STICKY means the system does not recreate the
     * service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.d("PlaybackService", "onStartCommand")
        // A stop request stops the player and the service, and loads no queue.
        if (intent?.action == "ACTION_STOP") {
            player.stop()
            stopSelf()
            return START_NOT_STICKY
        }
        // A failure while setting up the queue is only logged; the service keeps running with the
        // player idle.
        try {
            val mediaItem1 = MediaItem.fromUri("https://drive.google.com/uc?export=download&id=FILE_ID_1")
            val mediaItem2 = MediaItem.fromUri("https://drive.google.com/uc?export=download&id=FILE_ID_2")
            val mediaItem3 = MediaItem.fromUri("https://drive.google.com/uc?export=download&id=FILE_ID_3")

            player.setMediaItems(mutableListOf(mediaItem1, mediaItem2, mediaItem3))
            player.prepare()
            player.play()
        } catch (e: Exception) {
            Log.e("PlaybackService", "Error during playback: ${e.message}", e)
        }
        return START_NOT_STICKY
    }

    /**
     * The notification manager is detached from the player before the player and session are
     * released, so it stops observing a player that is about to be freed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("PlaybackService", "onDestroy")
        playerNotificationManager.setPlayer(null)
        player.release()
        mediaSession.release()
        // Passing true removes the notification as the service leaves the foreground.
        stopForeground(true)  // Remove notification
    }

    /**
     * Initialised at construction, before any artwork load. The ic_error fallback applies when the
     * model passed to load is null. DATA stores only the fetched source bytes in the disk cache.
     */
    @OptIn(UnstableApi::class)
    private val glideOptions = RequestOptions().fallback(R.drawable.ic_error).diskCacheStrategy(DiskCacheStrategy.DATA)
}
