/*
 * Drives the podcast player screen: it loads one episode, loads an album's episode list and
 * redeems an episode through the cached IUser Retrofit service, and exposes the results as
 * LiveData for the UI. Each request runs on the IO scheduler and is observed on the main thread,
 * so every LiveData here is written with setValue on the main thread. loadPodcastApi fills the
 * current episode's display fields, redeem text and author line. loadPodcastListApi appends
 * episodes to an album list and a play list, and only cleanAlbumList empties them.
 * paySinglePodcast reports its outcome only as a message string, and each episode's playing label
 * is read from the shared PlayerViewModel when its item is built.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastplay

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.connect.api.ApiInterface
import com.eltezo.businessweek.reader.connect.api.IUser
import com.eltezo.businessweek.reader.data.network.PodcastSingleResponse
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.BaseViewModel
import com.eltezo.businessweek.reader.utils.CommonUtil
import com.orhanobut.logger.Logger

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import lib.chris.mediaplayer.PlayerViewModel

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PodcastPlayerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts false, and only collapseClick writes it, always setting true.
     */
    var isCollapseClicked: MutableLiveData<Boolean> = MutableLiveData(false)

    var isIconShowPlay: MutableLiveData<Boolean> = MutableLiveData(false)

    //需要購買podcast
    var isNeedPayPodcast: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Of these four flags, only isShowTranscript is written in this class: loadPodcastApi sets it
     * to false when the loaded transcript is empty.
     */
    var isShowTranscript: MutableLiveData<Boolean> = MutableLiveData(true)
    var isShowEpisode: MutableLiveData<Boolean> = MutableLiveData(true)
    var isShowTotalEpisodes: MutableLiveData<Boolean> = MutableLiveData(true)
    var isShowEpisodeList: MutableLiveData<Boolean> = MutableLiveData(true)

    //登入
    var isLogin: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * These have no initial value, so observers receive nothing until something sets them.
     */
    var textLogin: MutableLiveData<String> = MutableLiveData()
    var textLoginColor: MutableLiveData<Int> = MutableLiveData()
    var textLoginBackground: MutableLiveData<Drawable> = MutableLiveData()

    //兌換金幣
    val podcastRedeemCoinText = MutableLiveData<String>("")


    /**
     * Set near the end of loadPodcastApi's onNext, after currentPodcast and the display fields, so
     * an observer of the id finds those fields already filled.
     */
    var currentPodcastId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Becomes true only when the single-episode stream completes; an error leaves it as it was.
     */
    var isLoadPodcastDataCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * loadPodcastListApi sets this to false before each request and to true when its stream
     * completes.
     */
    var isLoadPodcastListDataCompleted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * An empty string means there is no outcome yet; paySinglePodcast clears it before each
     * request.
     */
    var paySinglePodcastMsg: MutableLiveData<String> = MutableLiveData("")


    /**
     * Shared player state; this class only reads it, in showIsPlayingStatus.
     */
    private val playerViewModel = PlayerViewModel.playerViewModelInstance
    var imageUrl: MutableLiveData<String> = MutableLiveData()
    var episode: MutableLiveData<String> = MutableLiveData()
    var title: MutableLiveData<String> = MutableLiveData()
    var priceText: MutableLiveData<String> = MutableLiveData()
    var authorInformation: MutableLiveData<String> = MutableLiveData()
    var introDisplay: MutableLiveData<String> = MutableLiveData()
    var transcriptDisplay: MutableLiveData<String> = MutableLiveData()
    var totalEpisode: MutableLiveData<String> = MutableLiveData()

    val currentPodcast: MutableLiveData<PodcastItem> = MutableLiveData()

    /**
     * Mutable backing store for podcastAlbumList; observers only ever receive copies of it.
     */
    private val podcastAlbumItemRaw: MutableList<PodcastItem> = ArrayList()
    val podcastAlbumList: MutableLiveData<List<PodcastItem>> = MutableLiveData(listOf())

    private val podcastPlayItemRaw: MutableList<PodcastItem> = ArrayList()
    /**
     * Unlike the album list, this starts with no value, so its observers get nothing until the
     * first play-list add or cleanAlbumList.
     */
    val podcastPlayList: MutableLiveData<List<PodcastItem>> = MutableLiveData()

    /**
     * Emitting a new ArrayList gives each value its own list object, so later adds never change a
     * list an observer already holds. Each call emits once, so an album of 5 episodes produces 5
     * updates.
     */
    private fun addAlbumListElement(podcast: PodcastItem) {
        podcastAlbumItemRaw.add(podcast)
        podcastAlbumList.value = ArrayList(podcastAlbumItemRaw)
    }

    /**
     * Uses the same copy-on-emit as the album list.
     */
    private fun addPlayListElement(podcast: PodcastItem) {
        podcastPlayItemRaw.add(podcast)
        podcastPlayList.value = ArrayList(podcastPlayItemRaw)
    }

    /**
     * Neither load method clears the lists, so without this call a second album's episodes are
     * appended after the first album's.
     */
    fun cleanAlbumList() {
        podcastAlbumItemRaw.clear()
        podcastAlbumList.value = ArrayList(podcastAlbumItemRaw)
        podcastPlayItemRaw.clear()
        podcastPlayList.value = ArrayList(podcastPlayItemRaw)
    }

    // Reuses the cached IUser service, or creates and caches a new one
    private fun userApi(): IUser {
        // The key is the IUser class object, so a service stored under that key elsewhere is
        // reused as is, and the client setup below only applies when this method builds the
        // service.
        if (ApiInterface.mApiMap.containsKey(IUser::class.java)) {
            return ApiInterface.mApiMap[IUser::class.java] as IUser
        }
        // The RxJava2 adapter lets IUser methods return Rx streams, and Gson parses the JSON
        // bodies into response classes such as PodcastSingleResponse.
        val service = Retrofit.Builder()
            .baseUrl("https://api.magazine.example/api/")
            .client(OkHttpClient.Builder().build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IUser::class.java)
        // The map belongs to ApiInterface, so the stored service is visible to other users of that
        // map.
        ApiInterface.mApiMap[IUser::class.java] = service
        return service
    }


    /**
     * Only index (sent as id), categoryId and an optional token go to the server. albumUrl,
     * albumTitle and traceEvent are only copied into the PodcastItem that is built from the
     * response.
     */
    fun loadPodcastApi(
        index: String,
        categoryId: String,
        albumUrl: String,
        albumTitle: String,
        traceEvent: String
    ) {
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["id"] = index
        queryMap["categoryId"] = categoryId
        val token = CommonUtil.getToken()
        // When CommonUtil.getToken returns null, the request is sent without a token entry.
        if (token != null) {
            queryMap["token"] = token
        }

        val mService = userApi()

        // Work is subscribed on IO and observed on the main thread because the callbacks call
        // setValue. onNext fills currentPodcast first, then the author line, text fields and
        // redeem text, then the id and pay flag. The episode's playing label is taken from the
        // player at that moment.
        mService.getPodcastSingle(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Logger.d(it.message)
                    val title = mContext.getString(R.string.web_not_internet_title)
                    val description =
                        mContext.getString(R.string.web_not_internet_description_without_refresh)
                    setNetworkError(title, description, R.drawable.ic_internet_empty)
                },
                onComplete = {
                    isLoadPodcastDataCompleted.value = true
                    setNetworkSuccess()
                },
                onNext = {
                    val item = PodcastItem(
                        it.result?.id!!,
                        it.result?.audiocategoryid,
                        it.result?.title,
                        it.result?.imgurl,
                        it.result?.audiourl,
                        it.result?.duration,
                        showIsPlayingStatus(it.result?.id!!),
                        it.result?.price,
                        it.result?.state,
                        it.result?.index!!,
                        it.result?.audioId,
                        albumUrl,
                        albumTitle,
                        it.result?.isWhiteDiamonPay,
                        it.result?.isGoldDiamonPay,
                        it.result?.whiteDiamond.toString(),
                        it.result?.goldDiamond.toString(),
                        it.result?.isCanPayWhiteDiamon,
                        it.result?.isCanPayGoldDiamon,
                        it.result?.isLogin,
                        traceEvent,

                        )
                    currentPodcast.value = item

                    setAuthorInformationFromAPI(it)

                    introDisplay.value = it.result?.description
                    transcriptDisplay.value = it.result?.content

                    totalEpisode.value =
                        mContext.getString(R.string.podcast_total_episode_text, it.result?.categoryCount.toString())
                    imageUrl.value = item.image
                    episode.value = mContext.getString(R.string.podcast_current_episode_text, item.index.toString())
                    title.value = item.name
                    priceText.value = mContext.getString(R.string.podcast_player_price_text, item.price)

                    val goldString =
                        mContext.getString(R.string.podcast_player_redeem_coin_by_gold, item.goldDiamond)
                   val whiteString = mContext.getString(
                        R.string.podcast_player_redeem_coin_by_white,
                        item.whiteDiamond
                    )
                    if (item.isAllowGoldPay && item.isAllowWhitePay) {
                        // Example: with both gold and white pay allowed, the text is the gold
                        // string, a slash, then the white string.
                        podcastRedeemCoinText.value = "$goldString/$whiteString"
                    } else if (item.isAllowGoldPay) {
                        podcastRedeemCoinText.value = goldString
                    } else {
                        // Reached when only white pay is allowed and also when neither flag is
                        // set, so the white string shows in both cases.
                        podcastRedeemCoinText.value = whiteString
                    }

                    currentPodcastId.value = item.id
                    isNeedPayPodcast.value = item.isNeedRedeem

                    if (TextUtils.isEmpty(transcriptDisplay.value)) {
                        // TextUtils.isEmpty counts null as empty, so a missing content field also
                        // hides the transcript.
                        isShowTranscript.value = false
                    }
                }
            )
    }

    /**
     * Items are appended to the existing album and play lists. cleanAlbumList is the only reset of
     * both lists.
     */
    fun loadPodcastListApi(url: String, albumTitle: String, traceEvent: String) {
        // Only the album url and an optional token are sent; the url is also stored in each item
        // as its album url.
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["url"] = url

        val token = CommonUtil.getToken()
        if (token != null) {
            queryMap["token"] = token
        }
        // Reset before the call, so observers can tell a load is pending until onComplete sets it
        // back to true.
        isLoadPodcastListDataCompleted.value = false
        val mService = userApi()
        mService.getPodcastAlbum(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Logger.d(it.message)
                    val title = mContext.getString(R.string.web_not_internet_title)
                    val description =
                        mContext.getString(R.string.web_not_internet_description_without_refresh)
                    setNetworkError(title, description, R.drawable.ic_internet_empty)
                },
                onComplete = {
                    isLoadPodcastListDataCompleted.value = true
                    setNetworkSuccess()
                },
                onNext = {
                    it.result?.audioList?.forEach { item ->
                        val podcastItem = PodcastItem(
                            item.id!!,
                            item.audiocategoryid,
                            item.title,
                            item.imgurl,
                            item.audiourl,
                            item.duration,
                            showIsPlayingStatus(item.id!!),
                            item.price,
                            item.state,
                            item.index!!,
                            item.audioId,
                            url,
                            albumTitle,
                            item.isWhiteDiamonPay,
                            item.isGoldDiamonPay,
                            item.whiteDiamond.toString(),
                            item.goldDiamond.toString(),
                            null,
                            null,
                            null,
                            traceEvent
                        )
                        // Every episode goes into the album list, in response order. Unlike
                        // loadPodcastApi, these items get null for the two can-pay flags and the
                        // login flag.
                        addAlbumListElement(podcastItem)
                        // The play list is the album list minus episodes needing redemption, kept
                        // in the same order. Example: 5 episodes with 2 needing redemption give 5
                        // album items and 3 play items.
                        if (!podcastItem.isNeedRedeem) {
                            addPlayListElement(podcastItem)
                        }

                    }
                }
            )
    }


    /**
     * Sends podcastId as resourcesId together with fixed resourcesType and platform values and an
     * optional token. The result reaches the UI only through paySinglePodcastMsg.
     */
    fun paySinglePodcast(podcastId: String) {
        val queryMap: HashMap<String, String> = HashMap()
        queryMap["resourcesType"] = "BWR"
        queryMap["resourcesId"] = podcastId
        queryMap["platform"] = "2"


        val token = CommonUtil.getToken()
        if (token != null) {
            queryMap["token"] = token
        }
        // Observers first see the empty value, and then the message for this request's outcome.
        paySinglePodcastMsg.value = ""
        val mService = userApi()
        // onError sets the same fail message as an unrecognised code and, unlike the load methods,
        // sets no network-error state.
        mService.payPodcastSingle(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Logger.d(it.message)
                    paySinglePodcastMsg.value =
                        mContext.getString(R.string.podcast_redeem_fail_dialog_title)
                },
                onComplete = {
                    setNetworkSuccess()
                },
                onNext = {
                    when (it.code) {
                        // The message is chosen only from the response code; other response fields
                        // are not read.
                        200 -> paySinglePodcastMsg.value =
                            mContext.getString(R.string.podcast_redeem_success_dialog_title)
                        // Code 999 selects the not-logged-in string.
                        999 -> paySinglePodcastMsg.value =
                            mContext.getString(R.string.podcast_redeem_not_login_title)
                        // Two codes share the not-enough string; any other code falls to the fail
                        // string.
                        5001, 1030 -> paySinglePodcastMsg.value =
                            mContext.getString(R.string.podcast_redeem_not_enough_dialog_title)
                        else -> paySinglePodcastMsg.value =
                            mContext.getString(R.string.podcast_redeem_fail_dialog_title)
                    }
                }
            )
    }



    /**
     * Delegates the formatting to CommonUtil.getPodcastDuration.
     */
    fun podcastDuration(duration: Int): String {
        return CommonUtil.getPodcastDuration(duration)
    }

    fun collapseClick() {
        isCollapseClicked.value = true
    }

    /**
     * Example: if the player's mediaId is 12 and isPlayData is true, id 12 gets the is-playing
     * string, and when isPlayData is false it gets the last-play string. Any other id, or no
     * player data, gets an empty string.
     */
    private fun showIsPlayingStatus(id: Int): String {
        if (playerViewModel.playerData.value != null
            && id == playerViewModel.playerData.value!!.mediaId
        ) {
            return if (playerViewModel.isPlayData.value!!) getApplication<Application>().resources.getString(
                R.string.podcast_album_list_item_is_playing
            ) else getApplication<Application>().resources.getString(
                R.string.podcast_album_list_item_last_play
            )
        }
        return ""

    }

    /**
     * Builds the author line in the fixed order below. Each non-empty field is prefixed with its
     * label resource and joined by "｜", and extendvalue is joined by "：". Example: producer "A",
     * author "B" and extendvalue "C" give producer label + "A｜" + author label + "B：C".
     */
    private fun setAuthorInformationFromAPI(response: PodcastSingleResponse){
        // Cleared first so that loading another episode starts a new line instead of appending to
        // the previous one.
        authorInformation.value =""
        response.result?.apply {

            if (!TextUtils.isEmpty(producer)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_producer) + producer, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(authoreditor)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_editor) + authoreditor, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(author)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_author) + author, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(reviewer)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_reviewer) + reviewer, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(voicedoer)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_dub) + voicedoer, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(speakor)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_speaker) + speakor, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(soundeditor)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_post_production) + soundeditor, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(photographer)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_photographer) + photographer, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(incidentalmusicdoer)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_incidental_music) + incidentalmusicdoer, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(coproducer)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_co_producer) + coproducer, AuthorType.NORMAL)
            }

            if (!TextUtils.isEmpty(planning)) {
                setAuthorInformation(getApplication<Application>().getResources().getString(R.string.podcast_player_info_planning) + planning, AuthorType.NORMAL)
            }

            // extendtitle is added as is, with no label.
            if (!TextUtils.isEmpty(extendtitle)) {
                setAuthorInformation(extendtitle!!, AuthorType.NORMAL)
            }

            // If extendvalue is the first non-empty field, it becomes the whole line with no colon
            // in front.
            if (!TextUtils.isEmpty(extendvalue)) {
                setAuthorInformation(extendvalue!!, AuthorType.EXTENDVALUE)
            }

        }
    }

    /**
     * The first non-empty piece is stored verbatim whatever its type. Each later piece is appended
     * with "｜" for NORMAL or "：" for EXTENDVALUE.
     */
    private fun setAuthorInformation(info: String, type: AuthorType) {
        if (TextUtils.isEmpty(authorInformation.value)) {
            authorInformation.value = info
            return
        }

        if (type == AuthorType.NORMAL) {
            authorInformation.value = authorInformation.value + "｜" + info
        } else if (type == AuthorType.EXTENDVALUE) {
            authorInformation.value = authorInformation.value + "：" + info
        }
    }

    /**
     * Selects only the separator that setAuthorInformation puts before a piece.
     */
    enum class AuthorType {
        NORMAL, EXTENDVALUE
    }
}
