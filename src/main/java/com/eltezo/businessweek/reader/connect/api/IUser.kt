/*
 * Declares the Retrofit endpoints the app calls for purchases, products, podcasts, member coins,
 * uploads, device binding, badges, usage logs and short links. Retrofit builds the implementation
 * from these annotations. Endpoints returning Observable run when subscribed, while the two
 * returning Call must be executed or enqueued by the caller. Endpoints wrapped in Response pass
 * non-2xx replies to the caller with their status, where the others report them as errors.
 * Signed-in calls carry the session either in a token header or in a Cookie header, depending on
 * the endpoint.
 */
package com.eltezo.businessweek.reader.connect.api

import com.eltezo.businessweek.reader.connect.request.GenShorturlRequest
import com.eltezo.businessweek.reader.connect.response.GenShortUrlResponse
import com.eltezo.businessweek.reader.data.model.api.ApiResultGson
import com.eltezo.businessweek.reader.data.network.PayPodcastSingleResponse
import com.eltezo.businessweek.reader.data.network.PodcastAlbumResponse
import com.eltezo.businessweek.reader.data.network.PodcastSingleResponse
import com.eltezo.businessweek.reader.data.network.RedPointResponse
import com.eltezo.businessweek.reader.newarch.data.model.api.MemberCoinResponse
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCoinInfoResponse
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCompletedItem
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseCompletedResponse
import com.eltezo.businessweek.reader.newarch.data.model.api.PurchaseSubscribeResponse
import com.eltezo.businessweek.reader.newarch.data.model.api.QRCodeResponse
import com.eltezo.businessweek.reader.newarch.data.model.api.UploadAvatarRequestItem
import com.eltezo.businessweek.reader.service.ArticleClickEventRequest
import com.eltezo.businessweek.reader.service.ArticleClickEventResponse
import com.eltezo.businessweek.reader.service.ArticleTTSListenRequest
import com.eltezo.businessweek.reader.service.ArticleTTSListenResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface IUser {
    /**
     * Posts the same PurchaseCompletedItem body as uploadInAppBillingData, but to the restore
     * path; both send the token header.
     */
    @Headers("Content-Type:application/json")
    @POST("order/v1/app/purchase/restore")
    fun restorePurchase(
            @Header("token") token: String,
            @Body purchaseParams: PurchaseCompletedItem
    ): Observable<PurchaseCompletedResponse>

    /**
     * The Retrofit converter serializes the body, and the fixed Content-Type header declares it as
     * JSON.
     */
    @Headers("Content-Type:application/json")
    @POST("order/v1/app/purchase")
    fun uploadInAppBillingData(
            @Header("token") token: String,
            @Body purchaseParams: PurchaseCompletedItem
    ): Observable<PurchaseCompletedResponse>

    /**
     * With encoded = true, keys and values go into the URL unchanged, so callers must
     * percent-encode them first; a raw value holding & or a space would split or break the query.
     */
    @GET("product/v1/list")
    fun getSubscribeProductInfo(
            @QueryMap(encoded = true) params: HashMap<String, String>
    ): Observable<PurchaseSubscribeResponse>

    /**
     * Takes the same query rules as getSubscribeProductInfo, but hits v2 of the list and parses
     * the reply as PurchaseCoinInfoResponse.
     */
    @GET("product/v2/list")
    fun getOneTimeProductInfo(
            @QueryMap(encoded = true) params: HashMap<String, String>
    ): Observable<PurchaseCoinInfoResponse>

    /**
     * Sent as a form body. Unlike the QueryMap calls, Retrofit encodes each field itself, so pass
     * raw values.
     */
    @FormUrlEncoded
    @POST("resources/sound/getAudioCategory")
    fun getPodcastAlbum(
            @FieldMap params: HashMap<String, String>
    ): Observable<PodcastAlbumResponse>

    @FormUrlEncoded
    @POST("resources/sound/getAudioDetail")
    fun getPodcastSingle(
            @FieldMap params: HashMap<String, String>
    ): Observable<PodcastSingleResponse>

    @FormUrlEncoded
    @POST("resources/resources/pay")
    fun payPodcastSingle(
            @FieldMap params: HashMap<String, String>
    ): Observable<PayPodcastSingleResponse>

    @GET("member/v1/stored_value")
    fun getMemberCoin(
            @Header("token") token: String
    ): Observable<MemberCoinResponse>

    @GET
    fun uleDataCollection(
            @Url url: String,
            @QueryMap(encoded = true) params: HashMap<String, String>
    ): Observable<Response<ApiResultGson>>

    /**
     * The whole map is posted as the JSON body rather than as query or form fields.
     */
    @Headers("Content-Type:application/json")
    @POST("system/v1/barcode")
    fun qrCodeScan(
            @Body params: HashMap<String, String>
    ): Observable<QRCodeResponse>

    @Headers("Content-Type:application/json")
    @POST("api/file/v1/upload")
    fun avatarUpload(
            @Header("token") token: String,
            @Body uploadAvatarRequestItem: UploadAvatarRequestItem
    ): Observable<ApiResultGson>

    /**
     * Returns a Call rather than an Observable, so the caller runs it with execute or enqueue; the
     * session travels in the Cookie header.
     */
    @GET("Member/lastUseClient")
    fun userLastUsed(
            @Header("Cookie") cookie: String
    ): Call<ApiResultGson>

    /**
     * Also a Call sent with a Cookie header. The map becomes the request body through the
     * converter, and no Content-Type is set here.
     */
    @POST("userCenter/device/channel/bind")
    fun userBindDevice(
            @Header("Cookie") cookie: String,
            @Body utmParams: HashMap<String, String>
    ): Call<ApiResultGson>

    /**
     * Retrofit percent-encodes deviceId into the path, since encoded is not set.
     */
    @GET("message-center/notify/badgeInfo/{deviceId}")
    fun getBadgeInfo(@Path("deviceId") deviceId: String): Observable<RedPointResponse>

    /**
     * The Response wrapper lets the caller read the status code, and an HTTP error arrives as a
     * normal item.
     */
    @POST("Log/ArticleTTSListen?")
    fun sendArticleVoiceCount(
            @Body request: ArticleTTSListenRequest
    ): Observable<Response<ArticleTTSListenResponse>>

    /**
     * Has the same shape as sendArticleVoiceCount, for click events.
     */
    @POST("Log/ClickEvent?")
    fun sendArticleClickEventCount(
            @Body request: ArticleClickEventRequest
    ): Observable<Response<ArticleClickEventResponse>>

    /**
     * The converter serializes the request object's fields as the body.
     */
    @POST("genShortUrl?")
    fun genShortUrl(
        @Body request: GenShorturlRequest
    ): Observable<GenShortUrlResponse>
}
