/*
 * Exercises article listening end to end under Robolectric. Each test launches MainActivity and
 * takes the bound AudioPlaybackService from MyApplication and the page's JSBridge from the shown
 * WebView. It then feeds a playlist through setArticlePlayer and watches the player views, the
 * service state, the media session and the log requests. The service's private broadcaster and
 * mediaSession are reached by reflection. idle runs due main-thread work without moving the clock,
 * while waitUntil and awaitLogged poll in real time for up to five seconds, because playback,
 * DataStore and logging finish on other threads.
 */
package com.eltezo.businessweek.reader.service

import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.media3.common.Player
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.Standin
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.other.speech.Broadcaster
import com.eltezo.businessweek.reader.ui.MainActivity
import com.eltezo.businessweek.reader.ui.web.WebActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Article listening: the players of MainActivity (and of WebActivity), fed by the page's
 * setArticlePlayer as the bridge hands it on, and AudioPlaybackService behind them.
 */
@RunWith(RobolectricTestRunner::class)
class ArticlePlayerTest {

    companion object {
        /**
         * Voice URLs put on human-voice items; each decrypted file is cached under the hash of its
         * URL, as mp3 computes.
         */
        private const val MALE = "https://content.news-reader.example/media/voice-male.enc"
        private const val FEMALE = "https://content.news-reader.example/media/voice-female.enc"
    }

    /**
     * A per-instance prefix keeps item ids unique, so the log entries and playback checks of one
     * test are told apart from those of any other.
     */
    private val id = "t12-" + System.nanoTime()
    private lateinit var app: MyApplication
    private lateinit var svc: AudioPlaybackService
    private lateinit var bridge: JSBridge
    private lateinit var web: WebView
    /**
     * Read through the static MainActivity binding on each access, so it follows the most recently
     * built MainActivity.
     */
    private val player get() = MainActivity.binding.ttsAudioPlayer

    @Before
    fun launch() {
        Standin.start()
        app = RuntimeEnvironment.getApplication() as MyApplication
        MyApplication.prefUtil.first = false
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // MyApplication bound the service at start (HostApplication hands the real binder)
        svc = app.audioPlaybackService ?: throw AssertionError("AudioPlaybackService not bound")
        // The first shown WebView under the decor view carries the page; its interface named BW is
        // the JSBridge that load calls.
        web = webView(activity.window.decorView)!!
        bridge = shadowOf(web).getJavascriptInterface("BW") as JSBridge
    }

    /**
     * Runs what is due on the main thread without moving the clock, so that media3, whose playback
     * thread waits on that clock, stays where it is.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls in 20 ms steps for up to five seconds, running due main-thread tasks each round, then
     * asserts once more so that a timeout fails the test.
     */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(cond())
    }

    /**
     * A depth-first search that returns the first visible WebView; hidden ones are skipped, so a
     * WebView in an inactive tab is not picked.
     */
    private fun webView(v: View): WebView? = when {
        v is WebView && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Builds one playlist entry from n. For example, item(2) has id prefix-2, title and content
     * numbered 2, a male duration of 61 s and a female one of 75 s. The human flag adds both voice
     * URLs, which the file-playback tests rely on.
     */
    private fun item(n: Int, playStatus: Int = 0, human: Boolean = false) = JSONObject()
        .put("id", "$id-$n").put("type", "article").put("title", "標題$n").put("content", "第${n}篇內容。")
        .put("playStatus", playStatus).put("durationMale", 61).put("durationFemale", 75)
        .apply { if (human) put("audioUrlMale", MALE).put("audioUrlFemale", FEMALE) }

    /** The page hands its list to the app as JSBridge.setArticlePlayer. */
    private fun load(voiceType: Int, vararg items: JSONObject, page: JSBridge = bridge) {
        // Sends voiceType and the playlist array, then waits until the service's list starts with
        // item 1, so every caller must put item(1) first or load times out.
        page.setArticlePlayer(JSONObject().put("voiceType", voiceType).put("playlist", JSONArray(items.toList())).toString())
        waitUntil { svc.playbackList?.firstOrNull()?.id == "$id-1" }
        idle()
    }

    /**
     * Reaches the TextToSpeech through the service's private broadcaster field, so renaming that
     * field breaks these tests.
     */
    private fun tts(): TextToSpeech = (AudioPlaybackService::class.java.getDeclaredField("broadcaster")
        .apply { isAccessible = true }.get(svc) as Broadcaster).textToSpeech

    /** The engine reports ready, which Robolectric leaves to the caller; its utterances then end at once. */
    private fun engineReady() {
        // Fires the init callback with SUCCESS; until this runs, spokenTextList stays empty
        // because nothing has been spoken.
        shadowOf(tts()).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
    }

    /**
     * Private mediaSession field read by reflection; sessionState reads its controller's playback
     * state, and sessionControls reaches its callback through mImpl and getCallback.
     */
    private fun session() = (AudioPlaybackService::class.java.getDeclaredField("mediaSession")
        .apply { isAccessible = true }.get(svc) as MediaSessionCompat)

    /** What the system's media controls reach: the session's callback. */
    private fun sessionControls() = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session())
        .let { it.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(it) as MediaSessionCompat.Callback }

    private fun sessionState() = session().controller.playbackState.state

    /** The voice a user chose earlier, as DataStore holds it for the whole process. */
    private fun storeVoice(voice: VoiceType) = AudioSettingsDataStoreManager(app).apply {
        // The save completes asynchronously, so the blocking read is polled until it sees the
        // voice; the manager is returned so tests can poll it again later.
        saveVoiceType(voice)
        waitUntil { getVoiceTypeBlocking() == voice }
    }

    /**
     * The cache name is the URL's hashCode plus .mp3 in the app cache directory; awaitFile and the
     * header check only work if this matches the name the service writes.
     */
    private fun mp3(url: String) = File(app.cacheDir, url.hashCode().toString() + ".mp3")

    /** Until the player holds the decrypted file of that voice and has read its length. */
    private fun awaitFile(url: String) = waitUntil {
        // Both checks are needed: the item URI shows which voice file was loaded, and the 30 000
        // ms duration shows its length has been read.
        svc.exoPlayer.currentMediaItem?.localConfiguration?.uri == Uri.fromFile(mp3(url)) && svc.exoPlayer.duration == 30_000L
    }

    /** "sourceid key" of this test's requests to the log endpoint, in order. */
    private fun logged(path: String, key: String): List<String> {
        // Each entry received for the path carries a JSON body string. Only bodies whose sourceid
        // starts with this test's prefix are kept, and the prefix is stripped, so item 2 logging
        // start_play reads as "2 start_play".
        val log = JSONArray(Standin.received(path))
        return (0 until log.length()).map { JSONObject(log.getJSONObject(it).getString("body")) }
            .filter { it.getString("sourceid").startsWith(id) }
            .map { it.getString("sourceid").removePrefix("$id-") + " " + it.getString(key) }
    }

    /**
     * Polls every 50 ms for up to five seconds; the final assertion message lists everything this
     * test logged on the path, so a mismatch shows what arrived instead.
     */
    private fun awaitLogged(path: String, key: String, entry: String) {
        val end = System.currentTimeMillis() + 5000
        while (entry !in logged(path, key) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
        assertTrue(logged(path, key).toString(), entry in logged(path, key))
    }

    @Test
    fun pagePlaylistShowsThePlayerAndSpeaksTheItemThePageMarks() {
        // With item 1 given playStatus 1, the service is expected to start at position 1, which is
        // item 2.
        load(1, item(1, playStatus = 1), item(2))

        assertEquals(View.VISIBLE, player.root.visibility)
        assertEquals(2, player.playlistInclude.rcFunctionList.adapter!!.itemCount)
        assertEquals("標題2", player.playerInclude.tvContentTitle.text.toString())
        assertEquals(1, svc.currentPlaybackItemPosition)
        assertEquals(true, svc.isPlaying.value)
        // voiceType 1 with no voice URLs on the items leads to the machine voice.
        assertEquals(VoiceType.MACHINE, svc.selectedVoiceType.value)
        awaitLogged("Log/ArticleTTSListen", "actionType", "2 start_play")
        // the page asks for the player's state and gets it through window.AIReading
        bridge.getArticlePlayerStatus()
        idle()
        val js = shadowOf(web).lastEvaluatedJavascript
        // Matches the callback prefix and the id and playStatus pair exactly as serialised, so a
        // change in key order or spacing breaks this check.
        assertTrue(js, js.startsWith("window.AIReading.getArticlePlayerCallback({") && js.contains("\"id\":\"$id-2\",\"playStatus\":0"))

        engineReady()
        // Item 2 is the last entry, so speech stops after its text alone.
        assertEquals(listOf("第2篇內容。"), shadowOf(tts()).spokenTextList)
    }

    @Test
    fun humanVoicePlaysTheDecryptedFileOfTheStoredVoice() {
        // Stored before load so the service already holds FEMALE when the list arrives, even
        // though the page passes voiceType 0.
        storeVoice(VoiceType.FEMALE)

        load(0, item(1, human = true))

        awaitFile(FEMALE)
        assertEquals(VoiceType.FEMALE, svc.selectedVoiceType.value)
        // The decrypted cache file must begin with a RIFF header, read as the first four bytes in
        // ASCII.
        assertEquals("RIFF", String(mp3(FEMALE).readBytes(), 0, 4, Charsets.US_ASCII))
        assertTrue(svc.exoPlayer.playWhenReady)
        awaitLogged("Log/ArticleTTSListen", "voicetype", "1 female")
    }

    @Test
    fun playPauseFromThePlayerTheSmallPlayerTheNotificationAndTheSession() {
        // The same two states are toggled from four places in turn, so each step relies on the
        // state the previous one left.
        load(1, item(1), item(2))

        player.playerInclude.ivMediaPlayPause.performClick()
        idle()
        assertEquals(false, svc.isPlaying.value)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState())
        awaitLogged("Log/ArticleTTSListen", "actionType", "1 pause_play")

        // The notification's play action reaches the service as a start command carrying
        // ACTION_PLAY.
        svc.onStartCommand(Intent(app, AudioPlaybackService::class.java).setAction(AudioPlaybackService.ACTION_PLAY), 0, 1)
        idle()
        assertEquals(true, svc.isPlaying.value)

        MainActivity.binding.ttsAudioPlayerSmall.ivMediaPlayPause.performClick()
        idle()
        assertEquals(false, svc.isPlaying.value)

        // onPlay is called on the session callback directly, where the system's media controls
        // would deliver it.
        sessionControls().onPlay()
        idle()
        assertEquals(true, svc.isPlaying.value)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState())
    }

    @Test
    fun nextPreviousAndAPlaylistRowChooseTheItem() {
        load(1, item(1), item(2), item(3))

        // From position 0, next gives 1 and previous returns to 0; the forward tap is logged
        // against item 2.
        player.controlPanelInclude.nextButton.performClick()
        idle()
        assertEquals(1, svc.currentPlaybackItemPosition)
        awaitLogged("Log/ClickEvent", "eventname", "2 forward_tapped")

        player.controlPanelInclude.previousButton.performClick()
        idle()
        assertEquals(0, svc.currentPlaybackItemPosition)

        // The playlist panel is opened first so the row views exist when
        // findViewHolderForAdapterPosition looks them up.
        player.controlPanelInclude.playlistBlock.performClick()
        idle()
        val list = player.playlistInclude.rcFunctionList
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(2, svc.currentPlaybackItemPosition)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ib_index).visibility)
        engineReady()
        assertEquals(listOf("第3篇內容。"), shadowOf(tts()).spokenTextList)
    }

    @Test
    fun spokenArticlesFollowOneAnotherToTheEndOfTheList() {
        load(1, item(1), item(2), item(3))

        // Once the engine is ready, each utterance ends at once and the service moves on, so all
        // three texts are spoken. After the last one it returns to position 0, stops, and logs
        // end_play against item 3.
        engineReady()

        assertEquals(listOf("第1篇內容。", "第2篇內容。", "第3篇內容。"), shadowOf(tts()).spokenTextList)
        assertEquals(0, svc.currentPlaybackItemPosition)
        assertEquals(false, svc.isPlaying.value)
        awaitLogged("Log/ArticleTTSListen", "actionType", "3 end_play")
    }

    @Test
    fun seekBarAndFifteenSecondSkipsMoveWithinTheVoiceFile() {
        load(0, item(1, human = true))
        // Waits for the 30 s length, because the seek and skip results below are bounded by it.
        waitUntil { svc.exoPlayer.duration == 30_000L }
        player.playerInclude.ivMediaExpandable.performClick()
        // the progress the service reports every 600 ms while playing sets the bar's length
        svc.audioPlayerServiceCallback!!.updateAudioPlaybackProgress(30_000, 0, false)

        // Setting the progress does not seek by itself; the seek happens in onStopTrackingTouch,
        // which the test calls directly.
        player.controlPanelInclude.seekBar.progress = 20_000
        shadowOf(player.controlPanelInclude.seekBar).onSeekBarChangeListener.onStopTrackingTouch(player.controlPanelInclude.seekBar)
        assertEquals(20_000, svc.exoPlayer.currentPosition)
        // Skips move 15 000 ms and stay within the file: 20 000 drops to 5 000, then to 0 rather
        // than -10 000. Forward goes to 15 000, then to the 30 000 end, compared within 1 ms.
        player.controlPanelInclude.rewind15.performClick()
        assertEquals(5_000, svc.exoPlayer.currentPosition)
        player.controlPanelInclude.rewind15.performClick()
        assertEquals(0, svc.exoPlayer.currentPosition)
        player.controlPanelInclude.forward15.performClick()
        assertEquals(15_000, svc.exoPlayer.currentPosition)
        player.controlPanelInclude.forward15.performClick()
        assertEquals(30_000.0, svc.exoPlayer.currentPosition.toDouble(), 1.0)
    }

    @Test
    fun speedIsRestoredAppliedAndStored() {
        val settings = AudioSettingsDataStoreManager(app)
        // Saved before load so the service restores 1.25 when the list arrives, shows 1.25x and
        // checks the fourth speed button.
        settings.savePlaybackRate(1.25f)
        waitUntil { settings.getPlaybackRateBlocking() == 1.25f }
        storeVoice(VoiceType.MALE)

        load(0, item(1, human = true))
        assertEquals(1.25f, svc.exoPlayer.playbackParameters.speed)
        assertEquals("1.25x", player.playerInclude.tvVoiceSpeed.text.toString())
        assertEquals(R.id.ib_fourth, player.controlPanelSpeedSettingInclude.llPlaybackRate.checkedRadioButtonId)

        // ibFifth selects 1.5; the player speed changes at once, while the stored rate is written
        // asynchronously, hence the wait.
        player.controlPanelSpeedSettingInclude.ibFifth.performClick()
        assertEquals(1.5f, svc.exoPlayer.playbackParameters.speed)
        assertEquals("1.5x", player.playerInclude.tvVoiceSpeed.text.toString())
        waitUntil { settings.getPlaybackRateBlocking() == 1.5f }
    }

    @Test
    fun choosingTheOtherVoiceLoadsItsFileAndIsStored() {
        val settings = storeVoice(VoiceType.MALE)
        load(0, item(1, human = true))
        awaitFile(MALE)

        // Switching voice reloads the female file and stores the choice; the playlist row then
        // shows durationFemale, 75 s formatted as 1:15.
        player.controlPanelVoiceSettingInclude.btnFemale.performClick()

        awaitFile(FEMALE)
        assertEquals(VoiceType.FEMALE, svc.selectedVoiceType.value)
        waitUntil { settings.getVoiceTypeBlocking() == VoiceType.FEMALE }
        player.controlPanelInclude.playlistBlock.performClick()
        idle()
        assertEquals("1:15", player.playlistInclude.rcFunctionList.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.widget.TextView>(R.id.durationTextView).text.toString())
    }

    @Test
    fun panelsSwitchAndTheCloseButtonEndsPlayback() {
        load(1, item(1), item(2))
        // Maps each panel to whether it is shown; the list below follows the order speed settings,
        // voice settings, control panel, playlist.
        val visible = { v: View -> v.visibility == View.VISIBLE }

        // The expand button toggles the control panel and media head together, so pressing it a
        // second time collapses both again.
        player.playerInclude.ivMediaExpandable.performClick()
        assertTrue(visible(player.controlPanelInclude.root) && visible(player.playerInclude.vMediaHead))
        player.controlPanelInclude.speedBlock.performClick()
        assertEquals(listOf(true, false, false, false), listOf(player.controlPanelSpeedSettingInclude.root, player.controlPanelVoiceSettingInclude.root,
            player.controlPanelInclude.root, player.playlistInclude.root).map(visible))
        player.controlPanelSpeedSettingInclude.ivSettingBack.performClick()
        assertTrue(visible(player.controlPanelInclude.root) && !visible(player.controlPanelSpeedSettingInclude.root))
        player.playerInclude.ivMediaExpandable.performClick()
        assertTrue(!visible(player.controlPanelInclude.root) && !visible(player.playerInclude.vMediaHead))

        // another tab shows the small player, a tap on it the large one again
        MainActivity.binding.bottomNavigation.selectedItemId = R.id.nav_my
        idle()
        assertTrue(visible(MainActivity.binding.ttsAudioPlayerSmall.root) && !visible(player.root))
        MainActivity.binding.ttsAudioPlayerSmall.root.performClick()
        idle()
        assertTrue(!visible(MainActivity.binding.ttsAudioPlayerSmall.root) && visible(player.root))

        // The playback notification must exist before close. Closing removes it, empties the
        // service list, stops playback and logs end_play for item 1.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification(AudioPlaybackService.NOTIFICATION_ID))
        player.playerInclude.ivMediaClose.performClick()
        idle()
        assertEquals(View.GONE, player.root.visibility)
        assertEquals(null, notifications.getNotification(AudioPlaybackService.NOTIFICATION_ID))
        assertTrue(svc.playbackList!!.isEmpty())
        assertEquals(false, svc.isPlaying.value)
        awaitLogged("Log/ArticleTTSListen", "actionType", "1 end_play")
    }

    @Test
    fun notificationSessionAndAudioFocusFollowPlayback() {
        storeVoice(VoiceType.FEMALE)
        // the service's own focus request, made when it was created (media3 makes its own once playing)
        val focus = shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
        load(0, item(1, human = true), item(2, human = true))
        awaitFile(FEMALE)
        // media3 finds no decoder here: the player's ready report is handed to the service
        svc.onPlaybackStateChanged(Player.STATE_READY)
        idle()
        assertEquals(true, svc.isPlaying.value)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState())
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(AudioPlaybackService.NOTIFICATION_ID)
        assertEquals("標題1", shown.extras.getString("android.title"))

        // A transient loss clears playWhenReady and marks the session paused; regaining focus
        // resumes playback, which is awaited rather than checked at once.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertEquals(false, svc.exoPlayer.playWhenReady)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState())
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        waitUntil { svc.exoPlayer.playWhenReady }

        // Skipping to the next item and then reporting STATE_ENDED logs continuous_play against
        // item 2.
        sessionControls().onSkipToNext()
        idle()
        assertEquals(1, svc.currentPlaybackItemPosition)
        svc.onPlaybackStateChanged(Player.STATE_ENDED)
        idle()
        awaitLogged("Log/ArticleTTSListen", "actionType", "2 continuous_play")
    }

    @Test
    fun anArticleScreenPlaysTheListInItsOwnPlayer() {
        // WebActivity has its own JSBridge and its own tts_audio_player view, so load is given
        // that bridge and the checks read the view inside this screen rather than MainActivity's
        // binding.
        val screen = Robolectric.buildActivity(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("Url", "https://m.newsmag.example/article/1")).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = shadowOf(webView(screen.window.decorView)!!).getJavascriptInterface("BW") as JSBridge

        load(1, item(1, playStatus = 1), item(2), page = page)

        val own = screen.findViewById<View>(R.id.tts_audio_player)
        assertEquals(View.VISIBLE, own.visibility)
        assertEquals("標題2", own.findViewById<android.widget.TextView>(R.id.tv_content_title).text.toString())
        // Both screens feed the one bound service, so svc still reports the position and playing
        // state here.
        assertEquals(1, svc.currentPlaybackItemPosition)
        assertEquals(true, svc.isPlaying.value)
        awaitLogged("Log/ArticleTTSListen", "actionType", "2 start_play")
    }
}
