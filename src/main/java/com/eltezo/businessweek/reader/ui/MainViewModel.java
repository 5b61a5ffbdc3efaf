/*
 * Backs the main screen. On construction it reports device details and the device id, and it
 * fetches a whitelist through the DataManager API. It then offers the activity permission,
 * preference, campaign, badge and listening-statistics calls. Calls started through
 * getDataManager() use the base class's scheduler and are held in its composite disposable. Badge
 * and article-count calls use ApiInterface's static builders with explicit io and main-thread
 * schedulers. Badge data moves in two steps: getBadgeInfo stores the raw array and flags
 * isGetBadge, and setBadgeInfo splits a list into five per-tab LiveData.
 */
package com.eltezo.businessweek.reader.ui;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.eltezo.businessweek.reader.connect.api.ApiInterface;
import com.eltezo.businessweek.reader.connect.api.IUser;
import com.eltezo.businessweek.reader.data.DataManager;
import com.eltezo.businessweek.reader.data.model.api.DeviceInfoRequest;
import com.eltezo.businessweek.reader.data.model.api.RecordRequest;
import com.eltezo.businessweek.reader.data.model.other.Campaign;
import com.eltezo.businessweek.reader.data.network.ConnectionLiveData;
import com.eltezo.businessweek.reader.data.network.UserNotification;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.base.BaseViewModel;
import com.eltezo.businessweek.reader.other.uuid.DeviceUUID2;
import com.eltezo.businessweek.reader.other.uuid.TaskRunner;
import com.eltezo.businessweek.reader.service.ArticleClickEventRequest;
import com.eltezo.businessweek.reader.service.ArticleTTSListenRequest;
import com.eltezo.businessweek.reader.service.AudioPlayerHelper;
import com.eltezo.businessweek.reader.service.VoiceType;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainViewModel extends BaseViewModel<MainNavigator> {
    /**
     * Used only by updateADID to run DeviceUUID2 as an asynchronous task.
     */
    private TaskRunner taskRunner = new TaskRunner();
    /**
     * Posted true when a badge request ends, by completion or by error, so observers learn that it
     * finished; this class never posts false.
     */
    MutableLiveData<Boolean> isGetBadge = new MutableLiveData<>();
    /**
     * Holds the last successful badge response; it is null until one arrives and is left unchanged
     * when a request fails.
     */
    public  UserNotification[] badgeInfoList = null;


    private ConnectionLiveData connectionLiveData;

    public MainViewModel(DataManager dataManager) {
        super(dataManager);
        // These requests start as soon as the view model is built, before a navigator can be
        // attached, and they run concurrently with no fixed completion order.
        sendDeviceInfoToServer();
        sendDeviceIdToServer();
        fetchWhiteList();
    }

    void checkPermission() {
        // The dialog shows only while the stored flag is false, and savePermissionAccess sets it
        // true, so acceptance is remembered across launches.
        if (!MyApplication.prefUtil.getPermissionAccess())
            getNavigator().showPermissionDialog();
    }

    void savePermissionAccess() {
        // The flag is written before the request, so a failed upload still keeps the dialog from
        // showing again; the failure is only logged.
        MyApplication.prefUtil.setPermissionAccess(true);
        getCompositeDisposable().add(
                getDataManager().getApi()
                        .sendPermissionAccess(new RecordRequest(getUUID()))
                        .compose(getSchedulerProvider())
                        .compose(getResponseTransformer())
                        .subscribe(response -> Logger.w("savePermissionAccess success"),
                                e -> Logger.w("savePermissionAccess error")
                        ));
    }

    private void sendDeviceInfoToServer() {
        String deviceName = CommonUtil.getDeviceName();
        String androidVersion = CommonUtil.getAndroidVersion();
        // The FCM token is read from preferences at construction, so a token saved later by
        // saveFCMToken is not part of this report.
        DeviceInfoRequest request = new DeviceInfoRequest(
                getUUID(),
                deviceName,
                androidVersion,
                MyApplication.prefUtil.getFcmToken());
        Log.d("test", "request: " + request);

        getCompositeDisposable().add(
                getDataManager().getApi()
                        .sendDeviceInfo(request)
                        .compose(getSchedulerProvider())
                        .compose(getResponseTransformer())
                        .subscribe(response -> {
                                    Log.d("test", "response: " + response);
                                    Logger.d("send device information success.");
                                },
                                e -> {
                                    Log.d("test", "error: " + e);
                                    Logger.w("send device information error. :%s", e.getMessage());
                                }));
    }

    private void sendDeviceIdToServer() {
        getCompositeDisposable().add(
                getDataManager().getApi()
                        .sendDeviceId(getUUID())
                        .compose(getSchedulerProvider())
                        .compose(getResponseTransformer())
                        .subscribe(response -> {
                                },
                                e -> Logger.w("sendDeviceIdToServer :%s", e.getMessage())));
    }

    private void fetchWhiteList() {
        // Unlike the other calls, this skips getResponseTransformer and stores the response's
        // whiteList field directly; on error the previously saved whitelist stays.
        getCompositeDisposable().add(
                getDataManager().getApi()
                        .getWhiteList("https://static.newsreader.example/res/config/white_list.json")
                        .compose(getSchedulerProvider())
                        .subscribe(response -> MyApplication.prefUtil.setWhiteList(response.whiteList),
                                e -> Logger.w("fetchWhiteList :%s", e.getMessage())));
    }

    void saveCurate(String url) {
        MyApplication.prefUtil.setCurateUrl(url);
    }

    void updateADID(Context context) {
        // The completion callback is empty, so nothing in this view model reacts to the task's
        // result.
        taskRunner.executeAsync(new DeviceUUID2(context), (data) -> {
        });
    }

    void saveFCMToken(String token) {
        com.google.android.exoplayer2.util.Log.e("TAG", "FCMToken = " + token);
        // Writes only when the token differs from the stored one, so a repeated delivery of the
        // same token causes no preference write.
        if (!token.equals(MyApplication.prefUtil.getFcmToken()))
            MyApplication.prefUtil.setFcmToken(token);
    }

    void setLaunchFromFdlStatus(boolean status) {
        MyApplication.prefUtil.setLaunchFromFdlStatus(status);
    }

    void setFdlUtmParams(String utmParams) {
        MyApplication.prefUtil.setFdlUtmParams(utmParams);
    }

    /**
     * Keeps a JSON list of campaigns in preferences and adds aid only if no entry already has it.
     */
    void saveCampaign(String aid) {
        Type type = new TypeToken<List<Campaign>>() {
        }.getType();
        Gson gson = new Gson();
        List<Campaign> list = gson.fromJson(MyApplication.prefUtil.getCampaign(), type);
        boolean check = false;
        // An absent stored value makes Gson return null, and an empty list is treated the same
        // way; either starts a fresh one-element list.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add(new Campaign(aid));
            MyApplication.prefUtil.setCampaign(new Gson().toJson(list));
            return;
        } else {
            // Example: with [A] stored, saveCampaign("B") appends to give [A, B];
            // saveCampaign("A") finds the match, breaks, and rewrites [A] with no duplicate.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAid().equals(aid)) {
                    list.get(i).setAid(aid);
                    check = true;
                    break;
                }
            }
            if (!check) {
                list.add(new Campaign(aid));
            }
        }
        MyApplication.prefUtil.setCampaign(new Gson().toJson(list));
    }
    /**
     * There is one LiveData per bottom tab 0 to 4, and only setBadgeInfo fills them.
     */
    public MutableLiveData<ArrayList<UserNotification>> tab0List = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UserNotification>> tab1List = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UserNotification>> tab2List = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UserNotification>> tab3List = new MutableLiveData<>();
    public MutableLiveData<ArrayList<UserNotification>> tab4List = new MutableLiveData<>();

    /**
     * Holds the latest badge subscription so a new getBadgeInfo call or disableBadgeInfo can stop
     * it; it is null before the first call.
     */
    Disposable disposable;
    void getBadgeInfo(String aid){
         // CompositeDisposable.remove also disposes the earlier request, so only the latest call
         // can write badgeInfoList.
         if (disposable != null) getCompositeDisposable().remove(disposable);
         disposable = ApiInterface.createRedPointApiCall(IUser.class)
                .getBadgeInfo(aid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(response -> {
                            com.google.android.exoplayer2.util.Log.e("TAG", "getBadgeInfo response");
                            badgeInfoList = response.getResult();
                            com.google.android.exoplayer2.util.Log.e("TAG", "badgeInfoList = " + String.valueOf(new ArrayList<>(Arrays.asList(badgeInfoList))));
                        },
                        throwable -> {
                            com.google.android.exoplayer2.util.Log.e("TAG", "getBadgeInfo throwable = " + throwable.getMessage());
                            // Posting on error as well as on completion lets observers go on with
                            // whatever badgeInfoList held before.
                            isGetBadge.postValue(true);
                        },
                        () -> {
                            com.google.android.exoplayer2.util.Log.e("TAG", "getBadgeInfo onComplete");
                            isGetBadge.postValue(true);
                        });
         getCompositeDisposable().add(disposable);
    }

    void disableBadgeInfo(){
        // Cancels the most recent badge request but leaves it in the composite; getBadgeInfo must
        // have run first, because the field starts null.
        disposable.dispose();
    }

    // Groups the badges by tab page (0-4) and publishes a fresh list for each tab.
    void setBadgeInfo(ArrayList<UserNotification> badges){
        com.google.android.exoplayer2.util.Log.e("TAG", "setBadgeInfo -> " + badges);
        ArrayList<UserNotification> tab0Badges = new ArrayList<>();
        ArrayList<UserNotification> tab1Badges = new ArrayList<>();
        ArrayList<UserNotification> tab2Badges = new ArrayList<>();
        ArrayList<UserNotification> tab3Badges = new ArrayList<>();
        ArrayList<UserNotification> tab4Badges = new ArrayList<>();

        for (UserNotification badge : badges) {
            // A badge with a null tab page, or a page outside 0 to 4, matches no case and is
            // dropped.
            if(badge.getTabPage() != null) {
                switch (badge.getTabPage()) {
                    case 0:
                        tab0Badges = updateBadgeList(tab0Badges, badge);
                        break;
                    case 1:
                        tab1Badges = updateBadgeList(tab1Badges, badge);
                        break;
                    case 2:
                        tab2Badges = updateBadgeList(tab2Badges, badge);
                        break;
                    case 3:
                        tab3Badges = updateBadgeList(tab3Badges, badge);
                        break;
                    case 4:
                        tab4Badges = updateBadgeList(tab4Badges, badge);
                        break;
                }
            }
        }
        // Every tab is posted, even with an empty list, so a tab whose badges have all gone is
        // cleared; postValue delivers later on the main thread.
        tab0List.postValue(tab0Badges);
        tab1List.postValue(tab1Badges);
        tab2List.postValue(tab2Badges);
        tab3List.postValue(tab3Badges);
        tab4List.postValue(tab4Badges);
    }

    /**
     * Returns a copy with the badge appended and leaves the given list untouched, which is why
     * setBadgeInfo reassigns the result on each call.
     */
    public ArrayList<UserNotification> updateBadgeList(ArrayList<UserNotification> tabLists, UserNotification badge){
        ArrayList<UserNotification> badgeList = new ArrayList<>(tabLists);
        badgeList.add(badge);

        return badgeList;
    }

    /**
     * Sends one listen record with a fixed "2" field; the subscription is not added to the
     * composite disposable, and outcomes are only written to the debug log.
     */
    public void addArticleCount(String articleId, String articleType, VoiceType articleVoice, String deviceID, String ssoID, String actionType, String progress, String sessionID) {
        ArticleTTSListenRequest listenRequest = new ArticleTTSListenRequest(
                articleType,
                "2",
                articleId,
                articleVoice.name().toLowerCase(),
                deviceID,
                ssoID,
                actionType,
                progress,
                sessionID);
        AudioPlayerHelper.showDebugLog("addArticleCount request" + listenRequest.toString());
        ApiInterface.updateArticleApiCall(IUser.class)
                .sendArticleVoiceCount(listenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(response -> AudioPlayerHelper.showDebugLog("addArticleCount response" + response.toString()),
                        throwable -> AudioPlayerHelper.showDebugLog("addArticleCount throwable" + throwable.getMessage()),
                        () -> AudioPlayerHelper.showDebugLog("addArticleCount onComplete")
                );

    }

    /**
     * Follows the same pattern as addArticleCount, with a fixed true flag and at most four
     * attempts through retry(3).
     */
    public void addArticleClickEventCount(String sourceID, String contentType, String eventName, String deviceID, String ssoID, String speedValue){
        ArticleClickEventRequest eventRequest = new ArticleClickEventRequest(
                contentType,
                "2",
                eventName,
                sourceID,
                true,
                deviceID,
                ssoID,
                speedValue);
        AudioPlayerHelper.showDebugLog("addArticleClickEventCount request" + eventRequest.toString());
        ApiInterface.updateArticleApiCall(IUser.class)
                .sendArticleClickEventCount(eventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(response -> AudioPlayerHelper.showDebugLog("addArticleClickEventCount response" + response.toString()),
                        throwable -> AudioPlayerHelper.showDebugLog("addArticleClickEventCount throwable = " + throwable.getMessage()),
                        () -> AudioPlayerHelper.showDebugLog("addArticleClickEventCount onComplete")
                );

    }

    public ConnectionLiveData checkConnection(Context context) {
        // Each call replaces the stored instance, and observers of an earlier returned
        // ConnectionLiveData keep that older object.
        connectionLiveData = new ConnectionLiveData(context);
        return connectionLiveData;
    }
}
