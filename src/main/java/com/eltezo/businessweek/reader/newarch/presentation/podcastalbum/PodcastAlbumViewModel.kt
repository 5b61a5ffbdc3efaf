/*
 * Holds the state of a podcast album screen as LiveData. loadPodcastAlbumApi sends the album url
 * and an optional token through a cached Retrofit IUser service. It turns each returned audio
 * entry into a PodcastItem and fills the album header fields, the full album list, and a play list
 * of items that need no redeeming. Completion sets isLoadDataCompleted, which playAllClick checks
 * before it shows the player bar. Each item's status text compares its id with the shared
 * PlayerViewModel's current media and with the last-played id kept in preferences.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.connect.api.ApiInterface
import com.eltezo.businessweek.reader.connect.api.IUser
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.BaseViewModel
import com.eltezo.businessweek.reader.other.MyApplication
import com.eltezo.businessweek.reader.utils.CommonUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import lib.chris.mediaplayer.PlayerViewModel
import lib.chris.mediaplayer.model.AMedia

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PodcastAlbumViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts expanded; onClickExtendRead flips it, and the !! there relies on this non-null
     * initial value.
     */
    val introExpandStatus: MutableLiveData<Boolean> = MutableLiveData(true)
    val setTextDescriptionExpandHeightCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    var textDescriptionExpandHeight: MutableLiveData<Int> = MutableLiveData(0)
    var textDescriptionCollapseHeight: MutableLiveData<Int> = MutableLiveData(0)

    private var currentCategoryId: String? = null

    private val playerViewModel: PlayerViewModel = PlayerViewModel.getPlayerViewModelInstance()

    var isShowPlayAllButton: MutableLiveData<Boolean> = MutableLiveData(false)
    var isMaskPodcastPlayAllTutorial: MutableLiveData<Boolean> = MutableLiveData(true)

    var isLogin: MutableLiveData<Boolean> = MutableLiveData()

    val currentAlbumPrice: MutableLiveData<String> = MutableLiveData()

    val albumImageMain: MutableLiveData<String> = MutableLiveData()
    val albumTitle: MutableLiveData<String> = MutableLiveData()
    val albumEpisodes: MutableLiveData<String> = MutableLiveData()
    val albumTotalDuration: MutableLiveData<String> = MutableLiveData()
    val albumIntro: MutableLiveData<String> = MutableLiveData()
    /**
     * Mutable backing list; every change publishes a new ArrayList copy, so observers receive a
     * fresh list instance instead of this mutable one.
     */
    private val podcastAlbumItemRaw: MutableList<PodcastItem> = mutableListOf()
    val podcastAlbumList: MutableLiveData<List<PodcastItem>> = MutableLiveData(listOf())
    private val podcastPlayItemRaw: MutableList<PodcastItem> = mutableListOf()
    val podcastPlayList: MutableLiveData<List<PodcastItem>> = MutableLiveData(listOf())
    /**
     * Gate for playAllClick: it is false while a request runs and becomes true only in onComplete.
     */
    private var isLoadDataCompleted: MutableLiveData<Boolean> = MutableLiveData(false)

    var isPlayAllClicked: MutableLiveData<Boolean> = MutableLiveData(false)

    //main play player
    var playAllButtonRes: MutableLiveData<Int> = MutableLiveData()
    var playAllButtonEnable: MutableLiveData<Boolean> = MutableLiveData()

    fun onClickExtendRead() {
        introExpandStatus.value = !introExpandStatus.value!!
    }

    private fun addAlbumListElement(podcast: PodcastItem) {
        podcastAlbumItemRaw.add(podcast)
        podcastAlbumList.value = ArrayList(podcastAlbumItemRaw)
    }

    /**
     * loadPodcastAlbumApi only appends, so items from an earlier load stay in both lists unless
     * this runs first.
     */
    fun cleanAlbumList() {
        podcastAlbumItemRaw.clear()
        podcastAlbumList.value = ArrayList(podcastAlbumItemRaw)
        podcastPlayItemRaw.clear()
        podcastPlayList.value = ArrayList(podcastPlayItemRaw)
    }

    private fun addPlayListElement(podcast: PodcastItem) {
        podcastPlayItemRaw.add(podcast)
        podcastPlayList.value = ArrayList(podcastPlayItemRaw)
    }

    fun updateCurrentPlayingPodcastForDisplay(podcast: PodcastItem) {
        // Stored as the id's string form, because showIsPlayingStatus compares id.toString()
        // against it.
        MyApplication.prefUtil.podcastLastPlay = podcast.id.toString()
    }

    fun playAllClick() {
        // Does nothing before a load has completed, so play-all cannot start from a partial or
        // failed list.
        if (isLoadDataCompleted.value!!) {
            playerBarShowHideStatus.value = true
            isPlayAllClicked.value = true
        }
    }

    fun loadPodcastAlbumApi(token: String?, url: String) {
        // Request map holds the url, plus a token when CommonUtil.getToken returns non-null.
        val m = HashMap<String, String>()
        m["url"] = url

        CommonUtil.getToken()?.let {
            m["token"] = it
        }
        // Resets the flags before the request, so the play-all button stays hidden until
        // onComplete shows it again.
        isLoading.value = true
        isLoadDataCompleted.value = false
        isShowPlayAllButton.value = false

        // Reuse the cached IUser service, creating and caching it on first use
        val userApi: IUser = if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
            ApiInterface.mApiMap[IUser::class.java] as IUser
        } else {
            Retrofit.Builder()
                .baseUrl("https://api.example/api/")
                .client(OkHttpClient.Builder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IUser::class.java)
                .also { ApiInterface.mApiMap[IUser::class.java] = it }
        }

        // The request runs on the io scheduler and results arrive on the main thread, where
        // LiveData .value may be set. If audioList is null, the episode text shows "null".
        userApi.getPodcastAlbum(m)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    albumImageMain.value = it.result?.imgurl
                    albumTitle.value = it.result?.categoryname
                    albumIntro.value = it.result?.subtitle
                    albumEpisodes.value = "${it.result?.audioList?.size} \u8b1b"
                    currentCategoryId = it.result?.categoryid

                    var totalAlbumDuration = 0
                    it.result?.audioList?.forEach { list ->
                        list.duration?.let { duration ->
                            totalAlbumDuration += duration
                        }
                        // id and index are asserted non-null with !!, so an entry missing either
                        // one throws inside onNext.
                        val item = PodcastItem(
                            list.id!!,
                            list.audiocategoryid,
                            list.title,
                            list.imgurl,
                            list.audiourl,
                            list.duration,
                            showIsPlayingStatus(list.id!!),
                            list.price,
                            list.state,
                            list.index!!,
                            list.audioId,
                            url,
                            albumTitle.value,
                            list.isWhiteDiamonPay,
                            list.isGoldDiamonPay,
                            list.whiteDiamond.toString(),
                            list.goldDiamond.toString(),
                            null,
                            null,
                            null,
                            "play_podcast"
                        )
                        addAlbumListElement(item)

                        // Redeem-required items appear in the album list but stay out of the play
                        // list.
                        if (!item.isNeedRedeem) addPlayListElement(item)
                    }
                    albumTotalDuration.value = CommonUtil.getPodcastAlbumTotalDuration(totalAlbumDuration)
                },
                onComplete = {
                    isLoadDataCompleted.value = true
                    setNetworkSuccess()
                    isShowPlayAllButton.value = true
                },
                onError = {
                    print(it.message)
                    setNetworkError(
                        mContext.getString(R.string.web_not_internet_title),
                        mContext.getString(R.string.web_not_internet_description),
                        R.drawable.ic_internet_empty
                    )
                    isShowPlayAllButton.value = false
                }
            )
    }

    /**
     * Formatting is delegated to CommonUtil.getPodcastDuration.
     */
    fun podcastDuration(duration: Int): String = CommonUtil.getPodcastDuration(duration)

    /**
     * The "playing" status wins over "last play". For example, if id 5 is the player's current
     * media but isPlayData is false and podcastLastPlay is "5", the result is the last-play
     * string. With no match, the result is empty.
     */
    private fun showIsPlayingStatus(id: Int): String {
        // The cast to AMedia runs only after the null check; the id must match the current media
        // and isPlayData must be true.
        if (playerViewModel.playerData.value != null && id == (playerViewModel.playerData.value as AMedia).mediaId
            && playerViewModel.isPlayData.value!!
        ) {
            return getApplication<Application>().resources.getString(R.string.podcast_album_list_item_is_playing)
        }

        if (id.toString() == MyApplication.prefUtil.podcastLastPlay) {
            return getApplication<Application>().resources.getString(R.string.podcast_album_list_item_last_play)
        }
        return ""
    }

    companion object {
        private val TAG = PodcastAlbumViewModel::class.java.name
        /**
         * One shared instance lives for the life of the process and is built on the application
         * object.
         */
        private var mInstance: PodcastAlbumViewModel? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getPodcastAlbumViewModelInstance(): PodcastAlbumViewModel {
            if (mInstance == null) {
                mInstance = PodcastAlbumViewModel(MyApplication.getInstance())
            }
            return mInstance!!
        }
    }
}
