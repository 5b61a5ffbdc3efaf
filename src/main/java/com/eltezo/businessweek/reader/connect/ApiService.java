/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable of the parsed
 * reply. Relative paths resolve against the base URL of the Retrofit instance that builds the
 * service. getWhiteList takes a full address at call time, and uploadImage carries its own
 * absolute URL. Most replies are wrapped in Response, but the avatar upload uses Response2.
 */
package com.eltezo.businessweek.reader.connect;

import com.eltezo.businessweek.reader.connect.response.Response;
import com.eltezo.businessweek.reader.connect.response.Response2;
import com.eltezo.businessweek.reader.data.model.api.DeviceInfoRequest;
import com.eltezo.businessweek.reader.data.model.api.PodcastHistoryRequest;
import com.eltezo.businessweek.reader.data.model.api.PodcastHistoryResponse;
import com.eltezo.businessweek.reader.data.model.api.ReadInfoRequest;
import com.eltezo.businessweek.reader.data.model.api.RecordRequest;
import com.eltezo.businessweek.reader.data.model.other.AvatarResponse;
import com.eltezo.businessweek.reader.data.model.other.EmptyResponse;
import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;
import com.eltezo.businessweek.reader.data.model.response.UploadImageResponse;
import com.eltezo.businessweek.reader.data.network.WhiteListResponse;
import com.eltezo.businessweek.reader.newarch.data.model.api.UploadAvatarRequestItem;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
        /**
         * Sends the whole list as one request body, with the JSON content type fixed by header.
         */
        @Headers({"Content-Type: application/json"})
        @POST("pointManager/producePointPost")
        Observable<Response<EmptyResponse>> sendPoints(
                @Body List<ReadInfoRequest> requests
        );

        @POST("pointManager/deviceInfo")
        Observable<Response<EmptyResponse>> sendDeviceInfo(
                @Body DeviceInfoRequest request
        );

        @POST("pointManager/client/upErrorMessage")
        Observable<Response<EmptyResponse>> send3RDError(
                @Body ThirdPartyError request
        );

        @POST("userCenter/Record")
        Observable<Response<EmptyResponse>> sendPermissionAccess(
                @Body RecordRequest request
        );

        /**
         * The caller supplies the complete Cookie header value on each call, and the map is sent
         * as the body through the configured converter.
         */
        @POST("userCenter/device/channel/bind")
        Observable<Response<EmptyResponse>> bindFDL(
                @Header("Cookie") String cookie,
                @Body HashMap<String, String> request
        );

        @GET("Member/updateBwplusUserBind")
        Observable<Response<EmptyResponse>> sendDeviceId(
                @Query("deviceId") String deviceId
        );

        /**
         * Sends no body or query, so the cookie header is the only data in the request.
         */
        @GET("Member/lastUseClient")
        Observable<Response<EmptyResponse>> sendUserLastUsed(
                @Header("Cookie") String cookie
        );

        @Headers({"Content-Type: application/json"})
        @POST("campaign/podcastHistory")
        Observable<Response<PodcastHistoryResponse>> sendPodcastHistory(
                @Body PodcastHistoryRequest podcastHistoryRequest
        );

        @GET
        Observable<WhiteListResponse> getWhiteList(
                @Url String url
        );

        /**
         * The token goes in a header literally named token, and the reply uses Response2 instead
         * of Response.
         */
        @Headers({"Content-Type: application/json"})
        @POST("file/v1/upload")
        Observable<Response2<AvatarResponse>> avatarUpload(
                @Header("token") String token,
                @Body UploadAvatarRequestItem body
        );

        /**
         * All three values, including the token, travel in the query string of a GET.
         */
        @GET("campaign/finishTask")
        Observable<Response<EmptyResponse>> sentTaskInfo(
                @Query("activityId") String activityId,
                @Query("taskId") String taskId,
                @Query("token") String token
        );

        /**
         * The absolute address overrides the base URL, and the caller builds the single image part
         * and supplies the Authorization value.
         */
        @Multipart
        @POST("https://club.reader-portal.example/api/resources/file/uploadImage")
        Observable<UploadImageResponse> uploadImage(
                @Header("Authorization") String authorization,
                @Part MultipartBody.Part image);
}
