/*
 * Runs a podcast player that pairs a web page, shown in a WebView, with a native ExoMediaPlayer
 * bar. The bar is either full size, showing the page, or a 70dp strip at the bottom with title,
 * image, seek bar and play and close buttons. The page reports episodes and play presses through
 * the JavaScript bridge into setPlayData and pressWebPlayIcon. Those build the player and start
 * it, and the native side reports state back by calling the page's changePlayButton. One shared
 * instance comes from getInstance and needs init before any other call, because every path uses
 * the binding, view model and WebController that init creates.
 */
package com.eltezo.businessweek.reader.other.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.api.PodcastHistoryRequest;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridgeImpl;
import com.eltezo.businessweek.reader.data.model.other.ChangePlayButton;
import com.eltezo.businessweek.reader.data.model.other.PlayerBarInfo;
import com.eltezo.businessweek.reader.databinding.IncludePlayBarBinding;
import com.eltezo.businessweek.reader.newarch.utils.ext.ImageExtKt;
import com.eltezo.businessweek.reader.other.ExoMediaPlayer;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.WebController;
import com.eltezo.businessweek.reader.ui.web.PlayBarViewModel;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.eltezo.businessweek.reader.utils.HtmlUtil;
import com.eltezo.businessweek.reader.utils.MeasureUtil;
import com.common.updatelibrary.CustomUpdateManager;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the WebView client listener, the click and seek bar listener, the ExoPlayer event
 * listener and the JavaScript bridge target, so all page, player and UI events meet in one object.
 */
public class PlayBarController implements
        WebController.OnWebClientListener,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        Player.Listener,
        JSBridgeImpl {

    /**
     * Host activity set by init; used to post bridge work to the UI thread, start intents, load
     * drawables and scope the view model.
     */
    private FragmentActivity activity;
    private IncludePlayBarBinding binding;
    private PlayBarViewModel viewModel;
    private ExoMediaPlayer mPlayer;
    /**
     * Episode the native player is built from; waitingForNextPlayData holds an episode the page
     * reported while another was current, and it is promoted on the next web play press.
     */
    private PlayerBarInfo currentPlayData;
    private PlayerBarInfo waitingForNextPlayData;
    private OnPlayBarListener listener;
    /**
     * State codes sent to the page inside ChangePlayButton; setMediaPause and closeMediaPlayer
     * send the literal 2 and setMediaPlay the literal 1, which equal these.
     */
    private final int PLAY = 1;
    private final int PAUSE = 2;
    /**
     * True while the bar fills its parent, false while it is the bottom strip.
     */
    private boolean isMaximize = false;
    /**
     * Set once jsSetActionBar has forwarded the action bar to the listener, so later calls don't
     * forward again until jsClosePlayBar or resetPodcast clears it.
     */
    private boolean isLock = false;
    private WebController controller;
    /**
     * Holds the "url" parameter value of the last loaded page, used to skip reloading the same
     * page and to ignore load errors from subresources.
     */
    private String currentUrl = "";
    private String actionBarJson = "";
    /**
     * Drives the progress polling; a Handler built with no argument is bound to the Looper of the
     * thread that constructs the instance.
     */
    private Handler mUpdateHandler = new Handler();
    /**
     * Wall-clock milliseconds when playback last started; sendEventToServer turns it into seconds
     * listened.
     */
    private long playStartTime;
    /**
     * Set by a web play press so that the jsGetPodcastInfo call that follows it is ignored once.
     */
    private boolean isWebPlayIconClicked = false;
    /**
     * True once playback has started or a minimized page was loaded; cleared when the episode ends
     * or the player is closed.
     */
    private boolean isPlayerBarLaunched = false;
    /**
     * Kept as a field so initPlayBar can remove this exact observer before adding it again, which
     * keeps one observer after repeated rebuilds.
     */
    private final Observer<Integer> imageObserver = integer -> ImageExtKt.loadRes(binding.errorImage, activity, integer);

    private static PlayBarController playerBarInstance;

    public PlayBarController() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Loading state goes both to the view model and straight to the spinner view.
        viewModel.setLoading(true);
        binding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Each navigation is loaded again through the controller with the stored uuid, so links
        // open inside this WebView.
        controller.loadUrl(request.getUrl().toString(), MyApplication.prefUtil.getUuid());
    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
        controller.loadUrl(url, MyApplication.prefUtil.getUuid());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        viewModel.setLoading(false);
        binding.loading.setVisibility(View.GONE);
        // Page scripts may not be ready at once, so the play icon state is pushed after a delay.
        setWebPlayIconStatus();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // currentUrl holds the page's "url" parameter, so only a request whose full URL equals it
        // counts as the main page; other failed requests are ignored.
        if (request.getUrl().toString().equals(currentUrl)) {
            viewModel.setLoading(false);
            binding.loading.setVisibility(View.GONE);
            viewModel.setErrorStatus(currentUrl, request.getUrl().toString(), error.getDescription().toString());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (CommonUtil.isEquals(request.getUrl().toString(), currentUrl)) {//只有目前頁面的錯誤才顯示錯誤頁
            // Any status of 400 or more on the main page shows the error view, with an empty
            // description.
            if (errorResponse.getStatusCode() >= 400) {
                viewModel.setErrorStatus(currentUrl, request.getUrl().toString(), "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Analytics is sent first because closePlayBar releases mPlayer, and the report
                // reads duration and position from it.
                sendUleApiPodcastClose();
                closePlayBar();
                break;
            case R.id.play:
                switchMediaPlayPause();
                // Reported after the toggle, so the play or pause event is chosen from the state
                // read after switching.
                sendUleApiPodcastPlayPause();
                break;
            case R.id.player_bar_layout:
                // A tap on the bottom strip restores the full-size page.
                setPlayBarFullScreen(true, true);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mPlayer != null) {
            // Seeks only when the user lets go; the bar's max is the duration in milliseconds, so
            // progress is a position in milliseconds.
            mPlayer.seekTo(seekBar.getProgress());
            sendUleApiPodcastSeek();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                // Sets the seek bar range to the duration in milliseconds, cast to int.
                binding.progressBar.setMax((int) mPlayer.getDuration());
                break;
            case Player.STATE_ENDED:
                // On end, polling stops, the bar rewinds to zero and launched is cleared so the
                // next play rebuilds the player.
                removeCallbacks();
                binding.progressBar.setProgress(0);
                isPlayerBarLaunched = false;
                setPlayerIcon(R.drawable.ic_play_black_normal);
                isWebPlayIconClicked = false;
                controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(currentPlayData.getUrl(), PAUSE)));
                sendUleApiPodcastFinish();
                // Only episodes with a non-empty activity id close the bar when they end; others
                // stay on screen paused at zero.
                if(checkIsActivity()){
                    closePlayBar();
                }
                break;
        }
    }

    @Override
    public void jsSetActionBar(String json) {
        Logger.d("JSBridge PlayBarController jsSetActionBar json=" + json);
        // Bridge calls arrive off the UI thread, so all view work is posted to it.
        activity.runOnUiThread(() -> {
            actionBarJson = json;
            // Forwards the action bar only when it passes CommonUtil.checkToPass, the bar is
            // maximized and no earlier forward has locked it.
            if (listener != null && CommonUtil.checkToPass(actionBarJson) && isMaximize && !isLock) {
                Logger.d("JSBridge PlayBarController jsSetActionBar listener != null && CommonUtil.checkToPass(actionBarJson) && isMaximize && !isLock");
                listener.setMaximize(actionBarJson);
                isLock = true;
            }
        });

    }

    @Override
    public void jsSetReadMode(int mode) {
        // Bridge calls this controller doesn't act on only log their arguments.
        Logger.d("JSBridge PlayBarController jsSetReadMode mode=" +mode);
    }

    @Override
    public void jsLoginWithThirdParty(String data) {
        Logger.d("JSBridge PlayBarController jsLoginWithThirdParty data=" +data);
    }

    @Override
    public void jsShareUrl(String json) {
        Logger.d("JSBridge PlayBarController jsShareUrl json=" + json);
        activity.runOnUiThread(() -> {
            if (listener != null) {
                // Both share entry points forward the raw JSON to the listener.
                listener.podcastShare(json);
            }
        });
    }

    @Override
    public void jsShare(String json) {
        Logger.d("JSBridge PlayBarController jsShare json=" + json);
        activity.runOnUiThread(() -> {
            if (listener != null) {
                listener.podcastShare(json);
            }
        });
    }

    @Override
    public void jsBack() {
        Logger.d("JSBridge PlayBarController jsBack");
    }

    @Override
    public void jsBack(String json) {
        Logger.d("JSBridge PlayBarController jsBack json=" + json);
        // Returns the page's JSON to the caller as the "data" extra with RESULT_OK, then finishes
        // the host activity.
        Intent intent = new Intent();
        intent.putExtra("data", json);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void jsSetNoInternet(String url) {
        Logger.d("JSBridge PlayBarController jsSetNoInternet url=" + url);
    }

    @Override
    public void jsSetLoading(String json) {
        Logger.d("JSBridge PlayBarController jsSetLoading json=" + json);
    }

    public void goToInAppPurchaseWithDiscount(String json) {
    }

    public void goToInAppTaskWallPurchase() {
    }

    @Override
    public void jsSetLoginStatus(String json) {
        Logger.d("JSBridge PlayBarController jsSetLoginStatus json=" + json);
    }

    @Override
    public String jsGetAPPVersion() {
        Logger.d("JSBridge PlayBarController jsGetAPPVersion");
        // Answers the page synchronously with the app version name.
        return CommonUtil.getAPPVersionName(activity);
    }

    @Override
    public void jsStopTTS() {
        Logger.d("JSBridge PlayBarController jsStopTTS");
    }

    @Override
    public void jsGoToGooglePlay() {
        Logger.d("JSBridge PlayBarController jsGoToGooglePlay");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Tries the store app first; if nothing handles that, falls back to the web listing,
            // and if neither resolves nothing is started.
            intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        } catch (ActivityNotFoundException anfe) {
            Log.e(getClass().getSimpleName(), "GoogleMarket Intent not found");
        }
    }

    @Override
    public void getNotificationStatus() {
        Logger.d("JSBridge getNotificationStatus");
    }

    @Override
    public void doReload() {
        Logger.d("JSBridge Web reload");
    }

    @Override
    public void gotoTabAndPage(String json) {
        Logger.d("JSBridge gotoTabAndPage");
    }

    @Override
    public void clearBadge(String json) {
        Logger.d("JSBridge clearBadge");
    }

    @Override
    public void shareFB(String url) {
        Logger.d("JSBridge shareFB");
    }

    @Override
    public void jsGoToIndex(String json) {
        Logger.d("JSBridge PlayBarController jsGoToIndex json=" + json);
        // Hands the JSON to the view model, whose observers act on it.
        viewModel.setGoToIndex(json);
    }

    @Override
    public void jsSetPreloadHtml(String json) {
        Logger.d("JSBridge PlayBarController jsSetPreloadHtml json=" + json);
    }

    public void jsAddPlayList(String json) {
        Logger.d("JSBridge PlayBarController jsAddPlayList json=" + json);
    }

    public void jsSetUserPoint(String json) {
        Logger.d("JSBridge PlayBarController jsSetUserPoint json=" + json);

    }

    @Override
    public void jsRequestPermission(String json) {
        Logger.d("JSBridge PlayBarController jsRequestPermission json=" + json);
    }

    @Override
    public void jsGetBWUserInfo(String json) {
        Logger.d("JSBridge PlayBarController jsGetBWUserInfo json=" + json);
    }

    @Override
    public void jsSetShareReadData(String json) {
        Logger.d("JSBridge PlayBarController jsSetShareReadData json=" + json);
    }

    @Override
    public void jsOpenNewPage(String url) {
        Logger.d("JSBridge PlayBarController jsOpenNewPage url=" + url);

        activity.runOnUiThread(() -> {
            // Opens the URL in a new WebActivity with request code 100 and isAddView false.
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("Url", url);
            intent.putExtra("isAddView", false);
            activity.startActivityForResult(intent, 100);
        });

    }

    @Override
    public void jsGetTaskInfo(String json) {
        Logger.d("JSBridge PlayBarController jsGetTaskInfo json=" + json);
    }

    @Override
    public void jsSendSupportMail(String json) {
        Logger.d("JSBridge PlayBarController jsSendSupportMail json=" + json);
    }

    @Override
    public void jsSetPlayBarSize(boolean isMinimize) {
        Logger.d("JSBridge PlayBarController jsSetPlayBarSize isMinimize=" + isMinimize);
        // Passes isMinimize as setPlayBarFullScreen's first argument, where true selects the
        // full-size layout.
        activity.runOnUiThread(() -> setPlayBarFullScreen(isMinimize, true));
    }

    @Override
    public void jsClosePlayBar() {
        Logger.d("JSBridge PlayBarController jsClosePlayBar");
        activity.runOnUiThread(() -> {
            // Stops the page's audio and blanks the WebView, then resets to the hidden, maximized
            // state; the native player is left as it is.
            controller.callJSFunction("pause", null);
            controller.loadUrl("", "");
            controller.clearHistory();
            isLock = false;
            initStatus();
        });
    }

    @Deprecated
    @Override
    public void jsSetPlay() {
        Logger.d("JSBridge PlayBarController jsSetPlay");
        // Asks the listener to pause text-to-speech on the UI thread.
        activity.runOnUiThread(this::pauseTTS);
    }

    @Override
    public void jsGetPodcastInfo(String json) {
        Logger.d("JSBridge PlayBarController jsGetPodcastInfo json=" + json);
        activity.runOnUiThread(
                () ->
                        setPlayData(json)
        );
    }

    @Override
    public void jsPlayPodcast(String json) {
        Logger.d("JSBridge PlayBarController jsPlayPodcast json=" + json);
        activity.runOnUiThread(() -> {
            // Parses the page's button state, acts on it, then reports a web play or pause with
            // the state the page sent.
            ChangePlayButton info = new Gson().fromJson(json, ChangePlayButton.class);
            pressWebPlayIcon(info);
            sendUleApiPodcastWebPlayPause(info.getStateIndex());
        });
    }

    @Override
    public void jsGoToInAppPurchase() {
        Logger.d("JSBridge PlayBarController jsGoToInAppPurchase");
    }

    @Override
    public void jsGoToSpecialSubscription() {
        Logger.d("JSBridge PlayBarController jsGoToSpecialSubscription");
    }

    @Override
    public void jsGoToCoinIAP() {
        Logger.d("JSBridge PlayBarController jsGoToCoinIAP");
    }

    @Override
    public void jsShowPdf(String json) {
        Logger.d("JSBridge PlayBarController jsShowPdf json=" + json);
    }

    @Override
    public void jsBrowserOpen(String url) {
        Logger.d("JSBridge PlayBarController jsBrowserOpen url=" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public void jsEditUserPhoto() {
        Logger.d("JSBridge PlayBarController jsEditUserPhoto");
    }

    @Override
    public void jsGetOriginPhoto() {
        Logger.d("JSBridge PlayBarController jsEditWegrowPhoto");
    }

    @Override
    public void jsGetOriginPhotoWithThumbnail() {

    }

    @Override
    public void jsShareRedEnvelope(String json) {
        Logger.d("JSBridge PlayBarController jsShareRedEnvelope");
    }

    @Override
    public void jsOpenAppAR() {

    }

    @Override
    public void jsOpenAppARV2(String eventId, String imgUrl) {
    }

    @Override public void shareRedEnvelopeWithoutFDL(String json) {
        Logger.d("JSBridge PlayBarController shareRedEnvelopeWithoutFDL");
    }

    @Override public void shareRedEnvelopeForBrowse(String json) {
        Logger.d("JSBridge PlayBarController shareRedEnvelopeWithoutAppStore");
    }

    @Override
    public void jsAddCalendarRemind(String json) {
        Logger.d("JSBridge PlayBarController jsAddAppLocalNotification");
    }

    @Override
    public void jsRemoveCalendarRemind(String json) {
        Logger.d("JSBridge PlayBarController jsRemoveCalendarRemind");
    }

    @Override
    public void jsGetGeoLocation() {

    }

    @Override
    public void jsGetUploadVideo(String json) {

    }

    @Override
    public void jsSaveToAlbum(String url) {
        Logger.d("JSBridge PlayBarController jsSaveToAlbum");
    }

    @Override
    public void jsOpenAppQRCode(String json) {
    }

    @Override
    public void saveToken(String token) {
        Logger.d("JSBridge saveToken");
    }

    @Override
    public void checkToken() {
        Logger.d("JSBridge checkToken");
    }

    @Override
    public void setNotificationDialog() {
        Logger.d("JSBridge setNotificationDialog");
    }

    @Override
    public void jsWeGrowShare(String json) {
        Logger.d("JSBridge PlayBarController jsWeGrowShare");
    }

    @Override
    public void jsSetArticlePlayer(String json) {
        Log.d("test", "jsSetArticlePlayer: ");
    }

    @Override
    public void jsGetArticlePlayerStatus() {
        Log.d("test", "jsGetArticlePlayerStatus: ");
    }

    /**
     * Stores a key-value pair in preferences; an empty key, an empty value or the text "null" is
     * ignored, and any exception is only logged.
     */
    @Override
    public void jsSetCookies(String strKeyString, String strValueString) {

        try {
            Log.d("test", "key = " + strKeyString);
            if (!TextUtils.isEmpty(strKeyString) && !TextUtils.isEmpty(strValueString) && !strValueString.equalsIgnoreCase("null")) {
                MyApplication.prefUtil.saveString(strKeyString, strValueString);
            }
        } catch (Exception e) {
            Log.d("test", "jsSetCookies, e:" + e);
        }

    }

    @Override
    public void jsGetCookies(String strKeyString) {

        try {
            String value = MyApplication.prefUtil.getString(strKeyString, "");
            // The value is sent as a JSON string, so an unknown key reaches the page as an empty
            // quoted string.
            String jsValue = new Gson().toJson(value == null ? "" : value);
            controller.callJSFunction("getCookies", null, jsValue);
            // A second delivery is posted through a new Handler and sent only when the value is
            // non-empty, so empty values are delivered once.
            new Handler().post(() -> {
                if (!TextUtils.isEmpty(value)) {
                    controller.callJSFunction("getCookies", null, jsValue);
                }
            });
        } catch (Exception e) {
            Log.d("test", "jsGetCookies, e:" + e);
        }

    }

    @Override
    public void jsClearCookies(String strKeyString) {

        try {
            MyApplication.prefUtil.clearValue(strKeyString);
        } catch (Exception e) {
            Log.d("test", "jsClearCookies, e:" + e);
        }
    }

    @Override
    public void jsGetDeviceId() {
        // Pushes the device UUID to the page through its setDeviceId function.
        controller.callJSFunction("setDeviceId", null, CommonUtil.getDeviceUUID(activity));
    }

    @Override
    public void jsGetForceUpdate() {
        // Delegates the forced-update check to CustomUpdateManager, giving it the WebView and the
        // version config address.
        CustomUpdateManager.getForceUpdateForJava(activity, controller.getWebView(), "https://app.example/assets/library/app-config/prod/app-version.json");
    }

    /**
     * Creates the shared instance lazily under a class lock; it has no views or controller until
     * init runs.
     */
    public static PlayBarController getInstance() {
        if (playerBarInstance == null) {
            synchronized (PlayBarController.class) {
                if (playerBarInstance == null) {
                    playerBarInstance = new PlayBarController();
                }
            }
        }
        return playerBarInstance;
    }

    public void init(FragmentActivity activity, ViewModelProviderFactory factory) {
        // The activity must be set first because initLayout inflates with it and scopes the view
        // model to it.
        this.activity = activity;
        initLayout(factory);
        initStatus();
        // The controller wraps the inflated WebView, so it can only be built after initLayout; the
        // bridge is exposed to page scripts under the name "BW".
        controller = new WebController(activity, binding.web, null);
        controller.setJSBridge(new JSBridge(this), "BW");
        controller.setOnWebClientListener(this);
        controller.setLockBack();
    }

    private void initLayout(ViewModelProviderFactory factory) {
        binding = IncludePlayBarBinding.inflate(LayoutInflater.from(activity));
        // Color 0 makes the WebView background transparent.
        binding.web.setBackgroundColor(0);

        // The view model is scoped to the activity, so other screens of the same activity get the
        // same PlayBarViewModel.
        viewModel = new ViewModelProvider(activity, factory).get(PlayBarViewModel.class);
        viewModel.setContext(activity);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(activity);

        // The bottom strip starts hidden until a player exists.
        setBottomPlayerBarLayoutVisibility(false);
        binding.playerBarLayout.setOnClickListener(this);
    }

    public void setBottomPlayerBarLayoutVisibility(boolean show) {
        if (show) {
            binding.playerBarLayout.setVisibility(View.VISIBLE);
        } else {
            binding.playerBarLayout.setVisibility(View.GONE);
        }
    }

    private void initStatus() {
        // Clearing currentUrl means the next loadUrl loads the page even if it is the same one.
        binding.mainLayout.setVisibility(View.GONE);
        actionBarJson = "";
        currentUrl = "";
        setPlayBarFullScreen(true, true);
    }

    /**
     * bln picks the layout, true for full size and false for the 70dp bottom strip; needPodcast
     * decides whether the listener hears of the change.
     */
    public void setPlayBarFullScreen(boolean bln, boolean needPodcast) {
        RelativeLayout.LayoutParams params;
        isMaximize = bln;
        if (bln) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (listener != null && CommonUtil.checkToPass(actionBarJson) && needPodcast) {
                listener.setMaximize(actionBarJson);
            }
            // Without a player, a maximized bar has no strip to show.
            if (mPlayer == null) {
                setBottomPlayerBarLayoutVisibility(false);
            }
        } else {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPx(70));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            isWebPlayIconClicked = false;

            // Minimizing with a known episode but no player builds one; initPlayBar starts it only
            // if the bar was already launched.
            if (mPlayer == null) {
                if (currentPlayData != null) {
                    initPlayBar(currentPlayData);
                }
            }

            setBottomPlayerBarLayoutVisibility(true);
            if (listener != null && needPodcast) {
                listener.setMinimize();
            }

            // Minimizing before anything was launched closes the bar; with isMaximize now false
            // that resets the podcast, and resetPodcast reaches this method again through
            // initStatus with bln true.
            if (!isPlayerBarLaunched) {
                closePlayBar();
            }
        }
        binding.getRoot().setLayoutParams(params);
    }

    private void initPlayBar(PlayerBarInfo data) {
        // Any previous player is stopped and released so only one ExoMediaPlayer exists at a time.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        ImageExtKt.loadUrl(binding.image, activity, data.getImageUrl());
        binding.title.setText(data.getTitle());
        binding.play.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        mPlayer = new ExoMediaPlayer(activity);
        mPlayer.setUrl(data.getMediaUrl());
        // Starts playback only when the bar is minimized and already launched; in other cases the
        // caller decides, as setMediaPlay and pressWebPlayIcon do.
        if (!isMaximize && isPlayerBarLaunched) {
            setMediaPlay();
            playStartTime = System.currentTimeMillis();
        }
        mPlayer.setPlayerEventListener(this);
        binding.progressBar.setOnSeekBarChangeListener(this);
        // The view model's image value is watched to load the error image into the error view.
        viewModel.image.removeObserver(imageObserver);
        viewModel.image.observe(binding.getLifecycleOwner(), imageObserver);
    }

    public View getView() {
        // Throws if init has not run.
        if (binding == null) {
            throw new NullPointerException("view binding is not ready.");
        }
        // Detaches the root from any previous parent so the caller can add it to a new container.
        removeParent();
        return binding.getRoot();
    }

    private void removeParent() {
        if (binding != null) {
            if (binding.getRoot().getParent() != null) {
                ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
            }
        }
    }

    public PlayBarViewModel getViewModel() {
        return viewModel;
    }

    public void loadUrl(String url, boolean bln) {
        // bln is the full-size flag; loading a page minimized marks the bar launched, which keeps
        // setPlayBarFullScreen from closing it.
        isMaximize = bln;

        if (!isMaximize) {
            isPlayerBarLaunched = true;
        }

        String urlValue = HtmlUtil.getValueByName(url, "url");

        // Loads only when the page's "url" parameter differs from the current one; loading the
        // same episode page again only applies the layout.
        if (!currentUrl.equals(urlValue) && url != null) {
            currentUrl = urlValue;
            controller.loadUrl(url, MyApplication.prefUtil.getUuid());
            binding.mainLayout.setVisibility(View.VISIBLE);
            viewModel.setLoading(true);
        }
        setPlayBarFullScreen(bln, true);
    }

    public void sendHistoryQueue() {
        viewModel.sendHistoryQue();
    }

    public void closePage() {
        // Does nothing when no player exists.
        if (mPlayer != null) {
            closePlayBar();
        }
    }

    @Deprecated
    public void setPlayList(String playMaterials) {
        controller.callJSFunction("putPlayList", null, playMaterials);
    }

    public void setOnPlayBarListener(OnPlayBarListener listener) {
        this.listener = listener;
    }

    private boolean checkIsActivity() {
        // An episode counts as an activity when it has a non-empty activity id.
        return currentPlayData != null && !currentPlayData.getActivityId().isEmpty();
    }

    private void removeCallbacks() {
        if (mUpdateHandler != null) {
            mUpdateHandler.removeCallbacks(updateProgressBar);
        }
    }

    private int getPx(int n) {
        // Converts dp to pixels for the strip height.
        return MeasureUtil.dip2px(activity, n);
    }

    public void pause() {
        // Tells the page to pause, then toggles the native player through switchMediaPlayPause.
        controller.callJSFunction("pause", null);
        switchMediaPlayPause();
    }

    private void switchMediaPlayPause() {
        if (mPlayer == null) return;

        if (mPlayer.isPlaying()) {
            setMediaPause();
        } else {
            setMediaPlay();
        }
    }

    private void setMediaPause() {
        if (mPlayer == null) return;
        mPlayer.pause();
        // Stops progress polling while paused and tells the page the episode is paused (code 2).
        removeCallbacks();
        setPlayerIcon(R.drawable.ic_play_black_normal);
        controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(currentPlayData.getUrl(), 2)));
    }

    private void setMediaPlay() {
        // When the bar is not launched the player is rebuilt from currentPlayData first;
        // initPlayBar won't start it, because launched is still false at that point.
        if (!isPlayerBarLaunched) {
            if (currentPlayData != null) {
                initPlayBar(currentPlayData);
                playStartTime = System.currentTimeMillis();
            }
        }
        // Needs mPlayer to exist by now, either from an earlier build or from the rebuild just
        // above.
        mPlayer.start();
        setBottomPlayerBarLayoutVisibility(true);
        // A zero delay starts the 50ms polling on the handler's next pass.
        mUpdateHandler.postDelayed(updateProgressBar, 0);
        setPlayerIcon(R.drawable.ic_pause_black_normal);

        // Text-to-speech is paused before the page is told the episode is playing (code 1).
        pauseTTS();
        controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(currentPlayData.getUrl(), 1)));

        isPlayerBarLaunched = true;
    }

    /**
     * 網頁三角形按鈕設定狀態
     */
    private void setWebPlayIconStatus() {
        // After 500ms the page is told PLAY with the current URL only when the player is playing
        // and the waiting episode has the same URL as the current one; in every other case it gets
        // an empty URL with PAUSE.
        new Handler().postDelayed(() -> {
            String url = "";
            int state = PAUSE;
            if (mPlayer != null &&
                    mPlayer.isPlaying() &&
                    currentPlayData != null &&
                    waitingForNextPlayData != null &&
                    currentPlayData.getUrl().equals(waitingForNextPlayData.getUrl())) {
                url = currentPlayData.getUrl();
                state = PLAY;
            }
            controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(url, state)));
        }, 500);
    }

    private void setPlayerIcon(int id) {
        // Swaps the play button background between the play and pause drawables.
        binding.play.setBackground(activity.getDrawable(id));
    }

    private void closePlayBar() {
        // History goes out before the player is released, because it reads duration and position
        // from it.
        sendEventToServer();
        closeMediaPlayer();
        removeCallbacks();
        setBottomPlayerBarLayoutVisibility(false);

        //不是在activity內播放podcast且player bar最大化,就不用清資料
        if (!isMaximize || checkIsActivity()) {
            resetPodcast();
        }
    }

    private void closeMediaPlayer() {
        // Clears launched and rewinds the seek bar, and tells the page the episode is paused, only
        // if a player existed.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            isPlayerBarLaunched = false;
            binding.progressBar.setProgress(0);
            binding.play.setBackground(activity.getDrawable(R.drawable.ic_play_black_normal));
            controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(currentPlayData.getUrl(), 2)));
        }
    }

    private void resetPodcast() {
        // Blanks the WebView and its history, unlocks the action bar, returns to the hidden
        // maximized state and forgets both episodes.
        controller.loadUrl("", "");
        controller.clearHistory();
        isLock = false;
        initStatus();
        waitingForNextPlayData = null;
        currentPlayData = null;
    }

    private void sendEventToServer() {
        if (mPlayer != null) {
            // Integer division turns milliseconds into whole seconds: a duration of 185400 gives
            // 185, a position of 61999 gives 61, and a start 90500ms ago gives 90.
            int totalDuration = (int) (mPlayer.getDuration() / 1000);
            int playDuration = (int) (mPlayer.getCurrentPosition() / 1000);
            int playStartTimeDuration = (int) ((System.currentTimeMillis() - playStartTime) / 1000);
            viewModel.sendPodcastHistory(new PodcastHistoryRequest(totalDuration, playDuration, playStartTimeDuration, currentPlayData));
        }
    }

    /**
     * Copies the player position into the seek bar every 50ms; polling stops once mPlayer is null
     * or removeCallbacks runs.
     */
    private Runnable updateProgressBar = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null) {
                binding.progressBar.setProgress((int) mPlayer.getCurrentPosition());
                mUpdateHandler.postDelayed(this, 50);
            }
        }
    };

    //暫停TTS設定必須在主執行緒
    private void pauseTTS() {
        // The listener's setPlay is the hook that pauses text-to-speech.
        if (listener != null) {
            listener.setPlay();
        }
    }

    private void setPlayData(String json) {
        // The info call that follows a web play press is ignored once, since pressWebPlayIcon has
        // already picked the episode.
        if (isWebPlayIconClicked) {
            isWebPlayIconClicked = false;
            return;
        }

        PlayerBarInfo data = new Gson().fromJson(json, PlayerBarInfo.class);

        // With no current episode, a waiting one takes priority over the new data.
        if (currentPlayData == null) {
            if (waitingForNextPlayData != null) {
                currentPlayData = waitingForNextPlayData;
            } else {
                currentPlayData = data;
            }
        } else {
            // An episode with a media URL whose page matches the current one is ignored; if no
            // player exists the strip is also hidden.
            if (data != null && data.getMediaUrl() != null && !data.getMediaUrl().isEmpty()) {
                if (currentPlayData != null && isTheSamePodcast(currentPlayData.getUrl(), data.getUrl())) {
                    if (mPlayer == null) {
                        setBottomPlayerBarLayoutVisibility(false);
                    }
                    return;
                }
            }

            // Any other episode becomes the waiting one and the page is told it is paused, so the
            // current episode keeps playing until the user presses play on the page.
            waitingForNextPlayData = data;
            controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(waitingForNextPlayData.getUrl(), 2)));
        }
    }

    private void pressWebPlayIcon(ChangePlayButton info) {
        // Set first so the info call that follows is skipped; it is cleared again below when the
        // press targets the current episode.
        isWebPlayIconClicked = true;

        //不是同一集podcast時,改用待播放的資料並重新建立播放器
        if (info.getUrl() == null || currentPlayData == null || !isTheSamePodcast(info.getUrl(), currentPlayData.getUrl())) {
            if (waitingForNextPlayData != null) {
                currentPlayData = waitingForNextPlayData;
                waitingForNextPlayData = null;
            }

            initPlayBar(currentPlayData);
            setMediaPlay();
            playStartTime = System.currentTimeMillis();
        } else {
            // For the current episode the press becomes a toggle, and the player is built first if
            // it has been released.
            isWebPlayIconClicked = false;

            if (mPlayer == null) {
                initPlayBar(currentPlayData);
                setMediaPlay();
                playStartTime = System.currentTimeMillis();
            } else {
                if (mPlayer.isPlaying()) {
                    setMediaPause();
                } else {
                    setMediaPlay();
                }
            }
        }
    }

    private boolean isTheSamePodcast(String url1, String url2) {
        String podcastArticle1 = null;
        String podcastArticle2 = null;

        // Matches the first "/podcast/<digits>/article/<word chars>.html" part of each URL, so
        // query strings and hosts are ignored.
        Pattern pattern = Pattern.compile("/podcast/[0-9]*/article/[\\w]*.html");

        Matcher m1 = pattern.matcher(url1);
        Matcher m2 = pattern.matcher(url2);

        if(m1.find()){
             podcastArticle1 = m1.group();
        }

        if(m2.find()){
             podcastArticle2 = m2.group();
        }

        // Both URLs must contain that part. For example "x/podcast/12/article/ab_3.html?s=1" and
        // "y/podcast/12/article/ab_3.html" match, but two equal URLs without it do not.
        if (podcastArticle1 != null && podcastArticle2 != null){
            return podcastArticle1.equals(podcastArticle2);
        }else {
            return false;
        }
    }

    @Override
    public void onToggleFullScreen(boolean b) {
    }

    public boolean isPlayerBarLaunched() {
        return isPlayerBarLaunched;
    }

    private void sendUleApiPodcastPlayPause() {
        if (mPlayer != null) {
            int totalDuration = (int) (mPlayer.getDuration() / 1000);
            int playDuration = (int) (mPlayer.getCurrentPosition() / 1000);
            // Reports "play" or "pause" from the player state at the time of the call, with
            // duration and position in whole seconds.
            if (mPlayer.isPlaying()) {
                CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "play", String.valueOf(totalDuration), String.valueOf(playDuration));
            } else {
                CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "pause", String.valueOf(totalDuration), String.valueOf(playDuration));
            }
        }
    }

    private void sendUleApiPodcastWebPlayPause(int stateIndex) {
        if (mPlayer != null) {
            int totalDuration = (int) (mPlayer.getDuration() / 1000);
            int playDuration = (int) (mPlayer.getCurrentPosition() / 1000);
            // web_play is skipped while the total whole seconds is zero or less, as before the
            // duration is known.
            if (stateIndex == PLAY && totalDuration > 0) {
                CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "web_play", String.valueOf(totalDuration), String.valueOf(playDuration));
            } else if (stateIndex == PAUSE) {
                CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "web_pause", String.valueOf(totalDuration), String.valueOf(playDuration));
            }
        }
    }

    private void sendUleApiPodcastSeek() {
        if (mPlayer != null) {
            int totalDuration = (int) (mPlayer.getDuration() / 1000);
            // Called right after seekTo, so the position it reads reflects the seek.
            int playDuration = (int) (mPlayer.getCurrentPosition() / 1000);
            CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "shift", String.valueOf(totalDuration), String.valueOf(playDuration));
        }
    }

    private void sendUleApiPodcastClose() {
        if (mPlayer != null) {
            int totalDuration = (int) (mPlayer.getDuration() / 1000);
            int playDuration = (int) (mPlayer.getCurrentPosition() / 1000);
            // Sent before the player is released on close.
            CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "stop", String.valueOf(totalDuration), String.valueOf(playDuration));
        }
    }

    private void sendUleApiPodcastFinish() {
        if (mPlayer != null) {
            int totalDuration = (int) (mPlayer.getDuration() / 1000);
            int playDuration = (int) (mPlayer.getCurrentPosition() / 1000);
            // Sent on the ended event while the player still exists.
            CommonUtil.apiUle(CommonUtil.getAPPVersionName(activity), "", "", "play_podcast", "play_finish", String.valueOf(totalDuration), String.valueOf(playDuration));
        }
    }

    /**
     * Callbacks to the host screen: setMaximize receives the action bar JSON, setPlay is asked to
     * pause text-to-speech, and podcastShare receives the page's share JSON.
     */
    public interface OnPlayBarListener {
        void setMaximize(String json);

        void setMinimize();

        void setPlay();

        void podcastShare(String json);
    }

    @Override
    public void onActionClick(int i, String s) {
    }
}
