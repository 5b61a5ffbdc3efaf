/*
 * Declares every handler that JSBridge forwards page calls to, one method per bridge entry point,
 * with the same parameters.
 */
package com.eltezo.businessweek.reader.data.model.bridge;

/**
 * Implementers are called on the WebView's bridge thread, not the UI thread. Only jsGetAPPVersion
 * returns a value to the page; every other method returns void. Some methods lack the js prefix
 * but are reached from the page in exactly the same way.
 */
public interface JSBridgeImpl {
    void jsSetActionBar(String actionBarHexJson);

    void jsSetReadMode(int mode);

    void jsLoginWithThirdParty(String name);

    void jsShareUrl(String shareUrl);

    void jsShare(String json);

    void jsBack();

    /**
     * Paired with jsBack(): the bridge chooses between them by whether the page passed an
     * argument.
     */
    void jsBack(String json);

    void jsSetNoInternet(String jsonStr);

    void jsSetLoading(String jsonStr);

    void jsSetLoginStatus(String data);

    /**
     * Runs while the calling script waits, and its return value becomes the script's result.
     */
    String jsGetAPPVersion();

    void jsStopTTS();

    void jsGoToGooglePlay();

    void jsGoToIndex(String jsonStr);

    void jsSetPreloadHtml(String postId);

    /**
     * Reached only through addPlayList, which is marked deprecated in JSBridge.
     */
    void jsAddPlayList(String jsonString);

    void jsSetUserPoint(String numberString);

    void jsRequestPermission(String permissionString);

    void jsGetBWUserInfo(String jsonString);

    void jsSetShareReadData(String jsonString);

    void jsOpenNewPage(String jsonString);

    void jsGetTaskInfo(String jsonString);

    void jsSendSupportMail(String jsonString);

    void jsSetPlayBarSize(boolean isMinimize);

    void jsClosePlayBar();

    void jsSetPlay();

    void jsGetPodcastInfo(String jsonString);

    /**
     * Reached from both the PlayPodcast and playPodcast bridge methods.
     */
    void jsPlayPodcast(String jsonString);

    void jsGoToInAppPurchase();

    void jsGoToSpecialSubscription();

    void jsShowPdf(String filename);

    void jsBrowserOpen(String url);

    void jsWeGrowShare(String loginWithThirdPartyShare);

    void jsGoToCoinIAP();

    void jsEditUserPhoto();

    void jsGetOriginPhoto();

    void jsShareRedEnvelope(String shareData);

    void shareRedEnvelopeWithoutFDL(String shareData);

    void shareRedEnvelopeForBrowse(String shareData);

    void jsAddCalendarRemind(String calendarJsonString);

    void jsRemoveCalendarRemind(String calendardId);

    void jsSaveToAlbum(String imageUrl);

    void jsGetGeoLocation();

    void jsOpenAppAR();

    void jsGetOriginPhotoWithThumbnail();

    void jsOpenAppARV2(String event, String object);

    void jsOpenAppQRCode(String params);

    void jsGetDeviceId();

    void doReload();

    void jsGetArticlePlayerStatus();

    void gotoTabAndPage(String data);

    void clearBadge(String tabBarId);

    void goToInAppPurchaseWithDiscount(String jsonString);

    void goToInAppTaskWallPurchase();

    void shareFB(String url);

    void getNotificationStatus();

    void setNotificationDialog();

    void checkToken();

    void saveToken(String url);

    void jsGetUploadVideo(String s);

    void jsSetArticlePlayer(String s);

    void jsSetCookies(String key, String value);

    void jsGetCookies(String key);

    void jsClearCookies(String key);

    void jsGetForceUpdate();
}
