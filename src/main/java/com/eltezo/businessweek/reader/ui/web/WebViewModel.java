/*
 * Backs a web page screen: JSON strings sent by page script are parsed with one shared Gson
 * instance and turned into navigator calls, LiveData updates for the error overlay, preference
 * writes or network requests, whose subscriptions mostly go into the base class's composite
 * disposable. Error display runs from setErrorStatus through setNotNetwork and setExceptionPages
 * into setErrorView and setErrorImage, which set isError and raise the mask. dismissLoading clears
 * that overlay only while isError is false, so resetError must run before a later successful load
 * can remove it. Action bar state lives in an ActionBarController, the isActionBar flag and a
 * saved config string. Calls back into the page go through WebController.callJSFunction or
 * evaluateJavascript.
 */
package com.eltezo.businessweek.reader.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.connect.api.ApiInterface;
import com.eltezo.businessweek.reader.connect.api.ApiUserBindDevice;
import com.eltezo.businessweek.reader.connect.api.ApiUserLastUsed;
import com.eltezo.businessweek.reader.connect.api.IUser;
import com.eltezo.businessweek.reader.connect.request.GenShorturlRequest;
import com.eltezo.businessweek.reader.connect.response.Response2;
import com.eltezo.businessweek.reader.connect.response.ResponseTransformer2;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.model.api.ActionBarResponse;
import com.eltezo.businessweek.reader.data.model.api.BackResponse;
import com.eltezo.businessweek.reader.data.model.api.LoadingResponse;
import com.eltezo.businessweek.reader.data.model.api.LoginStatusResponse;
import com.eltezo.businessweek.reader.data.model.api.LoginThirdPartyResponse;
import com.eltezo.businessweek.reader.data.model.api.PermissionResponse;
import com.eltezo.businessweek.reader.data.model.api.ReadInfoRequest;
import com.eltezo.businessweek.reader.data.model.api.ShareResponse;
import com.eltezo.businessweek.reader.data.model.api.TaskInfoRequest;
import com.eltezo.businessweek.reader.data.model.api.UserRegisterRequest;
import com.eltezo.businessweek.reader.data.model.other.IndexResponse;
import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;
import com.eltezo.businessweek.reader.newarch.data.model.api.UploadAvatarRequestItem;
import com.eltezo.businessweek.reader.newarch.data.model.gson.CalendarRemindGson;
import com.eltezo.businessweek.reader.newarch.data.model.gson.GeoLocationGson;
import com.eltezo.businessweek.reader.newarch.utils.CalendarUtil;
import com.eltezo.businessweek.reader.newarch.utils.CompressUtil;
import com.eltezo.businessweek.reader.newarch.utils.DownloadUtil;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.newarch.utils.PermissionUtil;
import com.eltezo.businessweek.reader.newarch.utils.location.LocationManager;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.base.BaseViewModel;
import com.eltezo.businessweek.reader.other.base.WebController;
import com.eltezo.businessweek.reader.other.point.PointerManager;
import com.eltezo.businessweek.reader.other.view.ActionBarController;
import com.eltezo.businessweek.reader.service.ArticleClickEventRequest;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.eltezo.businessweek.reader.utils.HtmlUtil;
import com.eltezo.businessweek.reader.utils.MD5Utils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class WebViewModel extends BaseViewModel<WebNavigator> {
    private final long UPLOAD_IMAGE_START_COMPRESS_SIZE = 9999;
    private final long UPLOAD_IMAGE_MAX_SIZE = 9999;
    /**
     * The four error text fields are always posted together by setErrorView, so observers can
     * assume they describe the same error.
     */
    public final MutableLiveData<String> errorMessageTitle = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessageStatus = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessageDescription = new MutableLiveData<>();
    public final MutableLiveData<String> errorButtonText = new MutableLiveData<>();
    /**
     * Starts false in the constructor. setErrorImage sets it true, and only dismissLoading(true)
     * with isError false sets it back.
     */
    public final MutableLiveData<Boolean> isMask = new MutableLiveData<>();
    /**
     * Holds a drawable resource id, posted by setErrorImage together with raising the mask.
     */
    public final MutableLiveData<Integer> image = new MutableLiveData<>();
    /**
     * ActionBar Method and Cache
     */
    private ActionBarController controller;
    /**
     * Set true once setBarType receives JSON that passes CommonUtil.checkToPass. While it is true,
     * checkActionBar builds no default bar.
     */
    private boolean isActionBar = false;
    /**
     * Only setActivity assigns this. When true, it suppresses the default back/close bar in
     * checkActionBar.
     */
    private boolean isMainPage; // 是否在MainPage
    /**
     * Static, so every instance of this view model in the process shares it. Once one screen shows
     * the daily maximum alert, later screens skip it.
     */
    private static boolean pointLock; // 阅读点数上限锁
    /**
     * Written by setIndexAction before it dispatches. setLoginStatus reuses it to return to the
     * same tab.
     */
    private int indexPosition; //回首頁，指定Tab
    /**
     * Kept so setStatusBarPadding(true) can restore the real height after the padding was set to
     * 0.
     */
    private int statusBarHeight; // StatusBar高度
    /**
     * Read by dismissLoading. While true, a finished load leaves the error overlay in place.
     */
    public boolean isError = false;
    /**
     * Holds the last URL accepted by doubleTapWatchDog. A timer resets it to "" one second later.
     */
    private String lockUrl = ""; // 點擊Lock，防止多次點擊重複開啟頁面
    /**
     * A snapshot of the controller's configuration, taken only by saveActionBarConfig. It stays ""
     * until the first save or after resetActionBarConfig.
     */
    private String actionBarConfig = ""; // ActionBar目前配置
    public WebController webController;
    private Gson mGson;

    public WebViewModel(DataManager dataManager) {
        super(dataManager);
        // The controller is built from the data manager's context, so it can exist before any view
        // is attached. setBarType later gives it a layout and a listener.
        controller = new ActionBarController(getDataManager().getContext());
        mGson = new Gson();
        // postValue is asynchronous, so an observer attached later still receives false as the
        // current value.
        isMask.postValue(false);
    }

    //region Setting
    /*************************************
     *              ActivitySetting      *
     *************************************/
    void setActivity(Activity activity) {
        // Any activity other than MainActivity leaves isMainPage at its default false.
        if (activity instanceof MainActivity)
            isMainPage = true;
    }

    void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        // Forwards to the navigator at once, so a navigator must be set before this is called.
        getNavigator().setStatusBarPadding(this.statusBarHeight);
    }

    /**
     * The page sends {loading:...}. A false value goes through dismissLoading(true), which also
     * clears the error overlay when no error is active. A true value only turns loading on.
     */
    void showLoading(String jsonString) {
        LoadingResponse response = mGson.fromJson(jsonString, LoadingResponse.class);
        boolean isLoading = mGson.fromJson(jsonString, LoadingResponse.class).isLoading();
        if(!isLoading){
            dismissLoading(true);
        } else {
            setIsLoading(true);
        }
    }

    /**
     * The parameter decides whether the error view and mask are cleared as well. setErrorImage
     * passes false, so showing an error page hides the spinner but keeps the overlay it just
     * raised.
     */
    void dismissLoading(boolean isLoading) {
       setIsLoading(false);
       // For example, after a failed load sets isError, a later loading:false message from the
       // page still leaves the error text and mask showing until resetError clears the flag.
       if(isLoading && !isError) {
           setErrorView("", "", "", "");
           isMask.postValue(false);
       }
    }
    //endregion

    //region Reading Point
    void saveUserPoint(String jsonString) {
        // A new PointerManager is created over the app context on each call. Pending records are
        // kept per uid, not in this object.
        PointerManager pointerManager = new PointerManager(getDataManager().getContext());
        ReadInfoRequest request = mGson.fromJson(jsonString, ReadInfoRequest.class);
        if (request == null)
            return;

        // The alert fires only for action "1", and only once per process because of the static
        // lock. If points are at the maximum but the lock is set or the action differs, control
        // falls to the else-if. There the save result and the pending send box decide whether a
        // send happens.
        if (pointerManager.isPointMax(request) && !pointLock && request.getAction().equals("1")) {
            pointLock = true;
            getNavigator().showAlertMessage(getDataManager().getContext().getString(R.string.today_points_max));
        } else if (pointerManager.saveToLocal(request) || pointerManager.getSendBoxData(request.getUid()).size() > 0) {
            sendPointToServer(pointerManager, request);
        }
    }

    private void sendPointToServer(PointerManager pointerManager, ReadInfoRequest request) {
        // The whole pending send box for this uid is uploaded in one request, not just the current
        // record.
        List<ReadInfoRequest> sendBoxData = pointerManager.getSendBoxData(request.getUid());
        getCompositeDisposable().add(getDataManager()
                .getApi()
                .sendPoints(sendBoxData)
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer())
                .subscribe(response -> {
                            // showMessage clears the send box only on success. On error the
                            // records stay pending and go out with the next saveUserPoint.
                            showMessage(pointerManager, request);
                        },
                        throwable -> Logger.w("saveUserPoint error :%s,", throwable.getMessage())));
    }

    private void showMessage(PointerManager pointerManager, ReadInfoRequest request){
        // Action codes other than "1", "2" and "3" show no message, but the send box is still
        // cleared below.
        switch (request.getAction()) {
            case "1":
                getNavigator().showPointMessageWithWeb();
                break;
            case "2":
                getNavigator().showPointSnackBar(getDataManager().getContext().getString(R.string.point_share));
                break;
            case "3":
                getNavigator().showPointSnackBar(getDataManager().getContext().getString(R.string.point_read_share));
                break;
        }
        pointerManager.clearSendBox(request.getUid());
    }
    //endregion

    void requestPermission(FragmentActivity activity, PermissionUtil.OnPermissionListener listener, String json) {
        // The page's JSON is parsed into a PermissionResponse, and PermissionUtil performs the
        // request and reports back through the listener.
        PermissionUtil.requestPermission(activity, listener, mGson.fromJson(json, PermissionResponse.class));
    }

    //region Network
    void sendTaskInfoToServer(String jsonString) {
        // Only null input is rejected here. Other JSON is parsed straight into the request fields.
        if (jsonString == null)
            return;

        TaskInfoRequest request = mGson.fromJson(jsonString, TaskInfoRequest.class);
        // Fire-and-forget: a successful response is ignored, and a failure is only logged.
        getCompositeDisposable().add(getDataManager()
                .getApi()
                .sentTaskInfo(
                        request.getActiid(),
                        request.getMissionid(),
                        request.getToken() )
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer())
                .subscribe(response -> {
                }, throwable -> {
                    Logger.w("sendTaskInfoToServer error: %s", throwable.getMessage());
                })
        );
    }

    private void setErrorPage() {
    }

    @Deprecated
    void sendUserLastUsedToServer(String cookies) {
        // Sends the cookie string as is. The response is only logged.
        getCompositeDisposable().add(getDataManager()
                .getApi()
                .sendUserLastUsed(cookies)
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer())
                .subscribe(response -> {
                    Logger.d("sendUserLastUsedToServer. Response: " + response.toString());
                }, throwable -> {
                    Logger.w("sendUserLastUsedToServer error: %s", throwable.getMessage());
                })
        );
    }

    @Deprecated
    void sendFdlToServer(String cookies, String fdlUrl) {
        // Pulls the device id out of the cookie header. For "a=1; device_id=ab-12; b=2" the match
        // is "device_id=ab-12", and splitting on "=" gives "ab-12".
        Pattern pattern = Pattern.compile("device_id=[\\w-]+");
        Matcher matcher = pattern.matcher(cookies);
        String deviceId = null;
        if (matcher.find())
            deviceId = matcher.group().split("=")[1];

        HashMap<String, String> utmParams = getUtmParams(fdlUrl);
        // When no device_id cookie exists, the key is left out of the request instead of being
        // sent empty.
        if (deviceId != null)
            utmParams.put("device_id", deviceId);

        getCompositeDisposable().add(getDataManager()
                .getApi()
                .bindFDL(cookies, utmParams)
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer())
                .subscribe(response -> {
                            Logger.d("sendFdlToServer success.");
                        }
                        , throwable -> {
                            Logger.w("sendFdlToServer error:%s", throwable.getMessage());
                        })
        );
    }

    void apiUserLastUsed(String cookies) {
        // Delegates the whole request to ApiUserLastUsed with the raw cookie string.
        ApiUserLastUsed apiUserLastUsed = new ApiUserLastUsed();
        apiUserLastUsed.call(cookies);
    }

    void apiUserBindDevice(String cookies, String fdlUrl) {
        HashMap<String, String> utmParams = getUtmParams(fdlUrl);
        // Unlike sendFdlToServer, the device id here comes from the stored UUID preference rather
        // than from the cookies, so it is always added.
        utmParams.put("device_id", MyApplication.prefUtil.getUuid());
        ApiUserBindDevice apiUserBindDevice = new ApiUserBindDevice();
        apiUserBindDevice.call(cookies, utmParams);
    }

    /**
     * Each pattern matches a key followed by word characters only, so a value stops at the first
     * other character. For "x?utm_source=news&utm_medium=app-1" the map gets utm_source=news,
     * utm_medium=app and utm_url set to the full string. A repeated key keeps its last match.
     */
    private HashMap<String, String> getUtmParams(String fdlUrl) {
        HashMap<String, String> map = new HashMap<>();
        Pattern source = Pattern.compile("utm_source=[\\w]+");
        Pattern medium = Pattern.compile("utm_medium=[\\w]+");
        Pattern campaign = Pattern.compile("utm_campaign=[\\w]+");
        Matcher sourceMatcher = source.matcher(fdlUrl);
        Matcher mediumMatcher = medium.matcher(fdlUrl);
        Matcher campaignMatcher = campaign.matcher(fdlUrl);

        while (sourceMatcher.find()) {
            String s = sourceMatcher.group();
            map.put(s.split("=")[0], s.split("=")[1]);
        }
        while (mediumMatcher.find()) {
            String s = mediumMatcher.group();
            map.put(s.split("=")[0], s.split("=")[1]);
        }
        while (campaignMatcher.find()) {
            String s = campaignMatcher.group();
            map.put(s.split("=")[0], s.split("=")[1]);
        }
        // The full link is always included, even when no utm parameter was found.
        map.put("utm_url", fdlUrl);
        return map;
    }
    //endregion

    void share(Activity activity, String jsonString, int url) {
        // The int argument is an origin code, not a URL. Code 55 or a browser-share flag skips
        // shortening and shares the original link at once.
        ShareResponse shareResponse = mGson.fromJson(jsonString, ShareResponse.class);
        String shareTitle = shareResponse.getTitle();
        String shareUrl = shareResponse.getUrl();
        String shareOrigin = shareResponse.getOrigin();

        if (shareResponse.isUseBrowser() || url == 55) {
            getNavigator().shareLinks(shareTitle, shareUrl, shareOrigin, url);
            return;
        }

        shareResponse.setForceFallbackUrl(url == 56);

        Log.d("test", "share: ");

        // The first argument is an MD5 digest of "bw", the share URL, the expiry string and a key
        // string, concatenated in that order. The same prefix, URL and expiry are also passed as
        // separate fields, so changing one of them alone makes the digest disagree with it.
        GenShorturlRequest request = new GenShorturlRequest(MD5Utils.getMD5("bw" + shareUrl + "9999-12-31" + "SHORT_URL_SECRET_KEY"),
                "bw",
                shareUrl,
                "1",
                "9999-12-31");

        Log.d("test", "request: "+request.toString());


        // retry(3) resubscribes after an error up to three times, so up to four requests are made
        // before the error handler runs.
        getCompositeDisposable().add(ApiInterface.genShortUrlApiCall(IUser.class).genShortUrl(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(
                        genShortUrlResponse -> {
                            com.google.android.exoplayer2.util.Log.d("TAG", "result" + genShortUrlResponse);
                            // A null response or an empty short_url falls back to sharing the long
                            // URL, so a successful call always leads to a share.
                            if (genShortUrlResponse != null && !TextUtils.isEmpty(genShortUrlResponse.getShort_url())) {
                                getNavigator().shareLinks(shareTitle, genShortUrlResponse.getShort_url(), shareOrigin, url);
                            } else {
                                getNavigator().shareLinks(shareTitle, shareUrl, shareOrigin, url);
                            }
                        },
                        throwable -> {
                            com.google.android.exoplayer2.util.Log.d("TAG", "genShortUrl throwable = " + throwable.getMessage());
                            // On failure the long URL is shared only if it is non-empty. Otherwise
                            // nothing is shown.
                            if (!TextUtils.isEmpty(shareUrl)) {
                                getNavigator().shareLinks(shareTitle, shareUrl, shareOrigin, url);
                            }
                        },
                        () -> {
                            com.google.android.exoplayer2.util.Log.d("TAG", "genShortUrl onComplete");
                        }));
    }

    /**
     * A non-empty appBehavior with a non-empty value takes precedence. An unrecognised behaviour
     * name does nothing and does not fall back to articleUrl. Both share paths use origin code 53
     * and mark the origin as "article".
     */
    void shareWeGrow(Activity activity, String articleUrl, Boolean isOpenLink, String appBehavior, String appBehaviorValue) {
        if (!TextUtils.isEmpty(appBehavior) && !TextUtils.isEmpty(appBehaviorValue)) {
            switch (appBehavior) {
                case "openSysShare":
                    ShareResponse response = new ShareResponse(appBehaviorValue);
                    response.setOrigin("article");
                    share(activity, mGson.toJson(response), 53);
                    break;
                case "openUrl":
                    getNavigator().openNewPage(appBehaviorValue);
                    break;
                case "callJSFunction":
                    getNavigator().callJS(appBehaviorValue);
                    break;
            }
        }else if(articleUrl != null && activity != null){
            if(isOpenLink){
                getNavigator().openNewPage(articleUrl);
            }else{
                ShareResponse response = new ShareResponse(articleUrl);
                response.setOrigin("article");
                share(activity, mGson.toJson(response), 53);
            }
        }
    }

    //region 通知推播相關
    void setGoToIndex(String data) {
        // Input that fails CommonUtil.checkToPass is dropped before parsing.
        if (!CommonUtil.checkToPass(data))
            return;
        IndexResponse indexResponse = mGson.fromJson(data, IndexResponse.class);
        setIndexAction(indexResponse);
    }

    private void setIndexAction(IndexResponse indexResponse) {
        if (indexResponse == null)
            return;
        // The index is stored before dispatch, so the default branch and a later setLoginStatus
        // both use the newest value.
        indexPosition = indexResponse.getIndex();
        switch (indexResponse.getAction()) {
            case 1:
                // Action 1 with an empty URL does nothing.
                if(!indexResponse.getUrl().isEmpty())
                    getNavigator().openNewPage(indexResponse.getUrl());
                break;
            case 2:
                getNavigator().toSpecifiedPosition(indexResponse.getIndex());
                break;
            case 3:
                getNavigator().closePageStackToIndex(indexResponse);
                break;
            default:
                // Any other action code, including 0, returns to the main page at the stored
                // index.
                getNavigator().goToMainPage(indexPosition);
        }
    }
    //endregion

    //region 第三方登入/綁定
    void setLoginWithThirdParty(WebController controller, String request) {
        // getModel returns 0 for null or empty input, which matches no case, so nothing starts.
        // Codes 2, 3, 5 and 6 each start one login flow, and any other code is ignored.
        switch (getModel(request)) {
            case 2:
                getNavigator().loginWithFacebook();
                break;
            case 3:
                getNavigator().loginWithGoogle();
                break;
            case 5:
                getNavigator().loginWithLine();
                break;
            case 6:
                // The stored email is appended as the email parameter. It is "" when no account
                // info has been saved.
                getNavigator().loginWithBW("https://member.reader.example/n/Plus/Login?email=" + getBWAccount());
                break;
        }
    }

    /**
     * Reads the saved account JSON from preferences. Missing info or a missing email yields ""
     * instead of null.
     */
    private String getBWAccount() {
        String bwInfo = MyApplication.prefUtil.getBWInfo();
        UserRegisterRequest mBWBean = mGson.fromJson(bwInfo, UserRegisterRequest.class);
        return mBWBean == null || mBWBean.getEmail() == null  ? "": mBWBean.getEmail();
    }

    void loginWithBW(String s) {
        // The raw string is saved before the navigator callback, so a screen that reads the
        // preference when called back already sees it.
        MyApplication.prefUtil.setBWInfo(s);
        // Observable.just goes through the same scheduler provider as the API calls, so backWithBW
        // is delivered on that provider's observe thread instead of inline.
        getCompositeDisposable().add(Observable.just(s)
                .compose(getSchedulerProvider())
                .subscribe(booleanVariable -> {
                    getNavigator().backWithBW(s);
                })
        );
    }

    void loginWith3rd(WebController controller, UserRegisterRequest request) {
        // A request without a non-empty id is dropped, so the page never receives partial user
        // data.
        if (request == null || request.getId() == null || request.getId().isEmpty())
            return;
        String data = mGson.toJson(request);
        sendUserInfoToWeb(controller, data);
    }


    void setBackForResult(String jsonData) {
        if (!CommonUtil.checkToPass(jsonData))
            return;
        BackResponse response = mGson.fromJson(jsonData, BackResponse.class);
        // Only action 1 is handled. Other actions are parsed and ignored.
        if (response.getAction() == 1) // 1: JS Function
            getNavigator().callJS(response.getEvent());
    }

    void sendUserInfoToWeb(WebController controller, String data) {
        // Calls the page function with the JSON as its argument and no result callback.
        controller.callJSFunction("sendUserInformation", null, data);
    }

    void sendErrorToServer(ThirdPartyError error) {
        // Stamps the device UUID onto the caller's error object before sending. The failure is
        // only logged.
        error.setDeviceId(getUUID());
        getCompositeDisposable().add(getDataManager()
                .getApi()
                .send3RDError(error)
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer())
                .subscribe(response -> {
                        },
                        throwable -> Logger.w("sendErrorToServer error：%s", throwable.getMessage()))
        );
    }

    //endregion

    void setOpenAction(String urlString) {
        com.google.android.exoplayer2.util.Log.e("TAG", "setOpenAction = " + urlString);
        // Repeated requests for the same URL within one second are ignored.
        if (!doubleTapWatchDog(urlString))
            return;
        // The action query value picks the behaviour: "1" loads in this view, "3" opens the mini
        // player, "4" stops TTS, and anything else opens a new page.
        String action = HtmlUtil.getValueByName(urlString, "action");
        switch (action) {
            case "1":
                getNavigator().loadPage(urlString);
                break;
            case "3": // Mini Player
                getNavigator().setPlayBar(urlString, false);
                break;
            case "4":
                getNavigator().onStopTTS();
                break;
            default:
                getNavigator().openNewPage(urlString);
        }
    }

    void setNotNetwork(int title, int status, int description, int button, Integer drawable) {
        // All arguments are resource ids. They are resolved to strings and the image in
        // setExceptionPages.
        setExceptionPages(title, status, description, button, drawable);
    }

    void setStatusBarPadding(boolean hasStatusBarPadding) {
        // false zeroes the padding. true restores the height stored by setStatusBarHeight.
        if (!hasStatusBarPadding) {
            getNavigator().setStatusBarPadding(0);
        } else {
            getNavigator().setStatusBarPadding(statusBarHeight);
        }
    }

    void setErrorStatus(String homeUrl, String failUrl, String error) {
        // The query string is dropped before comparing with homeUrl. For example, "home?x=1"
        // compares as "home".
        String[] url = failUrl.split("\\?");

        // A lost connection gets the no-network page only on the home URL itself.
        if (url[0].equals(homeUrl) && error.equals("net::ERR_INTERNET_DISCONNECTED")) {
            setNotNetwork(R.string.web_not_internet_title, R.string.web_not_internet_status, R.string.web_not_internet_description, R.string.web_not_internet_button, R.drawable.oops_no_signal);
        } else if (error.equals("net::ERR_UNKNOWN_URL_SCHEME") ||
                ((url[0].equals(homeUrl) && (error.equals("net::ERR_NAME_NOT_RESOLVED") || error.isEmpty()))) ||
                error.equals("net::ERR_CONNECTION_TIMED_OUT") ||
                error.isEmpty()) {
            // Reached for an unknown scheme, a connection timeout or an empty error on any page,
            // or an unresolved name on the home URL. Other codes, including a lost connection on a
            // non-home page, leave the view unchanged.
            setNotNetwork(R.string.web_error_title, R.string.web_error_status, R.string.web_error_description, R.string.web_error_button, R.drawable.spaceman_lost_in_the_black_hole);
        } else if (error.equals("net::ERR_SOCKET_NOT_CONNECTED")) {
        }
    }

    //region Error Pages
    private void setExceptionPages(int title, int status, int description, int button, int image) {
        // isError is set before the view is filled. From then on, dismissLoading(true) can no
        // longer clear this overlay until resetError runs.
        isError = true;
        setErrorView(getDataManager().getContext().getString(title), getDataManager().getContext().getString(status), getDataManager().getContext().getString(description), getDataManager().getContext().getString(button));
        // Called last because setErrorImage raises the mask, enables refresh and hides the spinner
        // with dismissLoading(false), which keeps the texts just posted.
        setErrorImage(image);
    }
    //endregion
    void setLoginStatus(String request, String url) {
        if (!CommonUtil.checkToPass(request))
            return;
        LoginStatusResponse response = mGson.fromJson(request, LoginStatusResponse.class);
        // The login flag is stored in preferences. Only a URL whose origin value is "navi" also
        // returns to the main page at the last stored tab.
        boolean isLogged = response.isLogin();
        MyApplication.prefUtil.setLogin(isLogged);
        if(HtmlUtil.getValueByName(url, "origin").equals("navi"))
            getNavigator().goToMainPage(indexPosition);
    }

    void resetError() {
        // Clearing the flag lets the next dismissLoading(true) remove the overlay. Refresh, which
        // setErrorImage enabled, is turned off again.
        isError = false;
        getNavigator().disableRefresh();
    }
    /*************************************
     *              ActionBar            *
     *************************************/
    void setBarType(ViewGroup layout, String jsonData) {
        // The old bar is removed even when the new JSON fails the check, and isActionBar is then
        // left as it was.
        layout.removeAllViews();
        // The listener is set again on each call, so button events reach the current navigator.
        controller.setOnEventListener(getNavigator());
        if (CommonUtil.checkToPass(jsonData)) {
            isActionBar = true;
            controller.setBarType(layout, jsonData);
        }
    }

    void checkActionBar(ViewGroup viewGroup) {
        // A default bar with back and closeOther buttons is built only when the page has set no
        // bar and this is not the main page. It goes through setBarType, which sets isActionBar,
        // so later calls do nothing.
        if (!isActionBar && !isMainPage) {
            ActionBarResponse mActionBarBean = new ActionBarResponse();
            ActionBarResponse.ButtonBean leftBean = new ActionBarResponse.ButtonBean();
            leftBean.setOrder(1);
            leftBean.setIcon("backWhite");
            leftBean.setEvent("back");
            List<ActionBarResponse.ButtonBean> btnLeft = new ArrayList<>(Collections.singletonList(leftBean));
            mActionBarBean.setLeftButton(btnLeft);
            ActionBarResponse.ButtonBean rightBean = new ActionBarResponse.ButtonBean();
            rightBean.setOrder(1);
            rightBean.setIcon("closeOther");
            rightBean.setEvent("closeOther");
            List<ActionBarResponse.ButtonBean> btnRight = new ArrayList<>(Collections.singletonList(rightBean));
            mActionBarBean.setRightButton(btnRight);
            setBarType(viewGroup, mGson.toJson(mActionBarBean));
        }
    }

    void setPlayFinish() {
        // Hands the finish state code to the controller. changeActionBarPlayModeStatus hands over
        // the play state code.
        controller.setPlayViewSetting(2);
    }

    void changeActionBarPlayModeStatus(boolean backToMainPage) {
        controller.setPlayViewSetting(1);
        // Only the back-to-main-page case snapshots the configuration, for getActionBarConfig to
        // return later.
        if (backToMainPage)
            saveActionBarConfig();
    }

    void saveActionBarConfig() {
        actionBarConfig = controller.getActionBarConfig();
    }

    String getActionBarConfig(){
        return actionBarConfig;
    }

    void resetActionBarConfig() {
        actionBarConfig = "";
    }

    //region Common
    public void setErrorButtonClick() {
        // Reloads only when the public webController field has been assigned from outside.
        // Otherwise the button does nothing.
        if (webController != null)
            webController.reloadUrl();
    }
    //endregion

    //region Error Page Setting
    private void setErrorView(String title, String status, String description, String button) {
        // postValue may be called from any thread. Observers receive the latest values on the main
        // thread.
        errorMessageTitle.postValue(title);
        errorMessageStatus.postValue(status);
        errorMessageDescription.postValue(description);
        errorButtonText.postValue(button);
    }

    private void setErrorImage(int image) {
        this.image.postValue(image);
        isMask.postValue(true);
        getNavigator().enableRefresh();
        dismissLoading(false);
    }
    //endregion

    //region Tools
    private int getModel(String request) {
        // Null or empty input returns 0 without parsing. Otherwise the result is the parsed
        // loginMethod.
        int model = 0;
        if (request == null || request.length() == 0)
            return model;
        model = mGson.fromJson(request, LoginThirdPartyResponse.class).getLoginMethod();
        return model;
    }

    private boolean doubleTapWatchDog(String urlString) {
        // For example, A at 0 ms is accepted and A again at 500 ms is rejected. If B arrives at
        // 600 ms, A's timer still clears the lock at 1000 ms, so B can fire again before its own
        // second has passed.
        if (lockUrl.equals(urlString))
            return false;
        else
            lockUrl = urlString;
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(() -> lockUrl = "", 1000);
        return true;
    }

    protected <T> ObservableTransformer<Response2<T>, T> getResponseTransformer2() {
        // A variant for Response2 envelopes, used by the avatar upload to unwrap the payload.
        return ResponseTransformer2.handleResult();
    }

    void setAppReferrer(WebController controller,String value, ValueCallback<String> valueCallback){
        // Quote the value as a JS string literal so it cannot break out of the assignment
        String js = "window.appReferrer = " + JSONObject.quote(String.valueOf(value)) + ";";
        Log.d("test", "window.appReferrer: "+js);
        // Runs in the web view of the webController field, which must already be assigned.
        // valueCallback receives the script's result, and a null value becomes the string "null".
        webController.getWebView().evaluateJavascript(js, valueCallback);
    }

    public void addArticleClickEventCount(String sourceID, String contentType, String eventName, String deviceID, String speedvalue, String ssoID){
        // The request carries a fixed "2" and true alongside the caller's fields.
        ArticleClickEventRequest articleClickEventRequest = new ArticleClickEventRequest(
                contentType,
                "2",
                eventName,
                sourceID,
                true,
                deviceID,
                ssoID,
                speedvalue);
        // Runs on an io thread with up to three retries. Every outcome is only logged.
        ApiInterface.updateArticleApiCall(IUser.class).sendArticleClickEventCount(articleClickEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(
                        updateArticleClickEventCountResponse -> {
                            com.google.android.exoplayer2.util.Log.d("TAG", "sendArticleClickEventCount response" +
                                    updateArticleClickEventCountResponse.toString());
                        },
                        throwable -> {
                            com.google.android.exoplayer2.util.Log.d("TAG", "sendArticleClickEventCount throwable = " + throwable.getMessage());
                        },
                        () -> {
                            com.google.android.exoplayer2.util.Log.d("TAG", "sendArticleClickEventCount onComplete");
                        });
    }
    //endregion

    /***
     * 上傳頭像
     ***/
    public void uplpadAvatar(UploadAvatarRequestItem requestItem) {
        Logger.d("uplpadAvatar");

        // Logging the request JSON is guarded, so a serialization failure is only reported and the
        // upload still proceeds.
        try{
            Logger.json(mGson.toJson(requestItem));
        }catch (Exception e){
            FirebaseUtil.sendTabBar(e.getMessage());
            e.printStackTrace();
        }

        String token = CommonUtil.getToken();
        getCompositeDisposable().add(getDataManager().getApi()
                .avatarUpload(token, requestItem)
                .compose(getSchedulerProvider())
                .compose(getResponseTransformer2())
                .subscribe(response -> {
                    Logger.d(response.toString());
                    // The navigator always gets a callback: the returned URL on success, "" on
                    // failure.
                    getNavigator().uploadAvatar(response.getUrl());
                }, throwable -> {
                    throwable.printStackTrace();
                    Logger.d(throwable.getMessage());
                    getNavigator().uploadAvatar("");
                }));
    }

    public void uploadImage(File file) {
        Logger.d("uploadImage, file: " + file);
        // CompressUtil produces the file that is actually uploaded, not the caller's original.
        File uploadFile = CompressUtil.resizeImage(getDataManager().getContext(), file, 90, 2048, 2048);
        Logger.d("uploadImage, uploadFile: " + uploadFile);
        try {
            // Here the token is sent as "token=..." text, while the avatar upload passes the bare
            // token.
            String token = "token=" + CommonUtil.getToken();
            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", uploadFile.getName(), RequestBody.create(MediaType.parse("image/*"), uploadFile));

            getCompositeDisposable().add(getDataManager().getApi()
                            .uploadImage(token, fileBody)
                            .compose(getSchedulerProvider())
                            .subscribe(response -> {
                                Logger.d(response.toString());
                                getNavigator().uploadPersonalShareImage(response);
                            }, throwable -> {
                                throwable.printStackTrace();
                                Logger.d(throwable.getMessage());
                                // Failure is reported as null, so the navigator can tell it apart
                                // from a response.
                                getNavigator().uploadPersonalShareImage(null);
                            })
            );
        } catch (Exception e) {
            // An exception while building the request is only logged, and the navigator gets no
            // callback.
            Logger.d("uploadImage, Exception: " + e);
        }
    }

    public void uploadVideoToWegrow(WebController controller,String sFile) {
        // sFile becomes the argument of the page's sendUploadVideo function. Its return value is
        // only logged.
        controller.callJSFunction("sendUploadVideo", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.d("test", "onReceiveValue: "+s);
            }
        }, sFile);
    }

    public void addCalendarRemind(FragmentActivity activity, String jsonArg) {
        CalendarRemindGson gson = mGson.fromJson(jsonArg, CalendarRemindGson.class);
        getDataManager().getContext();
        // A zero end time falls back to the event time. For example, eventTime 1000 and endTime 0
        // store an event from 1000 to 1000.
        long endTime = gson.getEndTime() != 0 ? gson.getEndTime() : gson.getEventTime();
        gson.setEndTime(endTime);
        // The event description is the message, a newline and the URL. A toast confirms only after
        // the row is added.
        CalendarUtil.addCalendarEvent(activity, gson.getTitle(), gson.getMessage() + "\n" + gson.getUrl(), gson.getEventTime(), gson.getEndTime(), gson.getRemindMinutes(), new CalendarUtil.IOnCalendarEvent() {

            @Override
            public void onEventAdded(long rowid) {
                Toast.makeText(activity, activity.getString(R.string.add_event_success), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void removeCalendarRemind(FragmentActivity activity, String jsonArg) {
        // The end-time fallback passed below must match addCalendarRemind, or a reminder added
        // without an end time will not be found.
        CalendarRemindGson gson = mGson.fromJson(jsonArg, CalendarRemindGson.class);
        getDataManager().getContext();

        // Same end-time fallback as addCalendarRemind, so the stored record's key is found.
        CalendarUtil.removeCalendarEvent(activity, gson.getEventTime(), gson.getEndTime() != 0 ? gson.getEndTime() : gson.getEventTime(), new CalendarUtil.IOnCalendarEvent() {

            @Override
            public void onEventAdded(long rowid) {
                // Forwards to the interface's default implementation. Only deletion is logged
                // here.
                CalendarUtil.IOnCalendarEvent.super.onEventAdded(rowid);
            }

            @Override
            public void onEventDeleted(long rowid) {
                Logger.d("onEventDeleted success, rowid = " + rowid);
            }
        });
    }


    public void saveToAlbum(FragmentActivity activity,String url){
        // The download's outcome is shown to the user with a success or failure toast.
        DownloadUtil.downloadPhotoToGallery(activity, url, new DownloadUtil.IOnDownloadEvent() {
            @Override
            public void onDownloadSuccess() {
                Toast.makeText(activity, activity.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFail() {
                Toast.makeText(activity, activity.getString(R.string.save_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void updateGeoLocation(FragmentActivity activity, WebController controller){
        LocationManager.INSTANCE.getLocation(activity);
        // Latitude and longitude are read right after getLocation. If either is null, nothing is
        // sent to the page.
        Double lat = LocationManager.INSTANCE.getLat();
        Double lng = LocationManager.INSTANCE.getLng();
        if(lat != null && lng != null) {
            GeoLocationGson gson = new GeoLocationGson(lat, lng);
            // The page's updateLocation function receives the coordinates as JSON.
            controller.callJSFunction("updateLocation", null, mGson.toJson(gson));
        }
    }

    public void saveCurate(String url){
        // Stores the URL in preferences, overwriting any earlier one.
        MyApplication.prefUtil.setCurateUrl(url);
    }

    public boolean isPodcastUrl(String url){
        // find() searches anywhere in the URL, and the digits may be empty.
        // "/podcast/12/index.html?x=1" matches, while "/podcast/index.html" does not because it
        // lacks the second slash.
        String regex = "/podcast/[\\d]*/index.html";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(url);

        return m.find();
    }

    void sendCustomerSupportEmail(Activity activity, String sendTo, String subject, String htmlBody, String title){
        Intent intent = new Intent(Intent.ACTION_SENDTO );
        // Each part is passed through Uri.encode, so spaces, "&" or "?" in the subject or body
        // cannot break the mailto query.
        intent.setData(Uri.parse("mailto:" + Uri.encode(sendTo) + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(htmlBody)));
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, titled by the caller's
        // text.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    void setLaunchFromFdlStatus(boolean isLaunchFromFdl){
        // Persists the flag in preferences, where getLaunchFromFdlStatus reads it back.
        MyApplication.prefUtil.setLaunchFromFdlStatus(isLaunchFromFdl);
    }

    boolean getLaunchFromFdlStatus(){
        return MyApplication.prefUtil.getLaunchFromFdlStatus();
    }

    void setDeviceId(WebController controller,String data){
        // The given data is passed as the argument of the page's setDeviceId function, with no
        // result callback.
        controller.callJSFunction("setDeviceId", null, data);
    }
    void getAppTrackData(WebController controller, ValueCallback<String> callback){
        // The page function is called with no arguments, and the callback receives its return
        // value.
        controller.callJSFunction("getAppTrackData", callback);
    }
}
