/*
 * Hosts a podcast album page together with a bottom mini-player bar and a player sheet. onCreate
 * passes the launch intent to onNewIntent, which reads the media list and current media from the
 * extras, fills the bar, and adds or replaces the album fragment for the chosen album URL. The bar
 * mirrors the shared playerViewModel's LiveData for duration, position, play state, visibility and
 * current item, and it sends taps, close and seeks back to that view model. The album fragment
 * calls back through the listener methods to start playback or open the player sheet, and
 * dismissing the sheet makes the album fragment fetch its data again.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility
import com.eltezo.businessweek.reader.newarch.presentation.main.ActivityToolbarCallback
import com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerFragment
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.chris.mediaplayer.model.AMedia

class PodcastAlbumActivity : BasePodcastActivity(), ActivityToolbarCallback,
    OnPlaylistListener {

    /**
     * Set in initView, either to a fragment already registered under the "PodcastAlbumPage" tag or
     * to a new one.
     */
    private var mPodcastAlbumFragment: PodcastAlbumFragment? = null
    /**
     * Filled from the "podcast_album_url" extra. When it is null or empty, onNewIntent falls back
     * to the album URL of the intent's media.
     */
    private var podcastAlbumUrl: String? = null
    /**
     * Assigned only in showPlayerBottomView, so closePlayerPage needs a player sheet to have been
     * shown first. Otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mPodcastPlayer: PodcastPlayerFragment
    private var podcastEvent: String? = null
    /**
     * Holds a fresh copy made with toMutableList of the list last passed to playAll or
     * playPodcast. Later changes to the caller's ArrayList do not reach the copy.
     */
    private var mPodcastList: List<AMedia>? = null

    override fun statusBarTextDarkMode(): Boolean = false

    override fun setObserver() {
        bottomPlayerStatus()
        bottomPlayerListener()
    }

    override fun removePodcastItem(podcast: PodcastItem) {

    }

    override fun bottomTabVisibility(visible: Boolean) {

    }

    override fun statusBarColor(): Int = R.color.white

    override fun getBundleExtras(extras: Bundle) {
        podcastAlbumUrl = extras.getString("podcast_album_url")
    }

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    override fun initData() {

    }

    override fun layoutId(): Int = R.layout.activity_podcast_album

    override fun playerBarVisibility(visible: Boolean) {

    }

    override fun initView() {
        (viewModel as PodcastAlbumViewModel).playerBarShowHideStatus.value = false
        (viewModel as PodcastAlbumViewModel).bottomTabShowHideStatus.value = false
        // After a configuration change the fragment manager may already hold the album fragment,
        // so it is reused instead of being duplicated. setInit wires this activity in as both of
        // its callbacks.
        mPodcastAlbumFragment = ((supportFragmentManager.findFragmentByTag("PodcastAlbumPage") as? PodcastAlbumFragment)
            ?: PodcastAlbumFragment()).apply {
            setInit(this@PodcastAlbumActivity, this@PodcastAlbumActivity)
        }
        isUserClickedPlayIcon = false
    }

    override fun isFullScreenMode(): Boolean = false

    /**
     * Also runs from onCreate with the launch intent. A "MEDIA_LIST_KEY" extra replaces
     * mMediaList. An AMedia stored under its class name replaces mMedia and refreshes the bar text
     * and art.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { _intent ->
            _intent.extras?.let { bundle ->
                if (bundle.containsKey("MEDIA_LIST_KEY")) {
                    val mediaList =
                        bundle.getParcelableArrayList<AMedia>("MEDIA_LIST_KEY")
                    mMediaList = mediaList
                }
                if (bundle.containsKey(AMedia::class.java.name)) {
                    val media = bundle.getParcelable<AMedia>(AMedia::class.java.name)!!
                    mMedia = media
                    mMedia?.let { _media ->
                        loadInitialData(_media)
                    }
                }
            }
        }
        // An explicit album URL wins. For example, with no "podcast_album_url" extra and a media
        // whose mediaAlbumUrl is "a", album "a" opens. If neither URL is present, no fragment is
        // shown.
        if (podcastAlbumUrl.isNullOrEmpty()) {
            mMedia?.mediaAlbumUrl?.let { intoPodcastAlbumPagePage(it) }
        } else {
            podcastAlbumUrl?.let { intoPodcastAlbumPagePage(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onNewIntent(intent)
    }

    private fun intoPodcastAlbumPagePage(podcastAlbumUrl: String) {
        Bundle().let {
            it.putString("podcast_album_url", podcastAlbumUrl)
            // The first call adds the fragment. Later calls replace the existing tagged fragment
            // with itself, using the new URL bundle.
            if (!FragmentUtility.isFragmentExist(this@PodcastAlbumActivity, "PodcastAlbumPage")) {
                mPodcastAlbumFragment?.let { fragment ->
                    FragmentUtility.addFragment(
                        this@PodcastAlbumActivity,
                        R.id.container,
                        fragment,
                        "PodcastAlbumPage", it, false
                    )
                }
            } else {
                val fragment = supportFragmentManager.findFragmentByTag("PodcastAlbumPage")
                if (fragment != null) {
                    FragmentUtility.replaceFragment(
                        this@PodcastAlbumActivity, R.id.container,
                        fragment, "PodcastAlbumPage", it, false
                    )
                }
            }
        }
    }

    override fun playAll(podcast: PodcastItem, podcasts: ArrayList<PodcastItem>) {
        mPodcastList = podcasts.toMutableList()
        playAll(mPodcastList!!, podcast)
    }

    override fun playPodcast(podcast: PodcastItem, podcasts: ArrayList<PodcastItem>) {
        mPodcastList = podcasts.toMutableList()
        play(mPodcastList!!, podcast)
    }

    override fun updateMediaData(media: AMedia?) {
        super.updateMediaData(media)
        // Every media passed here must be a non-null PodcastItem. Any other AMedia subtype, or
        // null, makes the cast throw.
        viewModel.updateCurrentPlayingPodcastForDisplay(media as PodcastItem)
    }

    override fun showPlayerPage(
        index: Int,
        categoryId: String,
        albumUrl: String,
        albumTitle: String,
        traceEvent: String
    ) {
        showPlayerBottomView(index, categoryId, albumUrl, albumTitle, traceEvent)
    }

    override fun closePlayerPage() {
        mPodcastPlayer.collapse()
    }

    /**
     * Reloads the album list after the player sheet closes.
     */
    override fun onDismissPlayerPage() {
        mPodcastAlbumFragment?.fetchData()
    }

    override fun clickBottomPlayerPlayIcon(isClicked: Boolean) {
        isUserClickedPlayIcon = isClicked
    }

    override fun clickBottomPlayerStopIcon(isClicked: Boolean) {
        isUserClickStop = isClicked
    }

    private fun bottomPlayerStatus() {
        val mPlayer = playerViewModel
        dataBinding.playerBar.linearLayout.setOnClickListener {
            // The bar opens the player sheet only when all five fields of the current media are
            // non-null. getMedia is queried again on each access.
            if (mPlayer.getMedia()?.mediaIndex != null && mPlayer.getMedia()?.mediaCategory != null
                && mPlayer.getMedia()!!.mediaAlbumUrl != null && mPlayer.getMedia()!!.mediaAlbumTitle != null && mPlayer.getMedia()!!.eventName != null
            ) {
                showPlayerBottomView(
                    mPlayer.getMedia()!!.mediaIndex!!.toInt(),
                    mPlayer.getMedia()!!.mediaCategory!!,
                    mPlayer.getMedia()!!.mediaAlbumUrl!!,
                    mPlayer.getMedia()!!.mediaAlbumTitle!!,
                    mPlayer.getMedia()!!.eventName!!
                )
            }
        }
        mPlayer.getMediaDurationData().observe(this, Observer {
            dataBinding.playerBar.seekBar.max = it
        })
        mPlayer.getMediaPositionData().observe(this, Observer {
            dataBinding.playerBar.seekBar.progress = it
        })
        mPlayer.isPlayData().observe(
            this,
            Observer { dataBinding.playerBar.imagePlay.setImageResource(if (it) R.drawable.ic_pause_black_normal else R.drawable.ic_play_black_normal) })
        // Player visibility drives playerBarShowHideStatus, which bottomPlayerListener observes to
        // restore the album's play-all button.
        mPlayer.isVisibleData().observe(this, {
            (viewModel as PodcastAlbumViewModel).playerBarShowHideStatus.value = it
        })
        mPlayer.playerData.observe(
            this,
            Observer { mediaItems ->
                this.loadInitialData(mediaItems!!)
            })
        // When playback completes, the play status is set to false, so the observer above switches
        // the icon back to play.
        mPlayer.isCompletedData().observe(this, Observer {
            mPlayer.setPlayStatus(!it)
        })

        dataBinding.playerBar.imagePlay.setOnClickListener {
            mPlayer.toggle()
            isUserClickedPlayIcon = true
            // This reads play state after toggle, so the album list is reset only when the tap has
            // started playback.
            if (mPlayer.isPlayData().value == true) {
                mPodcastAlbumFragment?.resetPodcastListStatus()
            }
        }

        dataBinding.playerBar.imageClose.setOnClickListener {
            isUserClickStop = true
            mPlayer.pause()
            mPodcastAlbumFragment?.resetPodcastListStatus()
            // The loop runs for i = 1 and i = 0, which gives 2 × 100 ms = 200 ms before hiding.
            // The GlobalScope coroutine is not cancelled with the activity.
            GlobalScope.launch(Dispatchers.Main) {
                // Wait two short ticks before hiding the player bar
                for (i in 1 downTo 0) {
                    delay(100L)
                }
                mPlayer.setVisibility(false)
            }
        }
        dataBinding.playerBar.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                Log.i(
                    TAG,
                    "onStartTrackingTouch: p0: " + p0
                )
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                Log.i(
                    TAG,
                    "onStopTrackingTouch: p0: " + p0
                )
                // Seeks only when the touch is released, using the bar's progress. Progress is in
                // the same units as the duration set as the bar's max.
                mPlayer.seekTo(dataBinding.playerBar.seekBar.progress)
            }
        })
    }

    private fun loadInitialData(podcast: AMedia) {
        dataBinding.playerBar.textTitle.text = podcast.mediaTitle
        // Selection lets a TextView set to marquee ellipsizing scroll a long title.
        dataBinding.playerBar.textTitle.isSelected = true
        podcast.mediaArt?.let {
            // An empty art string skips loading, so the previous avatar image stays.
            if (it.isNotEmpty()) {
                dataBinding.playerBar.imageAvatar.loadUrl(
                    this@PodcastAlbumActivity, it
                )
            }
        }
    }

    private fun bottomPlayerListener() {
        (viewModel as PodcastAlbumViewModel).playerBarShowHideStatus.observe(this, {
            // Runs only when the bar becomes hidden. It re-enables the album's play-all control
            // and restores its image.
            if (!it) {
                mPodcastAlbumFragment?.setPlayAllImage()
                mPodcastAlbumFragment?.setPlayAllEnable()
            }
        })
    }

    private fun showPlayerBottomView(
        index: Int,
        categoryId: String,
        albumUrl: String,
        albumTitle: String,
        traceEvent: String
    ) {
        // Each call builds a new sheet and overwrites mPodcastPlayer, so closePlayerPage collapses
        // the most recent one.
        mPodcastPlayer = PodcastPlayerFragment().apply {
            setInit(index, categoryId, albumUrl, albumTitle, traceEvent, this@PodcastAlbumActivity)
        }
        mPodcastPlayer.show(supportFragmentManager, "PodcastPlayerFragment")
    }

    companion object {
        val TAG: String = PodcastAlbumActivity::class.java.name
    }
}
