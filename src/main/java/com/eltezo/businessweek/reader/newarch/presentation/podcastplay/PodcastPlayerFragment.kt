/*
 * Shows one podcast episode in a bottom sheet with its intro, transcript, album episode list, play
 * control, a mini player bar and a coin redeem button. The host first calls setInit with the
 * episode index, category, album and trace event and a playlist listener. initView then wires
 * LiveData observers on the screen's own view model and on a shared player view model. onResume
 * calls fetchData, which loads the episode and album list after a delay. The loaded podcast and
 * playable list are cached in fields, and playback, icon state and list item statuses are driven
 * from the shared player's playing-state and media data.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastplay

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentPodcastPlayerBinding
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.BaseBottomSheetFragment
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinActivity
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil
import com.eltezo.businessweek.reader.newarch.utils.ext.loadGranularCorner
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl
import com.eltezo.businessweek.reader.other.view.RedeemDialog
import com.eltezo.businessweek.reader.ui.web.WebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.chris.mediaplayer.PlayerViewModel
import lib.chris.mediaplayer.model.AMedia

class PodcastPlayerFragment :
    BaseBottomSheetFragment<FragmentPodcastPlayerBinding, PodcastPlayerViewModel>(
        PodcastPlayerViewModel(
            Application()
        )
    ) {
    /**
     * Obtained from getPlayerViewModelInstance rather than created here, so playback state can be
     * shared with other screens that read the same instance.
     */
    private val playerViewModel: PlayerViewModel = PlayerViewModel.getPlayerViewModelInstance()
    /**
     * Set only through setInit. Several methods guard with isInitialized, so the sheet can still
     * be dismissed when setInit was never called.
     */
    private lateinit var playlistListener: OnPlaylistListener
    /**
     * Sent to loadPodcastApi as a string, for example 3 becomes "3".
     */
    private var index: Int = 0
    private var categoryId: String = ""
    private lateinit var podcastPlayerListAdapter: PodcastPlayerListAdapter
    /**
     * Stays null until isLoadPodcastDataCompleted fires. While it is null, fetchData always
     * reloads, and the play and redeem buttons do nothing.
     */
    private var podcast: PodcastItem? = null
    /**
     * A copy of podcastPlayList taken when the list finishes loading. Play needs both this and
     * podcast to be non-null.
     */
    private var canPlayPodcastList: ArrayList<PodcastItem>? = null
    /**
     * Kept so that onPause can cancel a load that is still waiting or running.
     */
    private var fetchJob: Job? = null

    var albumUrl: String = ""
    var albumTitle: String = ""
    var traceEvent = ""

    override fun layoutId(): Int {
        return R.layout.fragment_podcast_player
    }
    override fun setAppbar() {}

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    /**
     * The order matters. setPodcastListInit creates the adapter that setPodcastListData and
     * showListItemIsPlayingListener use, and checkIsSelectPodcast reads traceEvent, so setInit
     * must have run before the view is created.
     */
    override fun initView(savedInstanceState: Bundle?) {
        getPodcastData()
        setPodcastListInit()
        setPodcastListData()
        closePageListener()
        setIntroDataListener()
        playClickListener()
        playPauseIconStatusListener()

        bottomPlayerStatus()
        showListItemIsPlayingListener()

        podcastMainImageListener()
        checkIsSelectPodcast()

        podcastPlayerRedeemListener()
    }

    override fun initData() {
    }
    override fun onResume() {
        super.onResume()
        // Every resume can trigger a reload, for example when returning from the billing or login
        // page.
        fetchData()
    }
    override fun onPause() {
        super.onPause()
        // Leaving within the 1500 ms delay cancels the job, so no load happens for that visit.
        fetchJob?.cancel()
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the host react to the sheet closing, but only when a listener was supplied.
        if (::playlistListener.isInitialized) playlistListener.onDismissPlayerPage()
    }
    /**
     * Stores the arguments used by fetchData, list setup and checkIsSelectPodcast. It must be
     * called before the fragment is shown.
     */
    fun setInit(
        index: Int, categoryId: String,
        albumUrl: String,
        albumTitle: String,
        traceEvent: String,
        playlistListener: OnPlaylistListener
    ) {
        this.index = index
        this.categoryId = categoryId
        this.albumUrl = albumUrl
        this.albumTitle = albumTitle
        this.traceEvent = traceEvent
        this.playlistListener = playlistListener
    }

    fun fetchData() {
        // Skips reloading when an episode is already loaded and needs no redeem. It reloads when
        // nothing is loaded yet, or when the episode is still locked, for example right after a
        // redeem succeeds.
        if (podcast != null){
            if (!podcast!!.isNeedRedeem) return
        }

        viewModel.isLoading.value = true
        // Waits 1500 ms, then loads the episode off the main thread. It then switches to Main to
        // clear the album list before requesting it again, so old entries are not mixed with the
        // new ones.
        fetchJob = GlobalScope.launch(){
            delay(1500)
            viewModel.loadPodcastApi(index.toString(),categoryId, albumUrl = albumUrl, albumTitle = albumTitle, traceEvent = traceEvent)
            withContext(Dispatchers.Main){
                viewModel.cleanAlbumList()
                viewModel.loadPodcastListApi(albumUrl, albumTitle, traceEvent = traceEvent)
            }
        }
    }
    private fun getPodcastData() {
        viewModel.isLoadPodcastDataCompleted.observe(viewLifecycleOwner) {
            // The completion flag only signals that loading finished. The episode itself is read
            // from currentPodcast, and then the play icon is recomputed for it.
            podcast = viewModel.currentPodcast.value
            checkIsCurrentPlayingPodcast()
        }

        viewModel.isLoadPodcastListDataCompleted.observe(viewLifecycleOwner) {
            // Copies the list so later changes to the LiveData's list do not affect what is passed
            // to playPodcast. It stays null if the list value is null.
            canPlayPodcastList = viewModel.podcastPlayList.value?.let { ArrayList(it) }
        }
    }

    private fun setPodcastListInit() {
        // The adapter is only built when setInit supplied a listener, because the adapter needs
        // it.
        if (::playlistListener.isInitialized) {
            dataBinding.recycler.run {
                layoutManager = LinearLayoutManager(context)
                podcastPlayerListAdapter =
                    PodcastPlayerListAdapter(viewLifecycleOwner, viewModel, playlistListener)
                adapter = podcastPlayerListAdapter
            }
        }
    }

    private fun setPodcastListData() {
        viewModel.podcastAlbumList.observe(viewLifecycleOwner) {
            // The adapter receives the list twice: once through its own setData and once through
            // submitList.
            podcastPlayerListAdapter.setData(it.toMutableList())
            podcastPlayerListAdapter.submitList(it)
        }
    }

    private fun closePageListener() {
        viewModel.isCollapseClicked.observe(viewLifecycleOwner) {
            if (it) {
                playlistListener.closePlayerPage()
            }
        }
    }

    private fun setIntroDataListener(){
        viewModel.introDisplay.observe(viewLifecycleOwner){
            // Strips every opening and closing div tag and keeps all other markup. For example
            // "<div class=a><p>Hi</p></div>" becomes "<p>Hi</p>". JavaScript is turned off before
            // the HTML is loaded.
            val desc = Regex("[<](/)?div[^>]*[>]").replace(viewModel.introDisplay.value.toString(),"")
            dataBinding.wvIntroDescription.settings.javaScriptEnabled = false
            dataBinding.wvIntroDescription.loadData(desc, "text/html; charset=utf-8", "UTF-8");
        }
        viewModel.transcriptDisplay.observe(viewLifecycleOwner){
            val desc = Regex("[<](/)?div[^>]*[>]").replace(viewModel.transcriptDisplay.value.toString(),"")
            dataBinding.wvTranscriptDescription.settings.javaScriptEnabled = false
            dataBinding.wvTranscriptDescription.loadData(desc, "text/html; charset=utf-8", "UTF-8");
        }
    }

    private fun playClickListener(){
        dataBinding.imagePodcastPlay.setOnClickListener {
            // A play icon means the user wants to start playing. A pause icon means this episode
            // is playing, so the click pauses the shared player and shows the play icon again.
            if(viewModel.isIconShowPlay.value == true){
                // Playback starts only once both the podcast and the playable list have loaded.
                // The icon flips to pause only when playback was started.
                if(podcast != null && canPlayPodcastList != null){
                    playlistListener?.playPodcast(podcast!!, canPlayPodcastList!!)
                    viewModel.isIconShowPlay.value = false
                }
            }else{
                playerViewModel.pause()
                viewModel.isIconShowPlay.value = true
            }
            // The listener is told about the click in both branches, including when playback could
            // not start because data was missing.
            playlistListener?.clickBottomPlayerPlayIcon(true)
        }
    }

    private fun playPauseIconStatusListener(){
        viewModel.isIconShowPlay.observe(viewLifecycleOwner){
            if(it){
                dataBinding.imagePodcastPlay.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_play_red))
            }else{
                dataBinding.imagePodcastPlay.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_pause_red))
            }
        }
    }

    /**
     * Shows the play icon unless this screen's episode is the one in the shared player and that
     * player is playing. For example, if the current episode is A and the player is playing A, the
     * pause icon shows. If the player is playing B, or A is paused, the play icon shows.
     */
    private fun checkIsCurrentPlayingPodcast(){
        val playingPodcastId = playerViewModel.playerData.value?.mediaId
        val isPlaying = playerViewModel.isPlayData.value ?: false
        //not same podcast, or, at current podcast but not playing - show play icon
        viewModel.isIconShowPlay.value = viewModel.currentPodcastId.value != playingPodcastId || !isPlaying
    }

    private fun goBillCoinPage(){
        ViewUtil.gotoNextPage(
            requireActivity(),
            BillingCoinActivity::class.java,
            null
        )
    }

    private fun bottomPlayerStatus(){
        // Observed with the fragment as lifecycle owner. The seek bar takes the player's duration
        // as its max and its position as its progress.
        playerViewModel.mediaDurationData.observe(this){ maxDuration ->
            dataBinding!!.playerBar.seekBar.max = maxDuration
        }

        playerViewModel.mediaPositionData.observe(this){ currentPosition ->
            dataBinding!!.playerBar.seekBar.progress = currentPosition
        }

        playerViewModel.isPlayData.observe(this){ isPlay ->
            val button: AppCompatImageView = dataBinding!!.playerBar.imagePlay
            button.setImageResource(
                if (isPlay) {
                    R.drawable.ic_pause_black_normal
                } else {
                    R.drawable.ic_play_black_normal
                }
            )
            // Any play or pause change in the shared player, even from the mini bar or another
            // screen, also updates the large play icon.
            checkIsCurrentPlayingPodcast()
        }

        playerViewModel.isVisibleData.observe(this) {  show ->
            viewModel.playerBarShowHideStatus.value = show
        }

        playerViewModel.playerData.observe(this) {  media ->
            loadInitialData(media)
        }

        dataBinding.playerBar.imagePlay.setOnClickListener {
            playerViewModel.toggle()
            playlistListener?.clickBottomPlayerPlayIcon(true)
        }

        // Pauses first, then hides the bar after two 100 ms delays (i = 1 and i = 0), which is
        // about 200 ms later.
        dataBinding.playerBar.imageClose.setOnClickListener {
            playlistListener?.clickBottomPlayerStopIcon(true)
            playerViewModel.pause()
            GlobalScope.launch(Dispatchers.Main) {
                for (i in 1 downTo 0) {
                    delay(100)
                }
                playerViewModel.setVisibility(false)
            }
        }

        dataBinding!!.playerBar.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress changes while dragging are ignored. A seek is only sent when the touch
            // ends.
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                Log.i(TAG, "onStartTrackingTouch: p0: $p0")
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                Log.i(TAG, "onStopTrackingTouch: p0: $p0")
                // Seeks to the bar's final progress, in the same units the duration and position
                // observers use.
                playerViewModel.seekTo(dataBinding!!.playerBar.seekBar.progress)
            }

        })
    }

    private fun loadInitialData(podcast: AMedia) {
        dataBinding.playerBar.textTitle.text = podcast.mediaTitle
        dataBinding.playerBar.textTitle.setSelected(true)

        val coverPhoto: String?  = podcast.mediaArt
        // The avatar is only replaced when the media has non-empty art. Otherwise the previous
        // image stays.
        if(coverPhoto?.isNotEmpty() == true){
            dataBinding.playerBar.imageAvatar.loadUrl(requireActivity(), coverPhoto)
        }
    }

    private fun showListItemIsPlayingListener(){
        // Marks the list item whose id matches the player's mediaId as "playing" while playing, or
        // as "last played" while paused, and clears every other item's status. If no media is
        // loaded, every status is cleared.
        playerViewModel.isPlayData.observe(this){ isPlay ->
            if(isPlay){
                viewModel.podcastAlbumList.value?.forEach {
                    if(playerViewModel.playerData.value != null && it.id == playerViewModel.playerData.value!!.mediaId){
                        it.status = getString(R.string.podcast_album_list_item_is_playing)
                    }else{
                        it.status = ""
                    }
                }
            }else{
                viewModel.podcastAlbumList.value?.forEach {
                    if(playerViewModel.playerData.value != null && it.id == playerViewModel.playerData.value!!.mediaId){
                        it.status = getString(R.string.podcast_album_list_item_last_play)
                    }else{
                        it.status = ""
                    }
                }
            }
            // Statuses are changed inside the existing items, so the whole list is redrawn to show
            // them.
            podcastPlayerListAdapter.notifyDataSetChanged()
        }
    }

    private fun checkIsSelectPodcast(){
        // When the trace event equals "select_play_podcast", the episode number, total count and
        // episode list are hidden.
        if(traceEvent == "select_play_podcast"){
            viewModel.isShowEpisode.value = false
            viewModel.isShowTotalEpisodes.value = false
            viewModel.isShowEpisodeList.value = false
        }
    }

    private fun podcastMainImageListener(){
        viewModel.imageUrl.observe(this){
            // A null image URL is ignored and the current image is kept.
            val imageUrl = it ?: return@observe
            dataBinding.imagePodcastMain.loadGranularCorner(requireActivity(), imageUrl, 16, 16, 0, 0)
        }
    }

    private fun podcastPlayerRedeemListener(){
        viewModel.podcastRedeemCoinText.observe(this){ coinText ->
            dataBinding.btnRedeemPlayer.text = String.format(getString(R.string.podcast_player_redeem_coin), coinText)
        }
        dataBinding.btnRedeemPlayer.setOnClickListener {
            podcast?.let { podcast ->
                if(!podcast.isUserLogin){
                    val bundle = Bundle()
                    bundle.putString("Url", "https://member.example/#/login?origin=payment&action=0")
                    ViewUtil.gotoNextPage(
                        requireActivity(),
                        WebActivity::class.java,
                        bundle
                    )
                }else{
                    val redeemDialog = RedeemDialog(requireActivity())
                    // Marks a new dialog as not yet redeemed. It is set to true only after a
                    // payment message arrives.
                    redeemDialog.isRedeemCompleted = false

                    val allowWhitePay = podcast.isAllowWhitePay
                    val allowGoldPay = podcast.isAllowGoldPay
                    val whiteCoinEnough = podcast.isWhiteCoinEnough
                    val goldCoinEnough = podcast.isGoldCoinEnough

                    var redeemDialogTitle = ""
                    var redeemDialogMsg = ""

                    // White coins take priority when both payments are possible. For example, if
                    // white payment is allowed but the balance is short, and gold is allowed and
                    // enough, the gold message is shown. When neither is possible, the confirm
                    // button opens the coin purchase page instead.
                    if((allowWhitePay &&  whiteCoinEnough) || (allowGoldPay && goldCoinEnough)){
                        if (allowWhitePay && whiteCoinEnough){
                            redeemDialogTitle = getString(R.string.podcast_redeem_confirm_dialog_title)
                            redeemDialogMsg = getString(R.string.podcast_redeem_white_dialog_msg, podcast.whiteDiamond)
                        }else if(allowGoldPay && goldCoinEnough){
                            redeemDialogTitle = getString(R.string.podcast_redeem_confirm_dialog_title)
                            redeemDialogMsg = getString(R.string.podcast_redeem_gold_dialog_msg, podcast.goldDiamond)
                        }

                        redeemDialog.setConfirmBtn(getString(R.string.confirm2)){
                            viewModel.paySinglePodcast(this@PodcastPlayerFragment.podcast!!.audioId.toString())
                            // Observes the payment result from inside the confirm click. Null or
                            // empty messages are skipped until a real one arrives.
                            viewModel.paySinglePodcastMsg.observe(this){ msg ->
                                if(msg.isNullOrEmpty()){
                                    return@observe
                                }

                                redeemDialog.isRedeemCompleted = true
                                redeemDialog.redeemCompleteMsg = msg
                                // Removing the observers after the first real message keeps later
                                // values, or another confirm, from handling the same result again.
                                viewModel.paySinglePodcastMsg.removeObservers(this)

                                // Only the success message triggers fetchData. Because podcast
                                // still needs redeem, fetchData reloads and unlocks the episode.
                                if(msg == getString(R.string.podcast_redeem_success_dialog_title))
                                {
                                    fetchData()
                                }
                                // Leaves the result message visible for 1200 ms, then dismisses
                                // the dialog on the main thread.
                                GlobalScope.launch(){
                                    delay(1200)
                                    withContext(Dispatchers.Main){
                                        redeemDialog.dismiss()
                                    }
                                }
                            }
                        }

                    }else{
                        redeemDialogTitle = getString(R.string.podcast_redeem_not_enough_dialog_title)
                        redeemDialogMsg = getString(R.string.podcast_redeem_not_enough_dialog_msg)
                        val quickAddString = getString(R.string.podcast_redeem_quick_add_value_confirm)
                        redeemDialog.setConfirmBtn(quickAddString){
                            goBillCoinPage()
                            redeemDialog.dismiss()
                        }

                    }

                    redeemDialog.setContent(redeemDialogTitle, redeemDialogMsg)
                    redeemDialog.show()
                }
            }
        }
    }

    companion object {
        /**
         * Used as the log tag for the seek bar touch logs.
         */
        val TAG: String = PodcastPlayerFragment::class.java.getName()
    }
}
