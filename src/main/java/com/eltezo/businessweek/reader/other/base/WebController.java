package com.eltezo.businessweek.reader.other.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResultLauncher;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.newarch.utils.CommonUtil;
import com.eltezo.businessweek.reader.newarch.utils.FileUtil;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.newarch.utils.NetworkUtil;
import com.eltezo.businessweek.reader.newarch.utils.RegexUtil;
import com.eltezo.businessweek.reader.newarch.utils.glide.GlideUtil;
import com.eltezo.businessweek.reader.newarch.utils.web.CacheableWebImage;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.view.NestedWebView;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.ui.NavigationVisibilityManager;
import com.eltezo.businessweek.reader.utils.HtmlUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class WebController {

    /**
     * Prefix for Google Docs' embedded viewer. loadUrl appends the URL-encoded target, so any URL
     * containing ".pdf" is shown through this viewer instead of being loaded directly.
     */
    private final String _PDF_LINK = "https://docs.google.com/gview?embedded=true&url=";

    /**
     * The page's pending file-input callback, stored by onShowFileChooser. When no picker could be
     * launched, it is set back to null after null has been delivered to the page.
     */
    public ValueCallback<Uri[]> mFilePathCallback; // 選檔的 callback
    /**
     * Temporary image file created for the camera intent each time onShowFileChooser accepts an
     * image type; each new chooser replaces the previous one.
     */
    public File mCapturePhoto;  // 拍照的temp file
    /**
     * FileProvider URI of mCapturePhoto, passed as EXTRA_OUTPUT so the camera app writes the photo
     * into that file.
     */
    public Uri mCapturePhotoUri;  // 拍照的temp uri
    /**
     * Starts the camera and chooser intents. While it is null, onShowFileChooser launches nothing
     * and answers the page with null.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Weak, so the controller does not keep a finished activity alive. get() may return null;
     * navigation then falls back to the application instance as context.
     */
    private WeakReference<Activity> mActivityRef;
    /**
     * Matched with contains anywhere in the URL text, not only at the start of the host, when
     * deciding whether an internal link goes through BW_TO_PLUS_URL.
     */
    private final String BW_DOMAIN = "www.";

    /**
     * Test host prefix. checkUrlIsInternalDomain treats hosts containing it as internal, and the
     * main navigation branch swallows links to it while isRenewUrl is false.
     */
    private final String BW_DOMAIN_TEST1 = "www3.";

    /**
     * Second test host prefix, handled exactly like BW_DOMAIN_TEST1 in the domain check and the
     * navigation branch.
     */
    private final String BW_DOMAIN_TEST2 = "frontdev.";
    private final String BW_TO_PLUS_URL = "https://cdn-i.businessweekly.com.tw/apis/utils/drainage?bwUrl=";
    /** 全螢幕模式 view */
    private ViewGroup mFullScreenViewGroup;
    /**
     * The first non-empty URL passed to loadUrl. Only that URL decides the action mode; later
     * loads leave it unchanged.
     */
    private String mRootUrl;
    /** webview */
    private NestedWebView web;
    /** 事件綁定 */
    private OnWebClientListener listener;
    /**
     * The player view currently shown full screen, kept so onHideCustomView removes that same view
     * from mFullScreenViewGroup.
     */
    private View fullScreenViewContent;
    /**
     * True only between onShowCustomView and onHideCustomView, so a hide without a prior show
     * changes nothing.
     */
    private boolean isFullscreen;
    /**
     * Callback from onShowCustomView, cleared on hide together with fullScreenViewContent.
     */
    private WebChromeClient.CustomViewCallback viewCallback;
    /** url 是否可以返回 */
    private boolean canBack = true;
    /**
     * Last URL handled by onWebViewUrlChanged, so a repeated commit of the same URL does not
     * re-evaluate the bottom navigation.
     */
    private String lastUrl = null;

    /**
     * Constructor
     * @param activity 網頁活动
     * @param web 網頁
     * @param fullScreenViewGroup 播放影片的全螢幕布局
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebController(Activity activity, NestedWebView web, ViewGroup fullScreenViewGroup) {
        // The reference must be set before initWebView, because initWebView reads the activity to
        // load the web action strings.
        this.mActivityRef = new WeakReference<>(activity);
        this.mFullScreenViewGroup = fullScreenViewGroup;
        this.web = web;
        initWebView(this.web);
    }

    /**
     * 設定選檔/拍照用的 launcher
     * @param launcher launcher
     */
    public void setActivityResultLauncher(ActivityResultLauncher<Intent> launcher) {
        // Must be set before a page opens a file input; otherwise every chooser request is
        // answered with null.
        this.activityResultLauncher = launcher;
    }

    // 重新加載url
    public void reloadUrl() {
        try {
            // If the activity is gone, get() returns null and the exception is caught below, so
            // the reload is skipped.
            mActivityRef.get().runOnUiThread(() -> {
                web.reload();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加載網址並打開頁面
     * @param url Url
     */
    public void loadUrl(String url, String deviceId) {
        // Null or empty URLs are ignored, with no cookies written and nothing loaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only the first non-empty URL sets mRootUrl and the action mode derived from it.
        if (TextUtils.isEmpty(mRootUrl)){
            mRootUrl = url;
            boolean actionMode = RegexUtil.isActionModeEnabled(url);
            web.setActionModeEnabled(actionMode);
        }

        // Cookies are written before loading so that the first request already carries them.
        setCookie(url, deviceId);

        // The ".pdf" check matches anywhere in the URL, including the query string.
        if (url.contains(".pdf")) {
            web.loadUrl(_PDF_LINK + URLEncoder.encode(url));
        } else {
            web.loadUrl(HtmlUtil.getUTMUrl(url, 0));
        }
    }

    public void setCacheMode(int cacheMode){
        // Overrides the mode that initWebView chose from the network state at construction.
        web.getSettings().setCacheMode(cacheMode);
    }
    /**
     * 設置事件綁定
     * @param listener 事件監聽
     */
    public void setOnWebClientListener(OnWebClientListener listener){
        this.listener = listener;
        // The listener is kept here for the client callbacks and also handed to NestedWebView.
        web.setOnWebClientListener(listener);
    }

    /**
     * 設定 Cookie
     * @param url
     * @param deviceId
     */
    private void setCookie(String url, String deviceId) {
        // Writes up to four cookies for the given URL, all scoped to .businessweekly.com.tw with
        // path /, then flushes them to storage. device_id is always written. ar_device_id is
        // skipped if the UUID lookup throws. curateUrl is written only when the preference is
        // non-empty, and fdl only when getLaunchFromFdlStatus is true.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A Max-Age of 86400 seconds makes the cookie expire after 24 hours.
        cookieManager.setCookie(url, getCookieStrWithExpired(new Pair<>("device_id=", deviceId), "86400"));

        // Failures here drop only the ar_device_id cookie; the remaining cookies are still
        // written.
        try {
            cookieManager.setCookie(url, getCookieStrWithExpired(new Pair<>("ar_device_id=",
                    com.eltezo.businessweek.reader.utils.CommonUtil.getDeviceUUID(mActivityRef.get())), "86400"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(MyApplication.prefUtil.getCurateUrl())) {
            // Written without Max-Age, so this is a session cookie, unlike the others.
            cookieManager.setCookie(url, getCookieStr(new Pair<>("curateUrl=", MyApplication.prefUtil.getCurateUrl())));
        }

        if (MyApplication.prefUtil.getLaunchFromFdlStatus()) {
            cookieManager.setCookie(url, getCookieStrWithExpired(new Pair<>("fdl=", MyApplication.prefUtil.getFdlUtmParams()), "86400"));
        }

        /* 把上述的 Cookie 寫入持久儲存 */
        cookieManager.flush();
    }

    private String getCookieStr(Pair<String, String> config) {
        // For example, ("curateUrl=", "x") gives
        // "curateUrl=x;path=/;domain=.businessweekly.com.tw".
        return config.first + config.second + ";path=/;domain=.businessweekly.com.tw";
    }

    private String getCookieStrWithExpired(Pair<String, String> config, String expired) {
        // For example, ("device_id=", "abc") with "86400" gives
        // "device_id=abc;Max-Age=86400;path=/;domain=.businessweekly.com.tw".
        return config.first + config.second + ";Max-Age=" + expired + ";path=/;domain=.businessweekly.com.tw";
    }

    /**
     * 初始化[網頁]控制器
     * @param web 網頁
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(NestedWebView web) {
        StringBuilder builder = new StringBuilder();
        builder.append(" track_app_version:").append(com.eltezo.businessweek.reader.utils.CommonUtil.getAPPVersionName(web.getContext()));
        String version = builder.toString();

        WebSettings settings = web.getSettings();
        /* 启用或禁用的WebView使用支持的缩放机制 */
        settings.setSupportZoom(false);
        /* 启动或禁用内置控件 */
        settings.setBuiltInZoomControls(false);
        /* 将此设置设置为true 开启WebView中对于HTML中Viewport的支持 */
        settings.setUseWideViewPort(false);
        /* 设置屏幕缩放控制器是否使用可见 */
        settings.setDisplayZoomControls(false);
        /* 将此设置设置为true允许布局算法 */
        settings.setLoadWithOverviewMode(true);
        /* 以兼容模式处理安全与不安全来源的混合内容 */
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        /* 设置默认文字编码 */
        settings.setDefaultTextEncodingName("utf-8");
        /* 支持js */
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString(settings.getUserAgentString() + " Name/BW" + version);
        /* 设置是否需要用户手势来播放媒体 */
        settings.setMediaPlaybackRequiresUserGesture(false);
        /* 是否启用/禁用DOM存储API访问。使用localStorage必开启 */
        settings.setDomStorageEnabled(true);
        /* 是否启用/禁用WebView文件访问 */
        settings.setAllowFileAccess(true);
        /* 字体大小 */
        settings.setTextZoom(100);

        // The cache mode is chosen once: no cache while connected, cached copies first when
        // offline. setCacheMode can change it later.
        if (NetworkUtil.isNetworkConnected(web.getContext())) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        Activity activity = mActivityRef.get();
        // Web actions are set only if the activity is still alive during construction.
        if(null != activity) {
            web.setActions(activity.getResources().getStringArray(R.array.web_actions));
        }

        /* 硬件加速 */
        web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Instance field initializers run before the constructor body, so both anonymous clients
        // already exist here even though they are declared further down.
        web.setWebViewClient(webClient);
        web.setWebChromeClient(webChromeClient);

        web.setOnKeyListener((v, keyCode, event) -> {
            // Consumes only the ACTION_DOWN of the back key, and only when history exists and back
            // is not locked. Otherwise it returns false, so the activity handles back itself.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack() && event.getAction() == KeyEvent.ACTION_DOWN && canBack) {
                web.goBack();
                return true;
            }
            return false;
        });

        // Downloads only log their metadata here; nothing is fetched.
        web.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.d("test", "onDownloadStart: url = " + url);
                Log.d("test", "onDownloadStart: userAgent = " + userAgent);
                Log.d("test", "onDownloadStart: contentDisposition = " + contentDisposition);
                Log.d("test", "onDownloadStart: mimetype = " +mimetype);
                Log.d("test", "onDownloadStart: contentLength = " + contentLength);
            }
        });
    }

    /** 鎖定返回鍵，不再回上一頁 */
    public void setLockBack() {
        // From here on the key listener never steps back through web history; the back key always
        // falls through to the activity.
        canBack = false;
    }

    public void clearHistory() {
        web.clearHistory();
    }

    public void setJSBridge(Object object, String name) {
        // The object is exposed to page JavaScript under the given name and is visible to pages
        // loaded after this call.
        web.addJavascriptInterface(object, name);
    }

    public String getCurrentUrl() {
        return web.getUrl();
    }

    public NestedWebView getWebView() {
        return web;
    }

    /**
     * 呼叫網頁 JS 函式，整數參數直接帶入，其餘參數以字串帶入
     * @param functionName 函式名稱
     * @param listener 回傳值 callback
     * @param data 參數
     */
    public void callJSFunction(String functionName, ValueCallback<String> listener, Object... data) {
        // Builds a call such as callJSFunction("f", cb, 3, "a'b"), which gives
        // javascript:f(3,'a\'b').
        StringBuilder builder = new StringBuilder("javascript:");
        builder.append(functionName).append("(");
        for (int i = 0; i < data.length; i++) {
            // Values that RegexUtil.isInteger accepts are inserted bare. Every other value,
            // including null, becomes a quoted string through String.valueOf.
            if (RegexUtil.isInteger(data[i])) {
                builder.append(data[i]);
            } else {
                // Backslashes are escaped first, so the backslashes added for quotes and line
                // breaks are not doubled afterwards.
                String value = String.valueOf(data[i]).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                builder.append("'").append(value).append("'");
            }
            if (i < data.length - 1) {
                builder.append(",");
            }
        }
        builder.append(")");
        Log.d("callJSFunction :", builder.toString());
        // The listener receives the result as a JSON-encoded string and may be null.
        web.evaluateJavascript(builder.toString(), listener);
    }


    private final int PLAY = 1;
    private final int PAUSE = 2;
    private boolean isRenewUrl = false ;
    /* WebChromeClient */
    private WebChromeClient webChromeClient = new WebChromeClient(){

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Without a container, the default handling applies and no full-screen state is
            // recorded.
            if (null == mFullScreenViewGroup) {
                super.onShowCustomView(view, callback);
                return;
            }
            isFullscreen = true;
            fullScreenViewContent = view;
            viewCallback = callback;
            // The WebView is hidden while the player view fills the container, and the listener is
            // told to enter full screen.
            web.setVisibility(View.GONE);
            mFullScreenViewGroup.addView(fullScreenViewContent, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFullScreenViewGroup.setVisibility(View.VISIBLE);
            listener.onToggleFullScreen(true);
        }

        @Override
        public void onHideCustomView() {
            // Without a container, onShowCustomView never recorded any state, so the default is
            // used here too.
            if (null == mFullScreenViewGroup) {
                super.onHideCustomView();
                return;
            }
            if (isFullscreen) {
                // onCustomViewHidden is called only when the callback's class name lacks
                // ".chromium."; other callbacks are just dropped.
                if (viewCallback != null && !viewCallback.getClass().getName().contains(".chromium.")) {
                    viewCallback.onCustomViewHidden();
                }
                isFullscreen = false;
                // Reverses onShowCustomView step by step, then tells the listener that full screen
                // has ended.
                mFullScreenViewGroup.removeView(fullScreenViewContent);
                fullScreenViewContent = null;
                viewCallback = null;
                web.setVisibility(View.VISIBLE);
                mFullScreenViewGroup.setVisibility(View.GONE);
                listener.onToggleFullScreen(false);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // 權限檢查
            int cameraPermission = ContextCompat.checkSelfPermission(mActivityRef.get(), Manifest.permission.CAMERA);
            if(cameraPermission != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(mActivityRef.get(), new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    WebClientHelper.requestPermissionsIfNecessary(mActivityRef.get());
                }
                // Returns the default result without storing the callback, so this request is not
                // served through the launcher.
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            // 委託 ResultCallback 去處理
            mFilePathCallback = filePathCallback;
            // The page's accept attribute decides the flags below. For example, ["image/png"] sets
            // only isAcceptAnyImage. Types not listed set neither flag.
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean captureEnabled = fileChooserParams.isCaptureEnabled();
            List<String> typesList = Arrays.asList(acceptTypes);
            boolean isAcceptAnyImage = typesList.contains("image/*")
                    || typesList.contains("image/jpeg")
                    || typesList.contains("image/png");
            boolean isAcceptAnyVideo = typesList.contains("video/*")
                    || typesList.contains("video/mp4");
            boolean launched = false;

            // With capture requested, only one capture app is launched and no chooser is shown.
            // Images win, so accepting both images and videos starts the photo camera.
            if (captureEnabled) {
                if (isAcceptAnyImage) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mCapturePhoto = FileUtil.createTempFile(mActivityRef.get(), "PNG", ".png", Environment.DIRECTORY_PICTURES);
                    if (mCapturePhoto != null && activityResultLauncher != null) {
                        mCapturePhotoUri = FileUtil.getUriForFile(mActivityRef.get(), mCapturePhoto, "com.bwplus.reader.fileprovider");
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturePhotoUri);
                        activityResultLauncher.launch(takePictureIntent);
                        launched = true;
                    }
                } else if (isAcceptAnyVideo) {
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    // An EXTRA_VIDEO_QUALITY of 1 asks the recorder for high quality.
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(takeVideoIntent);
                        launched = true;
                    }
                }
            } else {
                // Without capture, an openable-content picker is typed from the flags. If neither
                // flag is set, no type is applied.
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                // 判斷是否允許影片
                if (isAcceptAnyImage && isAcceptAnyVideo) {
                    contentSelectionIntent.setType("*/*");
                    String[] mimeTypes = {"image/*", "video/*"};
                    contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                } else if (isAcceptAnyImage) {
                    contentSelectionIntent.setType("image/*");
                } else if (isAcceptAnyVideo) {
                    contentSelectionIntent.setType("video/*");
                }

                // 判斷是否拍攝影片
                List<Intent> intentList = new ArrayList<>();
                // The camera and the video recorder are offered as extra chooser entries next to
                // the content picker.
                if (isAcceptAnyImage) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    mCapturePhoto = FileUtil.createTempFile(mActivityRef.get(), "IMG_", ".png", Environment.DIRECTORY_PICTURES);
                    if (mCapturePhoto != null) {
                        mCapturePhotoUri = FileUtil.getUriForFile(mActivityRef.get(), mCapturePhoto, "com.bwplus.reader.fileprovider");
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturePhotoUri);
                        intentList.add(takePictureIntent);
                    }
                }
                if (isAcceptAnyVideo) {
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intentList.add(takeVideoIntent);
                }

                // 使用 Intent Chooser 讓使用者選擇使用哪一個程式去開啟
                Intent intentChooser = Intent.createChooser(contentSelectionIntent, "選擇來源");
                // Adds the camera and recorder entries only when there is at least one.
                if (!intentList.isEmpty()) {
                    intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Intent[0]));
                }
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intentChooser);
                    launched = true;
                }
            }
            // Answering null right away keeps the page from waiting on a callback that would never
            // fire.
            if (!launched) {
                mFilePathCallback = null;
                filePathCallback.onReceiveValue(null);
            }
            // Always true, because the callback is either answered above or left for the
            // launcher's result.
            return true;
        }
    };

    /* WebViewClient */
    private WebViewClient webClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // This older String overload forwards every URL to the listener and never lets the
            // WebView load the URL itself.
            listener.shouldOverrideUrlLoading(webView,url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // The action query value selects the branches below: "0" skips the first branch, and
            // "4" forces it.
            String action =  HtmlUtil.getValueByName(url, "action");
            Log.d("shouldOverrideUrlLoading", "url: " + url + ", action: " + action);

            // 取得網頁點擊事件
            WebView.HitTestResult result = view.getHitTestResult();
            int resultType = result.getType();

            Activity activity = mActivityRef.get();
            // 非a標籤
            boolean isLinkSupport = action.equals("0");
            // The first branch runs when action is not "0" and either the hit test finds nothing
            // under the last touch or action is "4".
            if (!isLinkSupport && (result == null || result.getType() == WebView.HitTestResult.UNKNOWN_TYPE || action.equals("4")) ) {
                //只有http, https格式才能導到頁面
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // Non-http(s) URLs are always consumed. They are opened only when an activity
                    // exists and something resolves the intent.
                    if (activity != null) {
                        try {
                            Intent intent;
                            boolean fallback = false;
                            if (url.startsWith("intent://")) {
                                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                intent.setSelector(null);
                                intent.setFlags(intent.getFlags()
                                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                                fallback = true;
                            } else {
                                // Other schemes, such as tel: or mailto:, become a plain
                                // ACTION_VIEW of the URL.
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            }
                            // If nothing resolves the intent, the URL is dropped silently.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(intent);
                                if (fallback) {
                                    activity.finish();
                                }
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else {
                    if (action.equals("4")) {
                        try {
                            // These three branches differ only in the context passed to the domain
                            // check: the application instance whenever the activity is
                            // unavailable.
                            if (null == mActivityRef) {
                                if (checkUrlIsInternalDomain( MyApplication.getInstance(), url)) {
                                    // 檢查Url是否包含 www. 開頭
                                    if (url.contains(BW_DOMAIN) && !isRenewUrl) {
                                        view.loadUrl( BW_TO_PLUS_URL + URLEncoder.encode(url));
                                        isRenewUrl = true ;
                                        return true;
                                    }
                                    listener.shouldOverrideUrlLoading(view, request);
                                }
                            } else if (null == mActivityRef.get()) {
                                if (checkUrlIsInternalDomain(MyApplication.getInstance(), url)) {
                                    // 檢查Url是否包含 www. 開頭
                                    if (url.contains(BW_DOMAIN) && !isRenewUrl) {
                                        view.loadUrl(BW_TO_PLUS_URL + URLEncoder.encode(url));
                                        isRenewUrl = true ;
                                        return true;
                                    }
                                    listener.shouldOverrideUrlLoading(view, request);
                                }
                            } else {
                                if (checkUrlIsInternalDomain(mActivityRef.get(), url)) {
                                    // 檢查Url是否包含 www. 開頭
                                    if (url.contains(BW_DOMAIN) && !isRenewUrl) {
                                        view.loadUrl(BW_TO_PLUS_URL + URLEncoder.encode(url));
                                        isRenewUrl = true ;
                                        return true;
                                    }
                                    listener.shouldOverrideUrlLoading(view, request);
                                }
                            }
                        } catch (ActivityNotFoundException e) {
                            FirebaseUtil.sendTabBar(Objects.requireNonNull(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                    Log.d("shouldOverrideUrlLoading", "resultType: " + resultType);
                    // Returning false lets the WebView also load the http(s) URL itself, even
                    // after the listener or a Custom Tab has already handled it.
                    return false;
                }
            }
            // The same internal-domain handling as above, for action "0" and for touched links. An
            // external host opens in a Custom Tab inside checkUrlIsInternalDomain.
            try {
                if (null == mActivityRef) {
                    if (checkUrlIsInternalDomain( MyApplication.getInstance(), url)) {
                        // 檢查Url是否包含 www. 開頭
                        if (url.contains(BW_DOMAIN) && !isRenewUrl) {
                            view.loadUrl( BW_TO_PLUS_URL + URLEncoder.encode(url));
                            isRenewUrl = true ;
                            return true;
                        }
                        listener.shouldOverrideUrlLoading(view, request);
                    }
                } else if (null == mActivityRef.get()) {
                    if (checkUrlIsInternalDomain(MyApplication.getInstance(), url)) {
                        // 檢查Url是否包含 www. 開頭
                        if (url.contains(BW_DOMAIN) && !isRenewUrl) {
                            view.loadUrl(BW_TO_PLUS_URL + URLEncoder.encode(url));
                            isRenewUrl = true ;
                            return true;
                        }
                        listener.shouldOverrideUrlLoading(view, request);
                    }
                } else {
                    // Only this activity-present branch also swallows links to the two test hosts
                    // while isRenewUrl is false.
                    if (checkUrlIsInternalDomain(mActivityRef.get(), url)) {
                        // 檢查Url是否包含 www. 開頭
                        if (url.contains(BW_DOMAIN) && !isRenewUrl) {
                            view.loadUrl(BW_TO_PLUS_URL + URLEncoder.encode(url));
                            isRenewUrl = true ;
                            return true;
                        }
                        // Returning true without loading leaves the current page in place.
                        if (url.contains(BW_DOMAIN_TEST1) && !isRenewUrl) {
                            return true;
                        }
                        if (url.contains(BW_DOMAIN_TEST2) && !isRenewUrl) {
                            return true;
                        }
                        listener.shouldOverrideUrlLoading(view, request);
                    }
                }
            } catch (ActivityNotFoundException e) {
                FirebaseUtil.sendTabBar(Objects.requireNonNull(e.getMessage()));
                e.printStackTrace();
            }
            Log.d("shouldOverrideUrlLoading", "resultType: " + resultType);
            // Always true, so the WebView never loads these URLs itself. Loading happens through
            // the redirect, the listener or Custom Tabs.
            return true;
        }

        /* 頁面開始載入 */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The listener is told first, then the keys of the page's localStorage are joined into
            // a string and sent to Crashlytics together with the URL.
            listener.onPageStarted(view, url, favicon);
            view.evaluateJavascript("javascript:(function() { return Object.keys(localStorage).toString()})()",
                    value -> FirebaseUtil.setCrashlyticsWebPage(url, value));
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            // This fires when the new page's content becomes visible, so the bottom navigation
            // updates before the load finishes.
            super.onPageCommitVisible(view, url);
            /* 監測 WebView 網址變化 */
            onWebViewUrlChanged(url);
        }

        /* 加载完成 */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The listener is called after the default handling, as in the error callbacks below.
            listener.onPageFinished(view, url);
        }

        /* error */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            listener.onReceivedError(view, request, error);
        }

        /* error */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            listener.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // The default implementation delegates to the String overload below, so image
            // interception covers both entry points.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // A null URL goes straight to the default handling.
            if (url == null) {
                return super.shouldInterceptRequest(webView, url);
            }

            // Only URLs that CacheableWebImage matches are served from Glide; everything else uses
            // the default handling.
            CacheableWebImage image = CacheableWebImage.getMatchingImage(url);
            if (image != null) {
                Bitmap bitmap = null;
                try {
                    // This runs off the UI thread, so the blocking Glide load delays only this
                    // request. Any failure leaves bitmap null and falls back to the network.
                    bitmap = GlideUtil.loadUrlAsBitmapSync(web, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    // The bitmap is re-encoded with the matched image's compress format and served
                    // with its MIME type.
                    return new WebResourceResponse(image.mimeType, "UTF-8", CommonUtil.getBitmapInputStream(bitmap, image.compressFormat));
                }
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.e("Chris onReceivedSslError");
            // The default WebViewClient handling cancels the load when an SSL error occurs.
            super.onReceivedSslError(view, handler, error);
        }
    };

    // ArticlePlayer 的callback function
    public void getArticlePlayerCallback(String jsonString){
        // jsonString is inserted as a raw JavaScript expression and must be valid. For example,
        // {"a":1} gives window.AIReading.getArticlePlayerCallback({"a":1}).
        String scriptTag = "window.AIReading.getArticlePlayerCallback("+jsonString+")";
        web.evaluateJavascript(scriptTag, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("test", "onReceiveValue: "+value);
            }
        });
    }

    // 向web 發送消息偵測是否點了Audio 播放按鈕
    public void detectClickPlayAudio(String listenArr){
        // The given script is evaluated unchanged; the result is only logged.
        web.evaluateJavascript(listenArr, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("test", "onReceiveValue: "+value);
            }
        });
    }

    /**
     * 探測Url是否Zoom連結
     * @param context 上下文
     * @param url 網址
     * @param isFinish 是否結束
     */
    public boolean checkUrlIsZoomLink(Activity context, String url, boolean isFinish) {
        if (context != null && !TextUtils.isEmpty(url)
                && (url.startsWith("http://") || url.startsWith("https://"))
                && url.contains("zoom.us")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Starts the viewer without checking that any app resolves it; the calling activity
            // finishes only when isFinish is true.
            context.startActivity(intent);
            if (isFinish){
                context.finish();
            }
            return true;
        }
        return false;
    }

    /**
     * 檢查 Url 是否為自己內部域名，非內部域名則以 Custom Tabs 開啟
     * @param context 上下文
     * @param url 網址
     */
    public boolean checkUrlIsInternalDomain(Context context, String url) {
        // A null context falls back to the application instance, which is then used to launch the
        // Custom Tab.
        if(null == context) {
            context = MyApplication.getInstance();
        }
        String host = Uri.parse(url).getHost();
        // For example, "businessweekly.com.tw" and "m.businessweekly.com.tw" pass, but
        // "xbusinessweekly.com.tw" fails because the suffix requires a leading dot.
        if (host != null && (host.equals("businessweekly.com.tw") || host.endsWith(".businessweekly.com.tw")
                || host.contains(BW_DOMAIN_TEST1) || host.contains(BW_DOMAIN_TEST2))) {
            return true;
        } else {
            // The check has a side effect: every non-internal URL, including one with no host, is
            // opened in a Custom Tab before false is returned.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
            return false;
        }
    }

    /**
     *取得有效第一個 Url
     * @param webView webview
     */
    private String getFirstValidUrl(WebView webView) {
        if (webView == null) return null;

        try {
            // Works on a snapshot of the history in which index 0 is the oldest entry.
            WebBackForwardList historyList = webView.copyBackForwardList();
            if (historyList == null) return null;

            int size = historyList.getSize();
            if (size <= 0) return null;

            // Returns the oldest usable entry. For example, the history [about:blank, A, B] yields
            // A.
            for (int i = 0; i < size; i++) {
                WebHistoryItem item = historyList.getItemAtIndex(i);
                if (item == null) continue;

                String url = item.getUrl();
                if (url == null || url.isEmpty()) continue;

                // 略過 about:blank
                if ("about:blank".equals(url)) continue;

                return url;
            }
        } catch (Throwable t) {
            // Any failure is logged and treated the same as finding no URL.
            Log.e("WebViewController", "getFirstValidUrl error", t);
        }

        return null;
    }

    /**
     * 歷史 Url 跳轉到有效的第一個 Url
     * @param bwUrl 目前網址需包含的關鍵字
     */
    public boolean goBackToFirstUrl(String bwUrl) {
        try {
            WebView wv = getWebView();
            if (wv == null) return false;

            String currentUrl = wv.getUrl();
            if (currentUrl == null || bwUrl == null || !currentUrl.contains(bwUrl)) return false;

            String firstUrl = getFirstValidUrl(wv);
            if (firstUrl == null || firstUrl.isEmpty()) return false;
            // Already on the first entry, so there is nothing to go back to.
            if (firstUrl.equals(currentUrl)) return false;

            // WebView 操作須在 UI thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                wv.post(() -> {
                    try {
                        loadFirstUrlAndClearHistory(wv, firstUrl);
                    } catch (Throwable t) {
                        Log.e("WebViewController", "post loadFirstUrlAndClearHistory error", t);
                    }
                });
                return true;
            } else {
                return loadFirstUrlAndClearHistory(wv, firstUrl);
            }
        } catch (Throwable t) {
            Log.e("WebViewController", "goBackToFirstUrl error", t);
            return false;
        }
    }

    private boolean loadFirstUrlAndClearHistory(WebView wv, String firstUrl) {
        try {
            // loadUrl runs first, and clearHistory follows 300 ms later. clearHistory keeps the
            // current entry, so the delay gives firstUrl time to become that entry before the
            // older ones are dropped. The wait is fixed and is not tied to the page finishing.
            if (wv == null || firstUrl == null || firstUrl.isEmpty()) return false;

            // 先讓頁面切回第一個 url
            wv.loadUrl(firstUrl);

            // 延遲 300ms 再 clearHistory
            wv.postDelayed(() -> {
                try {
                    wv.clearHistory();
                } catch (Throwable t) {
                    Log.e("WebViewController", "clearHistory error", t);
                }
            }, 300);

            // True once the load and the delayed clear are queued, not when they complete.
            return true;
        } catch (Throwable t) {
            Log.e("WebViewController", "loadFirstUrlAndClearHistory error", t);
            return false;
        }
    }

    /**
     * 監測 WebView 網址變化
     */
    private void onWebViewUrlChanged(String url) {
        // 防止重複調用
        if (url != null && !url.equals(lastUrl)) {
            try {
                // lastUrl is updated before the lookup, so a failing lookup is not retried for the
                // same URL.
                lastUrl = url;
                boolean showBottomNav = NavigationVisibilityManager.shouldShowBottomNavigation(url);
                // Only a MainActivity host shows or hides its bottom navigation; a missing
                // activity or another host is skipped.
                if (mActivityRef.get() instanceof MainActivity) {
                    ((MainActivity) mActivityRef.get()).showBottomNavigation(showBottomNav);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** 個別化事件綁定 */
    public interface OnWebClientListener {
        /**舊版 shouldOverrideUrlLoading(String) 回調時觸發
         * @param webView webView
         * @param url string
         * */
        void shouldOverrideUrlLoading(WebView webView, String url);
        /**內部網域的連結交由外部處理時觸發
         * @param webView webView
         * @param request WebResourceRequest
         */
        void shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
        /**
         * 當頁面開始加載請求資源時
         * @param view webView
         * @param url string
         * @param favicon Bitmap
         */
        void onPageStarted(WebView view, String url, Bitmap favicon);
        /**
         *當頁面加載完成時
         * @param view webView
         * @param url string
         */
        void onPageFinished(WebView view, String url);
        /**
         * 接收到錯誤時
         * @param view WebView
         * @param request WebResourceRequest
         * @param error WebResourceError
         */
        void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
        /** 當 Http 報錯時 */
        void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
        /**全屏模式切換
         * @param isFullScreen boolean
         */
        void onToggleFullScreen(boolean isFullScreen);
        /**事件執行
         * @param type 類別
         * @param param 參數
         */
        void onActionClick(int type, String param);
    }
}
