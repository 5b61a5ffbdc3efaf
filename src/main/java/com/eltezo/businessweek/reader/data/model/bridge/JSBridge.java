/*
 * Exposes a fixed set of Java methods to the script running in a WebView page and forwards each
 * call unchanged to one JSBridgeImpl callback held in a field. Control always runs one way: the
 * page calls a bridge method, and the bridge calls the matching callback method with the same
 * arguments. The bridge adds no checks or state of its own, apart from two debug log lines. The
 * WebView runs these methods on one of its own background threads rather than the UI thread, so
 * every callback method is entered off the main thread.
 */
package com.eltezo.businessweek.reader.data.model.bridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JSBridge {
    /**
     * Every method reads this field without a null check, so it must be non-null before the page
     * makes its first call. Because the field is public, reassigning it redirects all later calls
     * to the new callback.
     */
    public JSBridgeImpl mJSBridgeCallback;

    /**
     * The callback is stored as given; nothing here registers the bridge with a WebView.
     */
    public JSBridge(JSBridgeImpl callback) {
        mJSBridgeCallback = callback;
    }

    @JavascriptInterface
    public void setActionBar(String actionBarHexJson) {
        mJSBridgeCallback.jsSetActionBar(actionBarHexJson);
    }

    @JavascriptInterface
    public void setReadMode(int mode) {
        mJSBridgeCallback.jsSetReadMode(mode);
    }

    @JavascriptInterface
    public void loginWithThirdParty(String name) {
        mJSBridgeCallback.jsLoginWithThirdParty(name);
    }

    @JavascriptInterface
    public void shareUrl(String shareUrl) {
        mJSBridgeCallback.jsShareUrl(shareUrl);
    }

    @JavascriptInterface
    public void share(String json) {
        mJSBridgeCallback.jsShare(json);
    }

    /**
     * Overloaded with back(String): the no-argument form reaches jsBack() and the one-argument
     * form reaches jsBack(String).
     */
    @JavascriptInterface
    public void back() {
        mJSBridgeCallback.jsBack();
    }

    @JavascriptInterface
    public void back(String json) {
        mJSBridgeCallback.jsBack(json);
    }

    @JavascriptInterface
    public void setNoInternet(String json) {
        mJSBridgeCallback.jsSetNoInternet(json);
    }

    @JavascriptInterface
    public void setLoading(String jsonData) {
        mJSBridgeCallback.jsSetLoading(jsonData);
    }

    @JavascriptInterface
    public void setLoginStatus(String hex) {
        mJSBridgeCallback.jsSetLoginStatus(hex);
    }

    /**
     * The only bridge method that returns a value. The script waits for jsGetAPPVersion to finish
     * and receives its string as the result of the call.
     */
    @JavascriptInterface
    public String getAPPVersion() {
        return mJSBridgeCallback.jsGetAPPVersion();
    }

    @JavascriptInterface
    public void stopTTS() {
        mJSBridgeCallback.jsStopTTS();
    }

    @JavascriptInterface
    public void goToGooglePlay() {
        mJSBridgeCallback.jsGoToGooglePlay();
    }

    @JavascriptInterface
    public void goToIndex(String json) {
        mJSBridgeCallback.jsGoToIndex(json);
    }

    @JavascriptInterface
    public void setPreloadHtml(String postId) {
        mJSBridgeCallback.jsSetPreloadHtml(postId);
    }

    /**
     * Marked deprecated but still annotated, so the page can keep calling it; the deprecation only
     * warns Java callers.
     */
    @Deprecated
    @JavascriptInterface
    public void addPlayList(String jsonString) {
        mJSBridgeCallback.jsAddPlayList(jsonString);
    }

    @JavascriptInterface
    public void setUserPoint(String numberString) {
        mJSBridgeCallback.jsSetUserPoint(numberString);
    }

    @JavascriptInterface
    public void requestPermission(String permissionString) {
        mJSBridgeCallback.jsRequestPermission(permissionString);
    }

    @JavascriptInterface
    public void getBWUserInfo(String jsonString) {
        mJSBridgeCallback.jsGetBWUserInfo(jsonString);
    }

    @JavascriptInterface
    public void setShareReadData(String jsonString) {
        mJSBridgeCallback.jsSetShareReadData(jsonString);
    }

    @JavascriptInterface
    public void openNewPage(String jsonString) {
        mJSBridgeCallback.jsOpenNewPage(jsonString);
    }

    @JavascriptInterface
    public void getTaskInfo(String jsonString) {
        mJSBridgeCallback.jsGetTaskInfo(jsonString);
    }

    @JavascriptInterface
    public void sendSupportMail(String jsonString) {
        mJSBridgeCallback.jsSendSupportMail(jsonString);
    }

    /**
     * The page's boolean argument arrives as a Java boolean and is passed straight through as the
     * minimise flag.
     */
    @JavascriptInterface
    public void setPlayBarSize(boolean isMinimize) {
        mJSBridgeCallback.jsSetPlayBarSize(isMinimize);
    }

    /**
     * Like addPlayList, still callable from the page despite being deprecated.
     */
    @Deprecated
    @JavascriptInterface
    public void closePlayBar() {
        mJSBridgeCallback.jsClosePlayBar();
    }

    @Deprecated
    @JavascriptInterface
    public void setPlay() {
        mJSBridgeCallback.jsSetPlay();
    }

    /**
     * Bridge method names are case-sensitive, so the page must call this and PlayPodcast with the
     * capital first letter.
     */
    @JavascriptInterface
    public void GetPodcastInfo(String jsonString) {
        mJSBridgeCallback.jsGetPodcastInfo(jsonString);
    }

    /**
     * PlayPodcast and the lower-case playPodcast further down both forward to jsPlayPodcast, so
     * either spelling from the page reaches the same handler.
     */
    @JavascriptInterface
    public void PlayPodcast(String jsonString) {
        mJSBridgeCallback.jsPlayPodcast(jsonString);
    }

    @JavascriptInterface
    public void goToInAppPurchase() {
        mJSBridgeCallback.jsGoToInAppPurchase();
    }

    /**
     * Forwards to a callback method without the js prefix; the same holds for the task-wall
     * purchase and the two red-envelope share variants below.
     */
    @JavascriptInterface
    public void goToInAppPurchaseWithDiscount(String jsonString) {
        mJSBridgeCallback.goToInAppPurchaseWithDiscount(jsonString);
    }

    @JavascriptInterface
    public void goToInAppTaskWallPurchase() {
        mJSBridgeCallback.goToInAppTaskWallPurchase();
    }

    @JavascriptInterface
    public void goToSpecialSubscription() {
        mJSBridgeCallback.jsGoToSpecialSubscription();
    }

    @JavascriptInterface
    public void showPDF(String filename) {
        mJSBridgeCallback.jsShowPdf(filename);
    }

    @JavascriptInterface
    public void browserOpen(String url) {
        mJSBridgeCallback.jsBrowserOpen(url);
    }

    @JavascriptInterface
    public void playPodcast(String jsonString) {
        mJSBridgeCallback.jsPlayPodcast(jsonString);
    }

    @JavascriptInterface
    public void weGrowShare(String loginWithThirdPartyShare) {
        mJSBridgeCallback.jsWeGrowShare(loginWithThirdPartyShare);
    }

    @JavascriptInterface
    public void goToCoinIAP() {
        mJSBridgeCallback.jsGoToCoinIAP();
    }

    @JavascriptInterface
    public void editUserPhoto() {
        mJSBridgeCallback.jsEditUserPhoto();
    }

    @JavascriptInterface
    public void getOriginPhoto() {
        mJSBridgeCallback.jsGetOriginPhoto();
    }

    @JavascriptInterface
    public void shareRedEnvelope(String shareData) {
        mJSBridgeCallback.jsShareRedEnvelope(shareData);
    }

    @JavascriptInterface
    public void shareRedEnvelopeWithoutFDL(String shareData) {
        mJSBridgeCallback.shareRedEnvelopeWithoutFDL(shareData);
    }

    @JavascriptInterface
    public void shareRedEnvelopeForBrowse(String shareData) {
        mJSBridgeCallback.shareRedEnvelopeForBrowse(shareData);
    }

    @JavascriptInterface
    public void addCalendarRemind(String calendarJsonString) {
        mJSBridgeCallback.jsAddCalendarRemind(calendarJsonString);
    }

    @JavascriptInterface
    public void removeCalendarRemind(String calendardId) {
        mJSBridgeCallback.jsRemoveCalendarRemind(calendardId);
    }

    @JavascriptInterface
    public void saveToAlbum(String imageUrl) {
        mJSBridgeCallback.jsSaveToAlbum(imageUrl);
    }

    @JavascriptInterface
    public void getGeoLocation() {
        mJSBridgeCallback.jsGetGeoLocation();
    }

    @JavascriptInterface
    public void openAppAR() {
        mJSBridgeCallback.jsOpenAppAR();
    }

    @JavascriptInterface
    public void getOriginPhotoWithThumbnail() {
        mJSBridgeCallback.jsGetOriginPhotoWithThumbnail();
    }

    /**
     * Takes two strings, and both are forwarded in the same order to jsOpenAppARV2.
     */
    @JavascriptInterface
    public void openAppARV2(String event, String object) {
        mJSBridgeCallback.jsOpenAppARV2(event, object);
    }

    @JavascriptInterface
    public void openAppQRCode(String params) {
        mJSBridgeCallback.jsOpenAppQRCode(params);
    }

    /**
     * Returns nothing to the page, even though its name starts with get.
     */
    @JavascriptInterface
    public void getDeviceId() {
        mJSBridgeCallback.jsGetDeviceId();
    }

    @JavascriptInterface
    public void doReload() {
        mJSBridgeCallback.doReload();
    }

    @JavascriptInterface
    public void gotoTabAndPage(String data) {
        mJSBridgeCallback.gotoTabAndPage(data);
    }

    @JavascriptInterface
    public void clearBadge(String tabBarId) {
        mJSBridgeCallback.clearBadge(tabBarId);
    }

    @JavascriptInterface
    public void shareFB(String url) {
        mJSBridgeCallback.shareFB(url);
    }


/************************************* Push *************************************************/

    @JavascriptInterface
    public void getNotificationStatus() {
        mJSBridgeCallback.getNotificationStatus();
    }

    @JavascriptInterface
    public void setNotificationDialog() {
        mJSBridgeCallback.setNotificationDialog();
    }


/************************************* Token *************************************************/

    @JavascriptInterface
    public void saveToken(String url) {
        mJSBridgeCallback.saveToken(url);
    }

    @JavascriptInterface
    public void checkToken() {
        mJSBridgeCallback.checkToken();
    }

    /**
     * Writes the whole payload to logcat at debug level under the tag "TAG" before forwarding it,
     * so the full string appears in device logs.
     */
    @JavascriptInterface
    public void getUploadVideo(String s) {
        Log.d("TAG", "getUploadVideo: " + s);
        mJSBridgeCallback.jsGetUploadVideo(s);
    }


/************************************* Audio Player *************************************************/
    @JavascriptInterface
    public void setArticlePlayer(String s) {
        // Logs the payload the same way as getUploadVideo before forwarding it.
        Log.d("TAG", "setArticlePlayer: " + s);
        mJSBridgeCallback.jsSetArticlePlayer(s);
    }

    @JavascriptInterface
    public void getArticlePlayerStatus() {
        mJSBridgeCallback.jsGetArticlePlayerStatus();
    }

    /**
     * Takes a key and a value, while getCookies and clearCookies below take only the key.
     */
    @JavascriptInterface
    public void setCookies(String key, String value) {
        mJSBridgeCallback.jsSetCookies(key, value);

    }

    /**
     * Void, so no cookie value goes back to the script as the result of this call.
     */
    @JavascriptInterface
    public void getCookies(String key) {
        mJSBridgeCallback.jsGetCookies(key);

    }

    @JavascriptInterface
    public void clearCookies(String key) {
        mJSBridgeCallback.jsClearCookies(key);

    }

    @JavascriptInterface
    public void getForceUpdate() {
        mJSBridgeCallback.jsGetForceUpdate();

    }


}
