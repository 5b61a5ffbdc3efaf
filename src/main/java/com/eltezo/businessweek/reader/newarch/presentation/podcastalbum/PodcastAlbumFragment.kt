/*
 * Shows one podcast album: a header image, an intro text that can collapse and expand, a list of
 * episodes and a play-all button with a first-use tutorial mask. onResume calls fetchData, which
 * reloads the album through the view model, and the LiveData observers set up in initObserver push
 * each new value into the views and the list adapter. State is shared through the view model's
 * LiveData, the PlayerViewModel singleton and prefUtil, which stores the album url from the last
 * play-all, the last played episode and the tutorial flag. setInit has to run before the view is
 * built, because the adapter and toolbar observers use the listeners it stores.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentPodcastAlbumBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment
import com.eltezo.businessweek.reader.newarch.presentation.main.ActivityToolbarCallback
import com.eltezo.businessweek.reader.newarch.utils.ext.loadUrl
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.utils.CommonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.chris.mediaplayer.PlayerViewModel
import lib.chris.mediaplayer.model.AMedia

/**
 * The no-argument constructor builds its own PodcastAlbumViewModel for each fragment instance and
 * hands it to BaseFragment.
 */
class PodcastAlbumFragment() :
    BaseFragment<FragmentPodcastAlbumBinding, PodcastAlbumViewModel>(PodcastAlbumViewModel(Application())) {

    /**
     * Created only in setPodcastListInit, so every later use first checks isInitialized.
     */
    private lateinit var podcastAlbumListAdapter: PodcastAlbumListAdapter

    private lateinit var activityToolbarCallback: ActivityToolbarCallback
    private lateinit var playlistListener: OnPlaylistListener

    /**
     * Read from the arguments in initData; while it is null, fetchData does nothing.
     */
    private var podcastAlbumUrl: String? = null

    /**
     * Kept so that a new intro value can remove the previous global layout listener before adding
     * its own, so listeners do not pile up on the same view tree.
     */
    private var introLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The player is shared app-wide, and its play state decides which episode row shows a playing
     * or last-played label.
     */
    private val playerViewModel: PlayerViewModel = PlayerViewModel.playerViewModelInstance

    /**
     * Must be called before initView and initObserver. Without it no adapter is created, and the
     * toolbar observers throw on the uninitialized callback.
     */
    fun setInit(
        activityToolbarCallback: ActivityToolbarCallback,
        playlistListener: OnPlaylistListener
    ) {
        this.activityToolbarCallback = activityToolbarCallback
        this.playlistListener = playlistListener
    }

    override fun layoutId(): Int {
        return R.layout.fragment_podcast_album
    }

    override fun bindLayoutWithViewModel() {
        dataBinding?.viewModel = viewModel
    }

    override fun setAppbar() {
        dataBinding?.layoutAppbar?.textTitle?.text =
            getText(R.string.podcast_album_title)
        dataBinding?.layoutAppbar?.toolbar?.background =
            ResourcesCompat.getDrawable(resources, R.color.white, null)
        dataBinding?.layoutAppbar?.imageHome?.visibility = View.INVISIBLE
        dataBinding?.layoutAppbar?.imageBack?.setOnClickListener {
            activity?.finish()
        }
    }

    override fun initData() {
        // requireArguments throws if the fragment has no argument bundle. A missing key leaves the
        // url null.
        podcastAlbumUrl = requireArguments().getString("podcast_album_url")
        viewModel.isMaskPodcastPlayAllTutorial.value = MyApplication.prefUtil.podcastPlayAllTutorial
    }

    override fun initView(savedInstanceState: Bundle?) {
        setPodcastListInit()
        setPodcastListData()
        setDescriptionCollapseHeight()
        setPlayAllImage()
    }

    override fun initObserver() {
        toolbarListener()
        introListener()
        expandListener()
        mainImageListener()
        playAllListener()
        showListItemIsPlayingListener()
        setRefreshListener()
        tutorialListener()
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    fun fetchData() {
        podcastAlbumUrl?.let {
            val token = CommonUtil.getToken()
            // Runs on every resume and on every pull-to-refresh, so the list is cleared before
            // each reload.
            viewModel.cleanAlbumList()
            viewModel.loadPodcastAlbumApi(token, it)
        }
    }

    private fun setPodcastListInit() {
        // With no listener there is no adapter, and the list observers then skip their updates.
        if (::playlistListener.isInitialized) {
            dataBinding?.recycler?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                podcastAlbumListAdapter = PodcastAlbumListAdapter(
                    viewLifecycleOwner,
                    viewModel,
                    playlistListener
                )
                recyclerView.adapter = podcastAlbumListAdapter
            }
        }
    }

    private fun setPodcastListData() {
        viewModel.podcastAlbumList.observe(viewLifecycleOwner) { podcastAlbumList ->
            if (::podcastAlbumListAdapter.isInitialized) {
                podcastAlbumListAdapter.run {
                    // The adapter gets a mutable copy through setData and the original list
                    // through submitList.
                    setData(podcastAlbumList.toMutableList())
                    submitList(podcastAlbumList)
                }
            }
        }
    }

    private fun setDescriptionCollapseHeight() {
        // measure(0, 0) passes an UNSPECIFIED spec, so the layout reports its natural size. The
        // collapsed height is twice that, so a 40px measure gives 80px.
        dataBinding?.layoutDescription?.measure(0, 0)
        val textWidth = dataBinding?.layoutDescription?.measuredWidth
        val textHeight = dataBinding?.layoutDescription?.measuredHeight
        if (textHeight != null) {
            viewModel.textDescriptionCollapseHeight.value = 2 * textHeight

        }
    }

    /**
     * Starts with the normal icon. It switches to the notify icon only when this album's url
     * equals the one saved by the last play-all.
     */
    fun setPlayAllImage(){
        viewModel.playAllButtonRes.value = R.drawable.ic_play_all

        if (podcastAlbumUrl == MyApplication.prefUtil.podcastAlbumUrl) {
            viewModel.playAllButtonRes.value = R.drawable.ic_play_all_notify
        }
    }

    fun setPlayAllEnable(){
        dataBinding?.imagePlayAll?.isClickable = true
    }

    private fun toolbarListener() {
        viewModel.bottomTabShowHideStatus.observe(viewLifecycleOwner) {
            activityToolbarCallback.bottomTabVisibility(it)
        }
        viewModel.playerBarShowHideStatus.observe(viewLifecycleOwner) {
            activityToolbarCallback.playerBarVisibility(it)
        }
    }

    private fun introListener() {
        viewModel.albumIntro.observe(viewLifecycleOwner) {
            dataBinding?.textDescription?.text = viewModel.albumIntro.value

            val vto: ViewTreeObserver? =
                dataBinding?.textDescription?.viewTreeObserver
            // Drops the listener added for the previous intro value before registering a new one.
            introLayoutListener?.let { vto?.removeOnGlobalLayoutListener(it) }
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val width = dataBinding?.textDescription?.measuredWidth
                val newTextHeight = dataBinding?.textDescription?.measuredHeight

                // The flag lets only the first layout pass record the full text height. Setting
                // introExpandStatus to false then makes expandListener apply the collapsed height.
                // The flag must already hold a value.
                if (!viewModel.setTextDescriptionExpandHeightCompleted.value!!) {
                    viewModel.textDescriptionExpandHeight.value = newTextHeight

                    viewModel.setTextDescriptionExpandHeightCompleted.value = true
                    viewModel.introExpandStatus.value = false
                }
            }
            introLayoutListener = listener
            vto?.addOnGlobalLayoutListener(listener)
        }
    }

    private fun expandListener() {
        viewModel.introExpandStatus.observe(viewLifecycleOwner) {
            if (it) {
                val layoutParams = dataBinding?.layoutDescription?.layoutParams
                // Expanding uses the height captured by the intro layout listener, so that value
                // must be set before the status turns true.
                layoutParams?.height = viewModel.textDescriptionExpandHeight.value!!
                dataBinding?.layoutDescription?.layoutParams = layoutParams

                dataBinding?.textExpandContent?.text =
                    getString(R.string.podcast_album_intro_hide)
                dataBinding?.imageIndicator?.setImageResource(R.drawable.ic_arrow_up)
            } else {
                val layoutParams = dataBinding?.layoutDescription?.layoutParams
                // Collapsing uses the height from setDescriptionCollapseHeight, which runs in
                // initView before the observers are registered.
                layoutParams?.height = viewModel.textDescriptionCollapseHeight.value!!
                dataBinding?.layoutDescription?.layoutParams = layoutParams

                dataBinding?.textExpandContent?.text =
                    getString(R.string.podcast_album_intro_show)
                dataBinding?.imageIndicator?.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    private fun mainImageListener() {
        viewModel.albumImageMain.observe(viewLifecycleOwner) {
            //https換成http
            val s = it.replace("https", "http")

            dataBinding?.imagePodcastMain?.loadUrl(requireActivity(), s)
        }
    }

    private fun playAllListener() {
        viewModel.isPlayAllClicked.observe(viewLifecycleOwner) {
            // Comparing with true also lets a null value through without starting playback.
            if (it==true) {
                if (!viewModel.podcastPlayList.value.isNullOrEmpty()) {
                    // The first episode is passed as the starting item, and the whole list is
                    // copied into a new ArrayList as the playlist.
                    if (viewModel.podcastPlayList.value?.get(0) != null) {
                        playlistListener.playAll(
                            viewModel.podcastPlayList.value?.get(0)!!,
                            ArrayList(viewModel.podcastPlayList.value!!.toMutableList())
                        )
                    }
                }
                // Reset right away because LiveData hands its latest value to each new observer,
                // which would otherwise start play-all again when the view is rebuilt.
                viewModel.isPlayAllClicked.value = false

                viewModel.playAllButtonRes.value = R.drawable.ic_play_all_disable
                dataBinding?.imagePlayAll?.isClickable = false
                // Saves this album as the last played one, which setPlayAllImage and
                // resetPodcastListStatus compare against. A null url is stored as the text "null".
                MyApplication.prefUtil.podcastAlbumUrl = podcastAlbumUrl.toString()
            }
        }
        viewModel.playAllButtonRes.observe(viewLifecycleOwner) {
            // Reads the value back from the LiveData, so it must not be null when this runs.
            dataBinding?.imagePlayAll?.setImageResource(viewModel.playAllButtonRes.value!!)
        }
        viewModel.playAllButtonEnable.observe(viewLifecycleOwner) {
            dataBinding?.imagePlayAll?.isEnabled = it
            dataBinding?.imagePlayAll?.isClickable = it
        }
    }

    private fun showListItemIsPlayingListener() {
        playerViewModel.isPlayData().observe(viewLifecycleOwner) {
            viewModel.podcastAlbumList.value?.forEach { podcast ->
                if (podcast.id == (playerViewModel.playerData.value as AMedia?)?.mediaId) {
                    if (it) {
                        podcast.setStatus(getString(R.string.podcast_album_list_item_is_playing))
                    } else {
                        podcast.setStatus(getString(R.string.podcast_album_list_item_last_play))
                    }
                } else {
                    podcast.setStatus("")
                }
            }
            if (::podcastAlbumListAdapter.isInitialized) {
                // The items are changed in place, so the full refresh is needed for the rows to
                // show the new labels.
                podcastAlbumListAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setRefreshListener() {
        dataBinding?.refresh?.setOnRefreshListener {
            // The spinner is hidden at once, and the reload runs on its own through fetchData.
            dataBinding?.refresh?.isRefreshing = false
            fetchData()
        }
    }

    private fun tutorialListener() {
        dataBinding?.layoutTutorialPlayAll?.textPodcastAlbumTutorialDisable?.setOnClickListener {
            viewModel.isMaskPodcastPlayAllTutorial.value = false
            MyApplication.prefUtil.podcastPlayAllTutorial = false
        }
        viewModel.isMaskPodcastPlayAllTutorial.observe(viewLifecycleOwner) {
            // The tutorial flag must hold a value. It is set in initData from prefUtil.
            if (it!!) {
                dataBinding?.layoutTutorialPlayAll?.mask?.isClickable = true
                dataBinding?.layoutTutorialPlayAll?.mask?.isFocusable = true
                // Consumes every touch on the scroll view so the page cannot scroll while the
                // tutorial mask is shown.
                dataBinding?.scroll?.setOnTouchListener { v, event -> true }
                dataBinding?.imagePlayAll?.isEnabled = false
            } else {
                // Removing the touch listener gives scrolling back once the tutorial is dismissed.
                dataBinding?.scroll?.setOnTouchListener(null)
                dataBinding?.imagePlayAll?.isEnabled = true
            }
        }
        // This is a second observer on the same LiveData as in playAllListener. Both run on each
        // change, and this one sets only the enabled state.
        viewModel.playAllButtonEnable.observe(viewLifecycleOwner) {
            dataBinding?.imagePlayAll?.isEnabled = it
        }
    }

    /**
     * Re-enables play-all and picks its icon, then after a short wait marks the last played
     * episode in the list.
     */
    fun resetPodcastListStatus() {
        viewModel.playAllButtonEnable.value = true

        if (podcastAlbumUrl == MyApplication.prefUtil.podcastAlbumUrl) {
            viewModel.playAllButtonRes.value = R.drawable.ic_play_all_notify
        } else {
            viewModel.playAllButtonRes.value = R.drawable.ic_play_all
        }

        GlobalScope.launch(Dispatchers.Main) {
            // The loop runs twice, for i = 1 and 0, so the total wait is about 200ms.
            for (i in 1 downTo 0) {
                // 延遲約200ms後再更新列表狀態
                delay(100)
            }
            // GlobalScope can outlive the fragment, and getString below needs an attached context.
            if (!isAdded) return@launch
            viewModel.podcastAlbumList.value?.forEach {
                // Ids are compared as strings against the stored last-play value. A match only
                // adds the label; other rows keep their status.
                if (it.id.toString() == MyApplication.prefUtil.podcastLastPlay) {
                    it.setStatus(getString(R.string.podcast_album_list_item_last_play))
                }
            }
            if (::podcastAlbumListAdapter.isInitialized) {
                podcastAlbumListAdapter.notifyDataSetChanged()
            }
        }
    }


}
