/*
 * Hosts a pooled WebView in a fragment and serves as the native side of the pages loaded into it.
 * init takes a NestedWebView from WebViewPool, wraps it in a WebController, starts loading url and
 * registers two JavaScript bridges. Page script then calls the bridge and navigator methods, which
 * mostly move to the UI thread and hand work to WebViewModel; replies go back to the page through
 * controller.callJSFunction. WebController's page callbacks drive loading state, the action bar
 * and cookie persistence, while photo, video and file picks pass through activity result
 * launchers, optional cropping and base64 encoding before reaching the view model's upload calls.
 * Two static activity lists are shared by every instance so one page can finish a whole group of
 * host activities.
 */
package com.eltezo.businessweek.reader.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.api.EndARGameV2Request;
import com.eltezo.businessweek.reader.data.model.api.ShareResponse;
import com.eltezo.businessweek.reader.data.model.api.UserRegisterRequest;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridgeImpl;
import com.eltezo.businessweek.reader.data.model.other.ChangePlayButton;
import com.eltezo.businessweek.reader.data.model.other.ClearBadge;
import com.eltezo.businessweek.reader.data.model.other.GoToTabAndChange;
import com.eltezo.businessweek.reader.data.model.other.IndexResponse;
import com.eltezo.businessweek.reader.data.model.other.PointMessage;
import com.eltezo.businessweek.reader.data.model.other.ThirdPartyError;
import com.eltezo.businessweek.reader.data.model.response.GetUploadVideoJSON;
import com.eltezo.businessweek.reader.data.model.response.UploadImageResponse;
import com.eltezo.businessweek.reader.databinding.FragmentWebBinding;
import com.eltezo.businessweek.reader.newarch.data.model.api.UploadAvatarRequestItem;
import com.eltezo.businessweek.reader.newarch.data.model.common.ShareData;
import com.eltezo.businessweek.reader.newarch.data.model.gson.InAppGson;
import com.eltezo.businessweek.reader.newarch.data.model.gson.OpenQRCodeScanGson;
import com.eltezo.businessweek.reader.newarch.data.model.gson.SelectPodcastGson;
import com.eltezo.businessweek.reader.newarch.data.model.gson.ShareGson;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingActivity;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinActivity;
import com.eltezo.businessweek.reader.newarch.presentation.pdf.ShowPdfActivity;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivity;
import com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerActivity;
import com.eltezo.businessweek.reader.newarch.presentation.share.OnShareListener;
import com.eltezo.businessweek.reader.newarch.presentation.share.ShareFragment;
import com.eltezo.businessweek.reader.newarch.utils.CompressUtil;
import com.eltezo.businessweek.reader.newarch.utils.Constants;
import com.eltezo.businessweek.reader.newarch.utils.FileUtil;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.newarch.utils.NetworkUtil;
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil;
import com.eltezo.businessweek.reader.newarch.utils.media.CustomMediaPickerMenuDialog;
import com.eltezo.businessweek.reader.newarch.utils.media.IOnMediaPickerItemClickListener;
import com.eltezo.businessweek.reader.newarch.utils.web.WebViewPool;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.NotificationPermissionChecker;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.BaseFragment;
import com.eltezo.businessweek.reader.other.base.WebController;
import com.eltezo.businessweek.reader.other.login.Facebook;
import com.eltezo.businessweek.reader.other.login.Google;
import com.eltezo.businessweek.reader.other.login.Line;
import com.eltezo.businessweek.reader.other.speech.Broadcaster;
import com.eltezo.businessweek.reader.other.view.NestedWebView;
import com.eltezo.businessweek.reader.service.AudioPlaybackViewModel;
import com.eltezo.businessweek.reader.service.AudioPlayerServiceCallback;
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.ui.NavigationVisibilityManager;
import com.eltezo.businessweek.reader.utils.ClipboardUtil;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.eltezo.businessweek.reader.utils.CookiesValueUtil;
import com.eltezo.businessweek.reader.utils.KeyboardHeightObserver;
import com.eltezo.businessweek.reader.utils.KeyboardHeightProvider;
import com.eltezo.businessweek.reader.utils.KeyboardVisibilityDetector;
import com.eltezo.businessweek.reader.utils.MeasureUtil;
import com.eltezo.businessweek.reader.utils.SnackBarUtil;
import com.eltezo.businessweek.reader.utils.TokenUtil;
import com.eltezo.businessweek.reader.utils.VideoValidator;
import com.common.updatelibrary.CustomUpdateManager;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every callback interface itself, so WebController, WebViewModel, the JS bridge, the
 * share sheet, the speech engine and the keyboard helpers all call back into this one instance and
 * share its fields.
 */
public class WebFragment
        extends BaseFragment<FragmentWebBinding, WebViewModel>
        implements
        WebNavigator,
        PlayBarNavigator,
        WebController.OnWebClientListener,
        Broadcaster.OnPlayDoneListener,
        KeyboardHeightObserver,
        JSBridgeImpl,
        OnShareListener,
        KeyboardVisibilityDetector.OnKeyboardVisibilityListener {

  /**
   * Same value as the literal 110 matched in onActivityResult, where it starts the delayed
   * endARGameV2 reply.
   */
  public static final int REQUEST_QCODE = 110;
  private final int PLAY = 1;
  private final int PAUSE = 2;
  /**
   * Static, so every fragment instance in every host activity shares these lists: addToStack and
   * addToStackForOther append the current host, onCloseAll and onCloseOther finish each entry, and
   * onDestroy removes the host again so finished activities are not kept.
   */
  private final static List<Activity> activityStacks = new ArrayList<>();
  private final static List<Activity> otherStacks = new ArrayList<>();
  /**
   * Created in init; onResume, onPause and onDestroyView dereference it without a null check, so
   * init must have run before any of them.
   */
  private KeyboardHeightProvider keyboardHeightProvider;
  /**
   * Address this fragment loads; it must be set through setUrl before init, is replaced by
   * loadPage, jsSetNoInternet and setReloadUrl, and is the address compared in
   * onReceivedHttpError, checkActive and the cookie copy in onStop.
   */
  private String url;
  /**
   * Passed on to MainActivity as its "Url" extra by goToMainPage when it is non-empty.
   */
  private String dnUrl;
  private WebController controller;
  /**
   * Text-to-speech engine, null until initSpeech runs from callArticleContent's callback; each TTS
   * method and getActionBar check it first.
   */
  private Broadcaster anchor;
  private OnPlaylistListener playlistListener;
  private OnBadgeSatusListener badgeSatusListener;
  private AudioPlayerServiceCallback audioPlayerServiceCallback;
  /**
   * Created in init on the thread that runs it, so every delayed post below runs on that thread's
   * looper.
   */
  private Handler mHandler;
  /**
   * Article text cleaned by callArticleContent; onPlayTTS reads its length, so speech only starts
   * once this has been filled.
   */
  private String articleContent;
  /**
   * Remembered so onWindowFocusChanged can reapply the immersive flags when the window regains
   * focus.
   */
  private boolean mIsFullScreen;

  /**
   * Starts true; a 110 result clears it, and whichever 1500 ms runnable runs first (the one posted
   * in onActivityResult or the one in onSupportVisible) sets it back, so only one of endARGameV2
   * or endARGame is sent per result.
   */
  private boolean mHasAccountQuan = true;

  /**
   * Set by jsOpenAppARV2 and parsed with Integer.parseInt when the 110 result arrives; a
   * non-numeric value throws inside the delayed runnable.
   */
  public String eventId;

  /**
   * Static cache of the measured status bar height; once it is positive, later instances reuse it
   * and skip measuring.
   */
  private static int sStatusBarHeight = 0;
  @Inject
  ViewModelProviderFactory factory;

  @Inject
  Facebook facebook;

  @Inject
  Google google;

  @Inject
  Line line;
  private AppCompatActivity appCompatActivity;
  private WebViewModel viewModel;
  private String appReferrer;
  /**
   * These two flags are set by jsEditUserPhoto, jsGetOriginPhoto and jsGetOriginPhotoWithThumbnail
   * and decide the crop limits, which upload call uploadImage makes and which JS function
   * uploadAvatar notifies.
   */
  private boolean mIsGetOriginalPhoto = false;
  private boolean mIsGetOriginalPhotoThumbnail = false;
  private ActivityResultLauncher<Intent> takePhotoResultLauncher;
  private final int REQUEST_PERMISSION_CAMERA = 1010;
  private final int REQUEST_PERMISSION_WRITE = 1011;
  private final int CROP_REQUEST_CODE = 1012;
  private ActivityResultLauncher<Intent> openLinkLauncher;
  private ActivityResultLauncher<Intent> doReloadLaucher;
  private ActivityResultLauncher<Intent> checkNotificationLaucher;
  private ActivityResultLauncher<Intent> webviewFileChooseLauncher;

  /** 系統拍照時儲存檔案 */
  private File mCapturePhoto;

  /**
   * Response codes compared in uploadPersonalShareImage: 200 forwards the response to the page,
   * 7232 shows the over-limit message.
   */
  private final int UPLOAD_IMAGE_RESPONSE_CODE_SUCCESS = 200;
  private final int UPLOAD_IMAGE_RESPONSE_CODE_OVER_10MB = 7232;
  /**
   * FileProvider authority handed to FileUtil.takePhoto; getUriForFile repeats the same literal,
   * so both must match the provider declared for the app.
   */
  private final String AUTHORITY = "com.bwplus.reader.fileprovider";


  /**
   * Camera output target created by takePhoto; the REQUEST_PERMISSION_CAMERA result crops from it.
   */
  private File captureFile;

  private File cropFile;
  /**
   * Single input for uploadImage, filled by the camera launcher, the photo picker, the image
   * picker result or cropImageFromUri's output file.
   */
  private Uri cropFileUri;
  private String mPdfData;
  /**
   * openLink stores a middle-page or login address here and raises isActivity; onResume reloads it
   * once and lowers the flag, so returning from the child page refreshes that page.
   */
  private String activityUrl = null;
  private Boolean isActivity = false;
  private KeyboardVisibilityDetector keyboardDetector = null;
  /**
   * Duration and size limits sent by jsGetUploadVideo; pickVideoLauncher validates against them
   * only when both are positive.
   */
  private GetUploadVideoJSON getUploadVideoJSON = null;

  /**
   * Raised by jsSetActionBar; getActionBar asks the page for its bar only after the page has sent
   * one, so pages without a bar are not queried.
   */
  private boolean isCreate;
  private File videoFile;


  /**
   * Fetches the WebViewModel scoped to this fragment's store, so repeated calls such as the one in
   * openLink return the same instance, and registers this fragment as its navigator. If the
   * provider throws IllegalStateException, the value already in the viewModel field is used.
   */
  @Override
  public WebViewModel getViewModel() {
    try {
      viewModel = new ViewModelProvider(getViewModelStore(), factory).get(WebViewModel.class);
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    viewModel.setNavigator(this);
    return viewModel;
  }

  @Override
  public int getBindingVariable() {
    return 7;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_web;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
  }

  /**
   * The Activity Result API requires registering launchers before the fragment is started, so
   * every launcher used later is created here or in a field initializer.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    takePhotoResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                      // The camera wrote into mCapturePhoto, created in showCapturePhotoMenu; its
                      // file URI goes to uploadImage without a crop step. A cancelled capture
                      // uploads nothing.
                      if (result.getResultCode() == Activity.RESULT_OK) {
                        if (mCapturePhoto != null) {
                          cropFileUri = Uri.fromFile(mCapturePhoto);
                          Log.d("takePhotoResultLauncher", "cropFileUri: " + cropFileUri);
                          uploadImage();
                        }
                      }
                    });

    openLinkLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                      // A child WebActivity opened by openLink that returns RESULT_OK makes this
                      // page reload.
                      if (result.getResultCode() == Activity.RESULT_OK) {
                        controller.reloadUrl();
                      }
                    });
    doReloadLaucher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                      if (result.getResultCode() == Activity.RESULT_OK) {
                        controller.reloadUrl();
                      }
                    });
    // The result code is ignored: after any return from the notification settings dialog the
    // current permission state is sent to the page again.
    checkNotificationLaucher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
              result -> {
                Log.e("TAG", "checkNotificationLaucher Back");
                getNotificationStatus();
              });
    // Completes the file chooser that WebController opened. A picked data URI wins, otherwise the
    // controller's camera capture URI is used; a non-OK result passes null, which per the WebView
    // file chooser contract cancels the request so the page can open the chooser again.
    webviewFileChooseLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                      if (result.getResultCode() == Activity.RESULT_OK) {
                        // One-element array; if neither source is present its only slot stays
                        // null.
                        Uri[] results = new Uri[1];
                        if (result.getData() != null && result.getData().getData() != null) {
                          results[0] = result.getData().getData();
                        } else if (controller.mCapturePhotoUri != null) {
                          results[0] = controller.mCapturePhotoUri;
                        }
                        controller.mFilePathCallback.onReceiveValue(results);
                      } else {
                        controller.mFilePathCallback.onReceiveValue(null);
                      }
                    });

    // AudioPlaybackViewModel is scoped to this fragment through the application factory; any
    // failure is only logged, which leaves the field null.
    try {
      audioPlaybackViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(AudioPlaybackViewModel.class);
      Log.d("test", "audioPlaybackViewModel: " + audioPlaybackViewModel);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  AudioPlaybackViewModel audioPlaybackViewModel = null;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Watches the binding root for keyboard show and hide; onDestroyView stops it and clears the
    // reference.
    keyboardDetector = new KeyboardVisibilityDetector(getViewDataBinding().getRoot(), this);
    keyboardDetector.startListening();
  }

  /**
   * Reattaches this fragment as keyboard height observer, because onPause detaches it, and reloads
   * the page openLink remembered, exactly once.
   */
  @Override
  public void onResume() {
    super.onResume();
    keyboardHeightProvider.setKeyboardHeightObserver(this);
    if (isActivity) {
      isActivity = false;
      controller.getWebView().loadUrl(activityUrl);
    }
    Log.d("test", "getDeviceUUID: " + CommonUtil.getDeviceUUID(mActivity));
  }

  @Override
  public void onPause() {
    super.onPause();
    // While speech is playing the current action bar config is saved so getActionBar can restore
    // it when the page is shown again.
    if (anchor != null && anchor.isPlaying()) {
      viewModel.saveActionBarConfig();
    }
    keyboardHeightProvider.setKeyboardHeightObserver(null);
  }

  /**
   * Copies the WebView cookies for url into prefUtil so they survive the process; onPageFinished
   * makes the same copy after each load.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (null != mActivity) {
      mActivity.runOnUiThread(
              () -> {
                if (url != null) {
                  CookieManager cookieManager = CookieManager.getInstance();
                  String cookies = cookieManager.getCookie(url);
                  if (cookies != null) {
                    MyApplication.prefUtil.setCookies(cookies);
                  }
                }
              });
    }
  }

  /**
   * Tells the page it is ending before the WebView goes back to WebViewPool, because after
   * recycling the pool may hand the view to another page; then speech and the keyboard helpers are
   * released.
   */
  @Override
  public void onDestroyView() {
    if (controller != null) {
      controller.callJSFunction("onAppEndPage", null);
      WebViewPool.recycleWebView(controller.getWebView());
    }
    if (anchor != null) {
      anchor.close();
      anchor = null;
    }
    keyboardHeightProvider.close();
    super.onDestroyView();
    if (keyboardDetector != null) {
      keyboardDetector.stopListening();
      keyboardDetector = null;
    }
  }

  /**
   * Drops the host from both static lists, clears the decor view when the host activity is
   * finishing, and unregisters four of the launchers created in onCreate.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    activityStacks.remove(mActivity);
    otherStacks.remove(mActivity);

    if (getActivity() != null && getActivity().isFinishing()) {
      ViewGroup view = (ViewGroup) getActivity().getWindow().getDecorView();
      view.removeAllViews();
    }

    if (takePhotoResultLauncher != null) {
      takePhotoResultLauncher.unregister();
    }
    if (openLinkLauncher != null) {
      openLinkLauncher.unregister();
    }
    if (doReloadLaucher != null) {
      doReloadLaucher.unregister();
    }
    if (checkNotificationLaucher != null) {
      checkNotificationLaucher.unregister();
    }
  }

  /**
   * Routes legacy results by request code. Without data it handles the camera capture, the 110 AR
   * result, billing code 57 and share codes 54 to 56. With data, 100 is a page result, 301 the
   * login page, 2001, 9001 and 64206 go to the line, google and facebook helpers, followed by the
   * camera, the image picker and crop results.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data == null) {
      switch (requestCode) {
        case REQUEST_PERMISSION_CAMERA:
          // A camera started with EXTRA_OUTPUT may return no data, so cropping starts from
          // captureFile through its FileProvider URI.
          Uri sourceUri = Uri.fromFile(captureFile);
          cropImageFromUri(getUriForFile(getContext(), captureFile));
          break;

        case 110:
          // sHasQuan lets this run only once; clearing mHasAccountQuan marks a pending award, and
          // after 1500 ms the award string is split on semicolons, for example "3;7" becomes
          // ["3","7"], and sent with eventId to endARGameV2 unless onSupportVisible already
          // claimed it.
          if (!sHasQuan) {
            sHasQuan = true;
            mHasAccountQuan = false;
            mHandler.postDelayed(
                    () -> {
                      if (!mHasAccountQuan) {
                        mHasAccountQuan = true;
                        try {
                          String awardNum = data.getExtras().getString("awardNum");
                          String[] items = awardNum.split(";");
                          EndARGameV2Request request = new EndARGameV2Request(Arrays.asList(items), Integer.parseInt(eventId));
                          String newString = new Gson().toJson(request);
                          controller.callJSFunction("endARGameV2", null, newString);
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }
                    },
                    1500);
          }
          break;
        // A successful purchase from goToInAppPurchaseWithDiscount tells the page inAppFinish
        // after 1500 ms.
        case 57:
          if (resultCode == Activity.RESULT_OK) {
            Log.d(getTag(), "on activity result ok:_INAPP_Finish");
            mHandler.postDelayed(() -> callJS("inAppFinish"), 1500);
          }
          break;
        // Share results for codes 54, 55 and 56 report finishShare only when a target app package
        // was recorded, then clear it so a later result does not repeat the call.
        case 54:
        case 55:
        case 56:
          if (!mSharedAppPkg.isEmpty()) {
            controller.callJSFunction("finishShare", null);
          }
          mSharedAppPkg = "";
          break;
      }
    } else if (requestCode == 100) {
      selectedMode(resultCode, data);
    } else if (requestCode == 110) {
      // Same award flow as the no-data branch, except a failure inside the runnable is rethrown
      // instead of only printed.
      if (!sHasQuan) {
        sHasQuan = true;
        mHasAccountQuan = false;
        mHandler.postDelayed(
                () -> {
                  if (!mHasAccountQuan) {
                    mHasAccountQuan = true;
                    try {
                      String awardNum = data.getExtras().getString("awardNum");
                      String[] items = awardNum.split(";");
                      EndARGameV2Request request = new EndARGameV2Request(Arrays.asList(items), Integer.parseInt(eventId));
                      String newString = new Gson().toJson(request);
                      controller.callJSFunction("endARGameV2", null, newString);
                    } catch (Exception e) {
                      e.printStackTrace();
                      throw new RuntimeException(e);
                    }
                  }
                },
                1500);
      }
    } else if (requestCode == 301) {
      // The login page opened by loginWithBW returns its result as a JSON string under the "data"
      // extra.
      viewModel.sendUserInfoToWeb(
              controller, data.getStringExtra("data"));
    } else if (requestCode == 2001) {
      // Each third-party helper turns its own result into a UserRegisterRequest and hands it to
      // sendUserInfoToWeb.
      line.handleSignInResult(
              requestCode, resultCode, data, user3rd -> sendUserInfoToWeb(user3rd));
    } else if (requestCode == 9001) {
      google.handleSignInResult(
              requestCode, resultCode, data, user3rd -> sendUserInfoToWeb(user3rd));
    } else if (requestCode == 64206) {
      facebook.handleSignInResult(
              requestCode, resultCode, data, user3rd -> sendUserInfoToWeb(user3rd));
    } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
      Uri sourceUri = Uri.fromFile(captureFile);
      cropImageFromUri(getUriForFile(getContext(), captureFile));
    } else if (requestCode == REQUEST_PERMISSION_WRITE) {
      // Image picker result from choosePhoto; the first image's URI is uploaded without cropping,
      // and no image shows a toast.
      try {
        Image image = ImagePicker.getFirstImageOrNull(data);
        if (image != null) {
          cropFileUri = image.getUri();
          uploadImage();
        } else {
          Toast.makeText(mActivity, getString(R.string.photo_taken_invalid), Toast.LENGTH_LONG)
                  .show();
        }
      } catch (Exception e) {
        FirebaseUtil.sendTabBar(Objects.requireNonNull(e.getMessage()));
        e.printStackTrace();
      }

    } else if (requestCode == 69 || requestCode == CROP_REQUEST_CODE) {
      // 69: UCrop 裁切結果
      uploadImage();
    }
  }

  /**
   * Starts UCrop from sourceUri into a new temporary image file. By default it forces a 1:1 crop
   * capped at 200 by 200; for original-photo requests it reads only the image bounds, since
   * inJustDecodeBounds decodes no pixels, and uses them as the cap with ratio 0, so a 4000 by 3000
   * photo keeps a 4000 by 3000 limit. If reading the bounds fails the square defaults remain.
   */
  private void cropImageFromUri(Uri sourceUri) {
    cropFile = createImageFile();
    cropFileUri = Uri.fromFile(cropFile);

    int maxWidth = 200;
    int maxHeight = 200;
    float aspectRatio = 1f;

    if (mIsGetOriginalPhoto || mIsGetOriginalPhotoThumbnail) {
      ContentResolver resolver = mActivity.getContentResolver();
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      try (InputStream in = resolver.openInputStream(sourceUri)) {
        BitmapFactory.decodeStream(in, null, options);
        maxWidth = options.outWidth;
        maxHeight = options.outHeight;
        aspectRatio = 0;
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    UCrop.Options options = new UCrop.Options();
    options.setShowCropGrid(false);
    options.setCircleDimmedLayer(false);
    options.setToolbarTitle("");
    options.setHideBottomControls(true);
    // Started with this fragment, so the crop result arrives in onActivityResult under UCrop's
    // request code 69 and ends in uploadImage.
    UCrop.of(sourceUri, cropFileUri)
            .withAspectRatio(aspectRatio, aspectRatio)
            .withMaxResultSize(maxWidth, maxHeight)
            .withOptions(options)
            .start(getContext(), this);
  }

  /**
   * 上傳圖片
   */
  private void uploadImage() {
    // Shows the loading state before either upload; the navigator callbacks uploadAvatar and
    // uploadPersonalShareImage clear it again.
    viewModel.setIsLoading(true);
    if (mIsGetOriginalPhotoThumbnail) {
      // WeGrow 原圖+縮圖
      viewModel.uploadImage(new File(getRealPathFromUri(getContext(), cropFileUri)));
    } else {
      // Avatar path: the file behind cropFileUri is compressed and base64 encoded, then sent with
      // a name made from the current millisecond count plus ".png".
      String bytes = imageToBase64(getRealPathFromUri(getContext(), cropFileUri));

      CookiesValueUtil.Companion.getToken();
      UploadAvatarRequestItem uploadAvatarRequestItem = new UploadAvatarRequestItem();
      uploadAvatarRequestItem.setBytes(bytes);
      uploadAvatarRequestItem.setOriginalName(System.currentTimeMillis() + ".png");
      viewModel.uplpadAvatar(uploadAvatarRequestItem);
    }
  }

  /**
   * Only the PDF request code 100 is handled; it opens the viewer for the mPdfData saved by
   * jsShowPdf.
   */
  @Override
  public void onRequestPermissionsResult(
          int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode == 100) {
      gotoPdfViewer();
    }
  }

  /**
   * Each time the fragment becomes visible it restores the action bar, asks the page to refresh
   * its data, and after 1500 ms sends endARGame if a 110 award is still pending.
   */
  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    getActionBar();
    controller.callJSFunction("updateData", null);

    mHandler.postDelayed(
            () -> {
              if (!mHasAccountQuan) {
                mHasAccountQuan = true;
                callJS("endARGame");
              }
            },
            1500);
  }

  /**
   * When the window regains focus while in full screen, the immersive flags are applied again
   * after 500 ms, since another window may have reset them meanwhile.
   */
  public void onWindowFocusChanged(boolean hasFocus) {
    if (hasFocus && mIsFullScreen) {
      mHandler.postDelayed(() -> onToggleFullScreen(true), 500);
    }
  }

  /**
   * Must run before the lifecycle methods that use its fields: it places the pooled WebView,
   * creates mHandler and the controller, starts the first load, exposes the bridges to page script
   * as BW and SelectJavaScriptInterface, and creates the keyboard height provider.
   */
  @Override
  public void init() {
    NestedWebView webView = WebViewPool.acquireWebView(mActivity);
    CoordinatorLayout.LayoutParams layoutParams =
            new CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT);
    // ScrollingViewBehavior lets the WebView scroll together with the AppBarLayout inside the
    // coordinator.
    layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
    // webview 背景色
    webView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
    webView.setLayoutParams(layoutParams);
    getViewDataBinding().coordinatorLayout.addView(webView);
    mHandler = new Handler();
    viewModel.setActivity(mActivity);
    controller = new WebController(mActivity, webView, getViewDataBinding().rvFullScreenContent);
    controller.setActivityResultLauncher(webviewFileChooseLauncher);
    controller.setOnWebClientListener(this);
    controller.loadUrl(url, viewModel.getUUID());
    controller.setJSBridge(new JSBridge(this), "BW");
    controller.setJSBridge(new SelectJavaScriptInterface(requireActivity()), "SelectJavaScriptInterface");
    // Two fixed pages get a preset red action bar before they send their own; the second takes its
    // title from a string resource.
    if (!TextUtils.isEmpty(url) && url.equals("https://m.magazine.example/WeGrow/timeline.html")) {
      jsSetActionBar("{\"title\":\"共學圈\",\"type\":0,\"backgroundColor\":\"#cd0505\",\"behavior\":0,\"rightButton\":[],\"leftButton\":[]}");
    }

    if (!TextUtils.isEmpty(url) && url.equals("https://www.magazine.example/event/site/video")) {
      StringBuilder json = new StringBuilder("{\"title\":\"");
      json.append(getResources().getString(R.string.nav_video));
      json.append("\",\"type\":0,\"backgroundColor\":\"#cd0505\",\"behavior\":0,\"rightButton\":[],\"leftButton\":[]}");
      jsSetActionBar(json.toString());
    }

    // The view model keeps the same controller so its own calls reach this page.
    viewModel.webController = controller;
    viewModel.setIsLoading(true);
    // Measuring can throw BadTokenException when the window is not ready; the height then stays
    // unset for this instance.
    try {
      getStatusBarHeight();
    } catch (android.view.WindowManager.BadTokenException e) {
      e.printStackTrace();
    }
    // Pull-to-refresh is wired to reload but starts disabled; the page enables it through
    // enableRefresh.
    getViewDataBinding().refresh.setOnRefreshListener(this::reload);
    disableRefresh();
    // The loading overlay consumes every touch so the page underneath cannot be used while it
    // shows.
    getViewDataBinding()
            .loadingLayout
            .setOnTouchListener(
                    (v, event) -> {
                      return true;
                    });
    // The provider is started from a later main-thread message rather than inside init itself.
    keyboardHeightProvider = new KeyboardHeightProvider(requireActivity());
    mHandler.post(
            () -> {
              keyboardHeightProvider.start();
            });
  }

  /**
   * Names containing "AIReading" go to the controller's audio click detection; any other name is
   * called as a JavaScript function with no arguments, such as "inAppFinish" or "endARGame".
   */
  @Override
  public void callJS(String s) {
    if (s.contains("AIReading")) {
      controller.detectClickPlayAudio(s);
    } else {
      controller.callJSFunction(s, null);
    }
  }

  @Override
  public void setPlayBar(String source, boolean isReset) {
  }

  /**
   * Podcast addresses open PodcastAlbumActivity. Other addresses containing "/archive/" load in
   * this same WebView, and the rest open a WebActivity whose RESULT_OK reloads this page. The rest
   * runs with runOnUiThread because bridge calls arrive on a WebView thread, and the current page
   * address is passed on as AppReferrer.
   */
  @Override
  public void openLink(String url) {
    Log.e("TAG", "openLink");
    if (getViewModel().isPodcastUrl(url)) {
      Intent podcastIntent = new Intent(mActivity, PodcastAlbumActivity.class);
      podcastIntent.putExtra("podcast_album_url", url);
      startActivity(podcastIntent);
    } else {
      Intent intent = new Intent(mActivity, WebActivity.class);
      intent.putExtra("Url", url);
      Log.e("TAG", "WebActivity");
      Log.e("TAG", "url = " + url);

      try {
        requireActivity()
                .runOnUiThread(
                        () -> {
                          if (controller != null && controller.getWebView() != null && controller.getWebView().getUrl() != null) {
                            String backUrl = controller.getWebView().getUrl();
                            // A middle page or login page is remembered so onResume reloads it
                            // after the child page returns.
                            if (backUrl.contains(".magazine.example/middlePage")) {
                              activityUrl = backUrl;
                              isActivity = true;
                            } else if (backUrl.contains("login")) {
                              activityUrl = backUrl;
                              isActivity = true;
                            }
                            intent.putExtra("AppReferrer", backUrl);
                          }
                          if (url.contains("/archive/")) {
                            if (controller != null && controller.getWebView() != null) {
                              controller.getWebView().loadUrl(url);
                            }
                          } else {
                            openLinkLauncher.launch(intent);
                          }
                        });
      } catch (Exception e) {
        Log.e("TAG", "openLink exception => " + e.getMessage());
      }
    }
  }

  /**
   * Steps back only through archive history in the same WebView; in every other case the host
   * activity is finished.
   */
  @Override
  public void onBack() {
    if (controller != null && controller.getWebView() != null && controller.getWebView().getUrl() != null) {
      String newUrl = controller.getWebView().getUrl();
      if (newUrl.contains("/archive/") && controller.getWebView().canGoBack()) {
        controller.getWebView().goBack();
        updateBottomNavigation(url);
        return;
      }
    }
    if (mActivity != null) {
      mActivity.finish();
    }
  }

  @Override
  public void onCloseAll() {
    // The controller first tries to rewind to the first archive page; only when it cannot does
    // every activity in the shared list finish.
    if (controller != null && controller.goBackToFirstUrl("/archive/")) { // 檢查是否有上一頁
      updateBottomNavigation(url);
      return;
    }
    for (Activity activity : activityStacks) {
      activity.finish();
    }
  }

  @Override
  public void onCloseOther() {
    for (Activity activity : otherStacks) {
      activity.finish();
    }
  }

  /**
   * Needs both the engine and the cleaned article text from callArticleContent; empty text does
   * not start speech.
   */
  @Override
  public void onPlayTTS() {
    if (anchor != null && articleContent.length() > 0) {
      anchor.setContentStr(articleContent);
      anchor.toSpeech();
    }
  }

  @Override
  public void onPauseTTS() {
    // Marks the bar play button as not playing before pausing the engine.
    if (anchor != null && anchor.isPlaying()) {
      viewModel.changeActionBarPlayModeStatus(false);
      anchor.pause();
    }
  }

  @Override
  public void onResumeTTS() {
    if (anchor != null) {
      anchor.resume();
    }
  }

  @Override
  public void onStopTTS() {
    if (anchor != null) {
      anchor.reset();
      resetTTSStatus();
    }
  }

  @Override
  public void addToStack() {
    activityStacks.add(mActivity);
  }

  @Override
  public void addToStackForOther() {
    otherStacks.add(mActivity);
  }

  /**
   * The speech engine reports completion off the UI thread, so the finished state is set on the UI
   * thread.
   */
  @Override
  public void done() {
    _mActivity.runOnUiThread(
            () -> {
              viewModel.setPlayFinish();
            });
  }

  /**
   * Fetches the article from the page and creates a new speech engine. The value is the
   * JSON-encoded string from the page, so literal backslash-n and backslash-t pairs and all quote
   * marks are removed: the raw text "A\nB" with quotes becomes AB.
   */
  @Override
  public void callArticleContent() {
    controller.callJSFunction(
            "getArticleContent",
            wegrowValue -> {
              if (wegrowValue != null) {
                initSpeech();
                articleContent =
                        wegrowValue.replace("\\n", "").replace("\\t", "").replace("\"", "");
              }
            });
  }

  @Override
  public void callAudioTtsPlayer(String json) {
    jsSetArticlePlayer(json);
  }

  /**
   * Each sign-in registers this fragment for errors; a successful result comes back through
   * onActivityResult and an error through on3RDError.
   */
  @Override
  public void loginWithGoogle() {
    google.signIn();
    google.setOn3RDErrorListener(this);
  }

  @Override
  public void loginWithLine() {
    line.signIn();
    line.setOn3RDErrorListener(this);
  }

  @Override
  public void loginWithFacebook() {
    facebook.signIn();
    facebook.setOn3RDErrorListener(this);
  }

  /**
   * Opens the login page with request code 301; the JSON it returns is forwarded by
   * onActivityResult.
   */
  @Override
  public void loginWithBW(String url) {
    Intent intent = new Intent(mActivity, WebActivity.class);
    intent.putExtra("Url", url);
    startActivityForResult(intent, 301);
  }

  @Override
  public void setStatusBarPadding(int padding) {
    // Inside MainActivity the top padding is 10 px smaller than the padding passed in.
    if (mActivity instanceof MainActivity) {
      getViewDataBinding().barLayout.setPadding(0, padding - 10, 0, 0);
    } else {
      getViewDataBinding().barLayout.setPadding(0, padding, 0, 0);
    }
  }

  /**
   * Lays the content out under a transparent status bar and tells the view model to drop the
   * status bar padding.
   */
  @Override
  public void hideStatusBar() {
    if (mActivity == null) {
      mActivity = requireActivity();
    }
    mActivity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    viewModel.setStatusBarPadding(false);
  }

  @Override
  public void showStatusBar(String colorStr) {
    if (mActivity == null) {
      mActivity = requireActivity();
    }
    int color = ViewUtil.getColorByStr(mActivity, colorStr);
    mActivity.getWindow().setStatusBarColor(color);
    viewModel.setStatusBarPadding(true);
    try {
      // Dark status bar icons are used only when the color string passes the check and resolves
      // exactly to white; any other color, or an IllegalArgumentException from parsing, keeps the
      // light icons.
      if (CommonUtil.checkToPass(colorStr) && color == Color.WHITE) {
        mActivity
                .getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      } else {
        mActivity
                .getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
    } catch (IllegalArgumentException e) {
      mActivity.getWindow().getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      e.printStackTrace();
    }
  }

  @Override
  public void enableRefresh() {
    getViewDataBinding().refresh.setEnabled(true);
  }

  /**
   * The binding may be gone when the page calls this, so the NullPointerException is caught.
   */
  @Override
  public void disableRefresh() {
    try {
      getViewDataBinding().refresh.setEnabled(false);
    } catch (NullPointerException e) {
      e.printStackTrace();
    }
  }

  /**
   * Speech is stopped before opening a new page so it does not keep reading the old article.
   */
  @Override
  public void openNewPage(String url) {
    Logger.d("JSBridge WebFragment openNewPage url=" + url);
    if (mActivity != null) {
      mActivity.runOnUiThread(
              () -> {
                onStopTTS();
                openLink(url);
              });
    }
  }

  /**
   * Replaces url, so reload and the HTTP error check then refer to the new page.
   */
  @Override
  public void loadPage(String url) {
    viewModel.setIsLoading(true);
    resetTTSStatus();
    setUrl(url);
    controller.loadUrl(url, viewModel.getUUID());
  }

  /**
   * Starts MainActivity on the given tab, adding dnUrl when it is set, and finishes the current
   * host.
   */
  @Override
  public void goToMainPage(int index) {
    if (mActivity != null) {
      Intent intent = new Intent();
      intent.setClass(mActivity, MainActivity.class);
      if (CommonUtil.checkToPass(dnUrl)) {
        intent.putExtra("Url", dnUrl);
      }
      intent.putExtra("IndexPosition", index);
      mActivity.startActivity(intent);
      mActivity.finish();
    }
  }

  @Override
  public void shareLinks(String message, String url, String title, int requestCode) {
    share(message, url, title, requestCode);
  }

  /**
   * The result is stored first; it only reaches the caller when onBack finishes the activity
   * instead of stepping back in archive history.
   */
  @Override
  public void backWithBW(String json) {
    if (mActivity != null) {
      Intent intent = new Intent();
      intent.putExtra("data", json);
      mActivity.setResult(Activity.RESULT_OK, intent);
      onBack();
    }
  }

  @Override
  public void jsGoToSpecialSubscription() {
  }

  @Override
  public void showPointMessageWithWeb() {
    controller.callJSFunction("uploadPointsData", null);
  }

  @Override
  public void showPointSnackBar(String point) {
    SnackBarUtil.showMessage(
            mActivity,
            new PointMessage(point, getView(), sStatusBarHeight));
  }

  @Override
  public void showAlertMessage(String message) {
    controller.callJSFunction("alertTitle", null, message);
  }

  /**
   * Requires setAudioPlayerServiceCallback to have been called; the callback is not checked for
   * null here.
   */
  @Override
  public void jsGetArticlePlayerStatus() {
    Log.d("test", "jsGetArticlePlayerStatus: ");
    audioPlayerServiceCallback.sendArticleStatus();
  }

  @Override
  public void toSpecifiedPosition(int index) {
    if (mActivity instanceof MainActivity) {
      mActivity.runOnUiThread(() -> ((MainActivity) mActivity).changeTabPosition(index));
    }
  }

  /**
   * Check-in responses also launch doReloadLaucher with the same intent, guarding against
   * ActivityNotFoundException. In every case the host returns result code 1000 with the
   * IndexResponse and finishes, and selectedMode on the caller treats 1000 as a tab jump.
   */
  @Override
  public void closePageStackToIndex(IndexResponse indexResponse) {
    if (mActivity != null) {
      Intent intent = new Intent();
      intent.putExtra("data", indexResponse);
      if (indexResponse.getIsCheckin()) {
        try {
          doReloadLaucher.launch(intent);
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();
        }
      }
      mActivity.setResult(1000, intent);
      mActivity.finish();
    }
  }

  @Override
  public void toSearch(String searchStr) {
    // The keyword is percent-encoded with Uri.encode, so "a b" is sent as "a%20b".
    openLink("https://m.magazine.example/searchResult.html?keyword=" + Uri.encode(searchStr));
    FirebaseUtil.sendSearch(searchStr);
  }

  @Override
  public void toQRCodeScanner() {
    if (mActivity != null) {
      // Tells the page clickARVerify after 500 ms.
      mHandler.postDelayed(
              () -> callJS("clickARVerify"),
              500);
    }
  }

  private void goToAR() {
    String uuid = MyApplication.prefUtil.getUuid();
    String userId = CookiesValueUtil.Companion.getUserId();
    String token = CookiesValueUtil.Companion.getToken();
    if (TextUtils.isEmpty(userId)) {
      userId = uuid;
    }
  }

  @Override
  public void setMaximize(String data) {
    // Speech is paused and the bar marked as playing before the maximized bar data is applied, so
    // the bar keeps the play state.
    checkTTSPlaying();
    viewModel.setBarType(getViewDataBinding().barLayout, data);
  }

  @Override
  public void setMinimize() {
    getActionBar();
  }

  @Override
  public void setPlay() {
    onPauseTTS();
  }

  @Override
  public void podcastShare(String data) {
    viewModel.share(mActivity, data, 53);
  }

  /**
   * Clears the saved bar config and playing state, then rebuilds the bar from the page.
   */
  private void resetTTSStatus() {
    if (anchor != null) {
      viewModel.resetActionBarConfig();
      anchor.resetPlayingStatus();
      getActionBar();
    }
  }

  private void checkTTSPlaying() {
    if (anchor != null && anchor.isPlaying()) {
      // onPauseTTS marks the bar as not playing, and the next line then marks it as playing again.
      onPauseTTS();
      viewModel.changeActionBarPlayModeStatus(true);
    }
  }

  /**
   * The app referrer is sent to the page both when a load starts and when it finishes.
   */
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    viewModel.setIsLoading(true);
    if (!TextUtils.isEmpty(appReferrer)) {
      viewModel.setAppReferrer(controller, appReferrer, resolveResultValue -> Log.d("test", "onPageStarted, result: " + resolveResultValue));
    }
  }

  /**
   * Both overloads pass the requested address to setOpenAction, which decides how to handle it.
   */
  @Override
  public void shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    Log.e("TAG", "shouldOverrideUrlLoading1");
    viewModel.setOpenAction(request.getUrl().toString());
  }

  @Override
  public void shouldOverrideUrlLoading(WebView view, String url) {
    Log.e("TAG", "shouldOverrideUrlLoading2");
    viewModel.setOpenAction(url);
  }

  /**
   * After each load: clears loading, checks the action bar, saves the cookies, reports last use
   * when a token cookie exists, and binds the device once when launched from a link. It then
   * refreshes the play icon and track data, sends the referrer, and gives the audio callback the
   * current controller.
   */
  @Override
  public void onPageFinished(WebView view, String url) {
    viewModel.dismissLoading(true);
    AppBarLayout barLayout = getViewDataBinding().barLayout;
    viewModel.checkActionBar(barLayout);
    CookieManager cookieManager = CookieManager.getInstance();
    String cookies = cookieManager.getCookie(url);
    Log.e("TAG", "has cookies = " + (cookies != null));

    if (cookies != null) {
      MyApplication.prefUtil.setCookies(cookies);
      if (cookies.contains("token")) {
        viewModel.apiUserLastUsed(cookies);
      }
      // The launch-from-link flag is cleared after one bind so later page loads do not bind again.
      if (viewModel.getLaunchFromFdlStatus() && cookies.contains("device_id")) {
        String fdlUrl = CommonUtil.getFdlUrl();
        viewModel.apiUserBindDevice(cookies, fdlUrl);
        viewModel.setLaunchFromFdlStatus(false);
      }
    }

    Log.e("onPageFinished", "url = " + url);

    setWebPlayIconStatus(url);

    // The page's track data comes back JSON-encoded; an undefined value reads as the text "null"
    // and is skipped, and quotes are stripped, so "\"abc\"" is stored as abc.
    viewModel.getAppTrackData(controller, resolveResultValue -> {
      if (resolveResultValue == null) {
      } else {
        try {
          String jsData = resolveResultValue.toString();
          if (!TextUtils.isEmpty(jsData) && !jsData.equalsIgnoreCase("null")) {
            jsData = jsData.replace("\"", "");
            MyApplication.prefUtil.setAppTrackData(jsData);
            CommonUtil.apiUle(CommonUtil.getAPPVersionName(requireActivity()), "", "", "", "getAppTrackData", "", "");
          }
        } catch (Exception e) {
          Log.d("test", "onReceiveValue, e:" + e);
        }
      }
    });

    if (!TextUtils.isEmpty(appReferrer)) {
      viewModel.setAppReferrer(controller, appReferrer, resolveResultValue -> Log.d("test", "onPageFinished, result: " + resolveResultValue));
    }

    if (audioPlayerServiceCallback != null) {
      audioPlayerServiceCallback.updateWebController(controller);
    }
  }

  /**
   * Any failed resource on the page, not only the main document, is reported together with the
   * main url.
   */
  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    viewModel.setErrorStatus(url, request.getUrl().toString(), error.getDescription().toString());
  }

  @Override
  public void onReceivedHttpError(
          WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    // HTTP errors count only for the main document, compared with url, and only for status 400 or
    // higher.
    if (CommonUtil.isEquals(request.getUrl().toString(), url)) {
      if (errorResponse.getStatusCode() >= 400) {
        viewModel.setErrorStatus(url, request.getUrl().toString(), "");
      }
    }
  }

  /**
   * Entering full screen keeps the screen on, hides the system bars with sticky immersive mode and
   * frees the orientation so video can rotate. Leaving restores the stable layout and forces
   * portrait after 500 ms.
   */
  @Override
  public void onToggleFullScreen(boolean isToFullScreen) {
    try {
      if (mActivity == null) {
        mActivity = requireActivity();
      }
      Activity activity = mActivity;
      mIsFullScreen = isToFullScreen;
      View view = activity.findViewById(android.R.id.content);
      if (view == null) {
        view = activity.getWindow().getDecorView();
      }
      if (isToFullScreen) { // 進入全螢幕
        CommonUtil.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, true);
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      } else { //退出全屏
        CommonUtil.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, false);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mHandler.postDelayed(
                () -> activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
                500);
      }
    } catch (Exception e) {
      Log.d("onToggleFullScreen", "e: " + e);
    }
  }

  /**
   * Handles the custom text-selection menu: 0 copies the selection, 1 pastes from the clipboard, 2
   * underlines and 3 adds a note through page functions.
   */
  @Override
  public void onActionClick(int index, String value) {
    switch (index) {
      case 0:
        Log.e("TAG", "onActionClick");
        // The selection text is evaluated in the page and passed to
        // SelectJavaScriptInterface.selectCallBack, which copies it to the clipboard.
        controller.getWebView().evaluateJavascript("SelectJavaScriptInterface.selectCallBack(" + "window.getSelection().toString()" + ")", null);

        break;

      case 1:
        String pasteText = ClipboardUtil.pasteFromClipboard(requireActivity());
        Log.e("TAG", "pasteText = " + pasteText);

        // 以 JSON 字串跳脫剪貼簿內容，避免插入任意 JS
        controller.getWebView().evaluateJavascript("document.execCommand('insertText', false, " + JSONObject.quote(pasteText) + ");", null);
        break;

      case 2:
        controller.callJSFunction("addUnderline", null);

        break;

      case 3:
        controller.callJSFunction("addNotes", null);

        break;
    }
  }

  /**
   * Shows the provider name in a snackbar and sends the error to the server.
   */
  @Override
  public void on3RDError(ThirdPartyError rest) {
    Snackbar snackbar =
            Snackbar.make(
                    Objects.requireNonNull(getRootView()),
                    String.format(getString(R.string.login_third_party_error), rest.getProvider()),
                    Snackbar.LENGTH_SHORT);
    snackbar.show();
    viewModel.sendErrorToServer(rest);
  }

  /**
   * Tapping the snackbar opens the campaign page unless checkActive finds it already in url; the
   * page is asked to refresh its data either way.
   */
  @Override
  public void showActivityMessage(String message, String campaignsId) {
    if (mActivity != null) {
      SnackBarUtil.showMessage(
              mActivity,
              new PointMessage(message, getRootView(), sStatusBarHeight),
              () -> {
                if (!checkActive()) {
                  openLink(
                          "https://club.magazine.example/#/Campaign/Family-mart?aid="
                                  + campaignsId);
                }
              });
    }
    controller.callJSFunction("updateData", null);
  }

  /**
   * Matches only when url contains the campaign address in URL-encoded form, for example as a
   * query parameter, because URLEncoder escapes its colon, slashes, '#', '?' and '='.
   */
  private boolean checkActive() {
    try {
      return url.contains(
              URLEncoder.encode("https://club.magazine.example/#/Campaign/Family-mart?aid=", "UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Three lines for the support mail: OS version, app version and a description prompt, with their
   * titles from string resources.
   */
  private String getMailBody() {
    String osVersion = CommonUtil.getAndroidReleaseVersion();
    String appVersion = CommonUtil.getAPPVersionName(mActivity);
    String mailBody = getString(R.string.customer_support_email_os_version_title) + " " + osVersion + "\n"
            + getString(R.string.customer_support_email_app_version_title) + " " + appVersion + "\n"
            + getString(R.string.customer_support_email_description);
    return mailBody;
  }

  /**
   * 500 ms after each load the page receives a ChangePlayButton for the loaded address with status
   * value 2.
   */
  private void setWebPlayIconStatus(String url) {
    mHandler.postDelayed(
            () -> controller.callJSFunction("changePlayButton", null, new Gson().toJson(new ChangePlayButton(url, 2))),
            500);
  }

  /**
   * Needs mPdfData from jsShowPdf; any failure is only logged.
   */
  private void gotoPdfViewer() {
    try {
      if (mPdfData != null && mActivity != null) {
        Bundle bundle = new Bundle();
        bundle.putString("pdfData", mPdfData);
        ViewUtil.gotoNextPage(mActivity, ShowPdfActivity.class, bundle);
      }
    } catch (Exception e) {
      Log.d("test", "gotoPdfViewer: " + e.toString());
    }
  }

  /**
   * On Android Q and later with a display cutout, the height of the cutout's top rectangle is
   * used; otherwise the system status_bar_height dimension is read. A cutout with no top part
   * gives 0, which is not cached, so the next instance measures again.
   */
  private void getStatusBarHeight() {
    if (sStatusBarHeight > 0) {
      viewModel.setStatusBarHeight(sStatusBarHeight);
      return;
    }
    WindowInsets insets = mActivity.getWindow().getDecorView().getRootWindowInsets();
    DisplayCutout dc =
            insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? insets.getDisplayCutout() : null;
    if (dc == null) {
      Resources resources = mActivity.getResources();
      int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
      sStatusBarHeight = resources.getDimensionPixelSize(resourceId);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      sStatusBarHeight = dc.getBoundingRectTop().height();
    }
    viewModel.setStatusBarHeight(sStatusBarHeight);
  }

  /**
   * Reloads without cache only when a network is available; the refresh spinner stops in both
   * cases.
   */
  private void reload() {
    if (NetworkUtil.isNetworkConnected(mActivity)) {
      viewModel.resetError();
      controller.setCacheMode(WebSettings.LOAD_NO_CACHE);
      controller.loadUrl(url, viewModel.getUUID());
    }
    getViewDataBinding().refresh.setRefreshing(false);
  }

  private void initSpeech() {
    if (mActivity == null) {
      return;
    }
    // Uses the application context, and registers done() as its completion callback.
    anchor = new Broadcaster(mActivity.getApplicationContext());
    anchor.setOnPlayDoneListener(this);
  }

  /**
   * Result 1000 comes from closePageStackToIndex: MainActivity switches tab, and any other host
   * closes as well, passing the response up until a MainActivity handles it. Other result codes
   * pass the "data" string to setBackForResult.
   */
  private void selectedMode(int resultCode, Intent data) {
    if (resultCode != 1000) {
      viewModel.setBackForResult(data.getStringExtra("data"));
    } else {
      IndexResponse responseData = data.getParcelableExtra("data");
      if (mActivity instanceof MainActivity && responseData != null) {
        ((MainActivity) mActivity).changeTabFromGoToIndex(responseData);
      } else {
        closePageStackToIndex(responseData);
      }
    }
  }

  private void sendUserInfoToWeb(UserRegisterRequest user3rd) {
    viewModel.loginWith3rd(controller, user3rd);
  }

  /**
   * While a speech engine exists and a config was saved, the saved bar is restored; otherwise the
   * page is asked for its bar, but only after it has sent one through jsSetActionBar.
   */
  private void getActionBar() {
    if (anchor != null && !viewModel.getActionBarConfig().isEmpty()) {
      viewModel.setBarType(getViewDataBinding().barLayout, viewModel.getActionBarConfig());
      return;
    }
    if (isCreate) {
      controller.callJSFunction(
              "getActionBar",
              actionBarJson -> {
                if (CommonUtil.checkToPass(actionBarJson)) {
                  viewModel.setBarType(getViewDataBinding().barLayout, actionBarJson);
                }
              });
    }
  }

  @Override
  public void goToAI() {
  }

  @Override
  public void goToSearch() {

  }

  @Override
  public void onKeyboardVisibilityChanged(boolean isOpen) {
  }

  /**
   * Tells the page how far to move its continue button: 0 when the keyboard is closed, otherwise
   * the keyboard height in dp minus the status bar and a 96 px margin, both converted to dp. At
   * density 3, a 900 px keyboard with a 72 px status bar gives 300 − 24 − 32 = 244.
   */
  @Override
  public void onKeyboardHeightChanged(int height, int orientation) {

    if (mActivity != null) {
      Log.d("test", "height: " + height);
      Log.d("test", "sStatusBarHeight: " + sStatusBarHeight);
      Log.d("test", "calculateHeight: " + (MeasureUtil.px2dip(mActivity, height) - MeasureUtil.px2dip(mActivity, sStatusBarHeight) - MeasureUtil.px2dip(mActivity, 96)));
      if (height == 0) {
        controller.callJSFunction("setContinueBtn", null, 0);
      } else {
        controller.callJSFunction("setContinueBtn", null, MeasureUtil.px2dip(mActivity, height) - MeasureUtil.px2dip(mActivity, sStatusBarHeight) - MeasureUtil.px2dip(mActivity, 96));
      }
    }
  }

  /**
   * The js* methods are called from page script on a WebView thread, which is why most of them
   * post their UI work with runOnUiThread.
   */
  @Override
  public void jsLoginWithThirdParty(String data) {
    Logger.d("JSBridge WebFragment jsLoginWithThirdParty data=" + data);
    viewModel.setLoginWithThirdParty(controller, data);
  }

  /**
   * Returned synchronously to the calling script.
   */
  @Override
  public String jsGetAPPVersion() {
    Logger.d("JSBridge WebFragment jsGetAPPVersion");
    return CommonUtil.getAPPVersionName(mActivity);
  }

  @Override
  public void jsShareUrl(String data) {
    Logger.d("JSBridge WebFragment jsShareUrl json=" + data);
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.share(mActivity, data, 53));
    }
  }

  @Override
  public void jsShare(String data) {
    Logger.d("JSBridge WebFragment jsShare json=" + data);
    if (mActivity != null) {
      _mActivity.runOnUiThread(() -> viewModel.share(_mActivity, data, 53));
    }
  }

  /**
   * Marks that the page manages its own bar, which getActionBar relies on.
   */
  @Override
  public void jsSetActionBar(String data) {
    Logger.d("JSBridge WebFragment jsSetActionBar json=" + data);
    isCreate = true;
    if (mActivity != null) {
      mActivity.runOnUiThread(
              () -> viewModel.setBarType(getViewDataBinding().barLayout, data));
    }
  }

  @Override
  public void jsSetReadMode(int mode) {
    Logger.d("JSBridge WebFragment jsSetReadMode mode=" + mode);
  }

  /**
   * Stores the failed address as url so reload retries it, then shows the error page.
   */
  @Override
  public void jsSetNoInternet(String data) {
    Logger.d("JSBridge WebFragment jsSetNoInternet url=" + data);
    setUrl(data);
    if (mActivity != null) {
      mActivity.runOnUiThread(
              () ->
                      viewModel.setNotNetwork(
                              R.string.web_error_title,
                              R.string.web_error_status,
                              R.string.web_error_description,
                              R.string.web_error_button,
                              R.drawable.spaceman_lost_in_the_black_hole));
    }
  }

  @Override
  public void jsSetLoading(String data) {
    Logger.d("JSBridge WebFragment jsSetLoading json=" + data);
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.showLoading(data));
    }
  }

  @Override
  public void jsSetLoginStatus(String data) {
    Logger.d("JSBridge WebFragment jsSetLoginStatus json=" + data);
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.setLoginStatus(data, url));
    }
  }

  @Override
  public void jsBack() {
    Logger.d("JSBridge WebFragment jsBack");
    if (mActivity != null) {
      mActivity.finish();
    }
  }

  /**
   * Returns the page's data to the caller as RESULT_OK with a "data" extra before finishing.
   */
  @Override
  public void jsBack(String data) {
    Logger.d("JSBridge WebFragment jsBack json=" + data);
    if (mActivity != null) {
      Intent intent = new Intent();
      intent.putExtra("data", data);
      mActivity.setResult(Activity.RESULT_OK, intent);
      mActivity.finish();
    }
  }

  @Override
  public void jsGoToInAppPurchase() {
    Logger.d("JSBridge WebFragment jsGoToInAppPurchase");
    if (mActivity != null) {
      ViewUtil.gotoNextPage(mActivity, BillingActivity.class, null);
    }
  }

  @Override
  public void jsStopTTS() {
    Logger.d("JSBridge WebFragment jsStopTTS");
    onStopTTS();
  }

  /**
   * Tries the store app's market link first and falls back to the web store page; if neither
   * resolves, nothing happens.
   */
  @Override
  public void jsGoToGooglePlay() {
    Logger.d("JSBridge WebFragment jsGoToGooglePlay");
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("market://details?id=com.bwplus.reader"));
      intent.setPackage("com.android.vending");
      if (intent.resolveActivity(getContext().getPackageManager()) != null) {
        getContext().startActivity(intent);
      } else {
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bwplus.reader"));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
          getContext().startActivity(intent);
        }
      }
    } catch (ActivityNotFoundException e) {
      Log.e(getClass().getSimpleName(), "GoogleMarket Intent not found");
    }
  }

  @Override
  public void jsGoToIndex(String data) {
    Logger.d("JSBridge WebFragment jsGoToIndex json=" + data);
    viewModel.setGoToIndex(data);
  }

  @Override
  public void jsSetPreloadHtml(String data) {
    Logger.d("JSBridge WebFragment jsSetPreloadHtml json=" + data);
  }

  /**
   * Forwarded only when the audio callback is set; exceptions from the service are printed.
   */
  @Override
  public void jsSetArticlePlayer(String data) {
    Log.d("test", "jsSetArticlePlayer: " + data);
    if (mActivity != null) {
      try {
        Log.d("test", "jsSetArticlePlayer before initServiceData: " + data);
        if (audioPlayerServiceCallback != null) {
          audioPlayerServiceCallback.initServiceData(data, controller, true);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void playStr(String data, int status) {
  }

  @Override
  @Deprecated
  public void jsAddPlayList(String data) {
    Logger.d("JSBridge WebFragment jsAddPlayList json=" + data);
  }

  @Override
  public void jsSetUserPoint(String data) {
    Logger.d("JSBridge WebFragment jsSetUserPoint json=" + data);
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.saveUserPoint(data));
      // Also records a "read" points event for analytics.
      FirebaseUtil.getPoints("read");
    }
  }

  @Override
  public void jsRequestPermission(String data) {
    Logger.d("JSBridge WebFragment jsRequestPermission json=" + data);
    if (mActivity != null) {
      // The view model answers later through onPermissionSuccess or onPermissionFailed, which send
      // responsePermission true or false.
      mActivity.runOnUiThread(() -> viewModel.requestPermission(mActivity, this, data));
    }
  }

  @Override
  public void jsGetBWUserInfo(String data) {
    Logger.d("JSBridge WebFragment jsGetBWUserInfo json=" + data);
    viewModel.loginWithBW(data);
  }

  @Override
  public void jsSetShareReadData(String data) {
    Logger.d("JSBridge WebFragment jsSetShareReadData json=" + data);
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.saveUserPoint(data));
    }
  }

  @Override
  public void jsOpenNewPage(String data) {
    Logger.d("JSBridge WebFragment jsOpenNewPage url=" + data);
    Log.e("TAG", "jsOpenNewPage");
    Log.e("TAG", "url = " + data);
    openLink(data);
  }

  @Override
  public void jsGetTaskInfo(String data) {
    Logger.d("JSBridge WebFragment jsGetTaskInfo json=" + data);
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.sendTaskInfoToServer(data));
    }
  }

  @Override
  public void jsSendSupportMail(String data) {
    Logger.d("JSBridge WebFragment jsSendSupportMail json=" + data);
    if (mActivity != null) {
      // Opens a mail composer with a fixed recipient and subject and the body from getMailBody.
      viewModel.sendCustomerSupportEmail(
              mActivity,
              "mailbox@publisher.example",
              "Hi，我有意見想回饋給商周plus",
              getMailBody(),
              "Send mail...");
    }
  }

  @Override
  public void jsSetPlayBarSize(boolean isMin) {
    Logger.d("JSBridge WebFragment jsSetPlayBarSize isMinimize=" + isMin);
    // Finishes the host activity whatever isMin is.
    requireActivity().finish();
  }

  @Override
  public void jsClosePlayBar() {
    Logger.d("JSBridge WebFragment jsClosePlayBar");
  }

  @Override
  public void jsSetPlay() {
    Logger.d("JSBridge WebFragment jsSetPlay");
  }

  @Override
  public void jsGetPodcastInfo(String data) {
    Logger.d("JSBridge WebFragment jsGetPodcastInfo json=" + data);
  }

  /**
   * Clears both flags, so the upload goes through the avatar path and reaches the page through
   * updateUserPhoto.
   */
  @Override
  public void jsEditUserPhoto() {
    mIsGetOriginalPhoto = false;
    mIsGetOriginalPhotoThumbnail = false;
    showCapturePhotoMenu();
  }

  @Override
  public void jsGetOriginPhoto() {
    // Leaves mIsGetOriginalPhotoThumbnail as it was; when it is still set, uploadImage takes the
    // thumbnail path.
    mIsGetOriginalPhoto = true;

    showCapturePhotoMenu();
  }

  /** 展示拍照選單 */
  void showCapturePhotoMenu() {
    // Shows a menu of three choices: pick a photo, pick a video, or take a picture with the
    // camera.
    requireActivity().runOnUiThread(() -> {
      CustomMediaPickerMenuDialog photoMenuDialog = new CustomMediaPickerMenuDialog(requireActivity(), false);
      photoMenuDialog.setListener(new IOnMediaPickerItemClickListener() {
        @Override
        public void onPickPhotoClicked() {
          PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
          pickPhotoLauncher.launch(request);
        }

        @Override
        public void onPickVideoClicked() {
          PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build();
          pickVideoLauncher.launch(request);
        }

        @Override
        public void onTakePictureClicked() {
          /* 呼叫相機 */
          mCapturePhoto = FileUtil.createTempFile(requireActivity(), "PNG", ".png", Environment.DIRECTORY_PICTURES);
          // The capture result is handled by takePhotoResultLauncher, which uploads mCapturePhoto.
          FileUtil.takePhoto(requireActivity(), AUTHORITY, mCapturePhoto, takePhotoResultLauncher);
        }
      });
      photoMenuDialog.show();
    });
  }

  /**
   * Registered as a field initializer, which runs during construction and so before the fragment
   * starts; a picked image goes straight to uploadImage without cropping.
   */
  private final ActivityResultLauncher<PickVisualMediaRequest> pickPhotoLauncher =
          registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                  pickedUri -> {
                    if (pickedUri != null) {
                      cropFileUri = pickedUri;
                      uploadImage();
                    } else {
                      Log.d("pickPhotoLauncher", "No video selected");
                    }
                  });

  /**
   * Copies the picked video into a file and sends it to the page. When jsGetUploadVideo supplied
   * positive duration and size limits, the copy happens only after VideoValidator accepts it; a
   * rejected video sends nothing.
   */
  private final ActivityResultLauncher<PickVisualMediaRequest> pickVideoLauncher = registerForActivityResult(
          new ActivityResultContracts.PickVisualMedia(),
          uri -> {
            if (uri != null) {
              Log.d("PhotoPicker", "Selected Video URI: " + uri);
              try {
                if (getUploadVideoJSON != null && getUploadVideoJSON.getDuration() > 0 && getUploadVideoJSON.getSize() > 0) {
                  VideoValidator.with(getContext(), uri).setDurationLimit(getUploadVideoJSON.getDuration()).setSizeLimit(getUploadVideoJSON.getSize()).setListener(new VideoValidator.OnValidationListener() {
                    @Override
                    public void onSuccess(Uri validUri) {
                      videoFile = FileUtil.createFileFromContentUri(requireActivity(), uri);
                      sendUploadVideo();
                    }

                    @Override
                    public void onFailed() {

                    }
                  }).validate();
                } else {
                  videoFile = FileUtil.createFileFromContentUri(requireActivity(), uri);
                  sendUploadVideo();
                }
              } catch (Exception e) {
                Log.d("pickVideoLauncher", "exception: " + e.toString());
              }

            } else {
              Log.d("pickVideoLauncher", "No video selected");
            }
          });

  /**
   * Called by the view model after an avatar upload; an empty URL shows a fixed failure toast,
   * otherwise mIsGetOriginalPhoto chooses updateWegrowPhoto or updateUserPhoto.
   */
  @Override
  public void uploadAvatar(String url) {
    viewModel.setIsLoading(false);
    if (TextUtils.isEmpty(url)) {
      Toast.makeText(mActivity, "\u4e0a\u50b3\u5931\u6557\uff0c\u8acb\u91cd\u8a66", Toast.LENGTH_LONG).show();
      return;
    }
    if (mIsGetOriginalPhoto) {
      controller.callJSFunction("updateWegrowPhoto", null, url);
    } else {
      controller.callJSFunction("updateUserPhoto", null, url);
    }
  }

  /**
   * A null response and code 7232 both show the over-limit message, any other code other than 200
   * shows the server's message, and only 200 sends the whole response as JSON to
   * updatePhotoWithThumbnail.
   */
  @Override
  public void uploadPersonalShareImage(UploadImageResponse response) {
    viewModel.setIsLoading(false);
    if (response == null) {
      Toast.makeText(mActivity, getString(R.string.wegrow_upload_failed_over_limit), Toast.LENGTH_LONG).show();
      return;
    }
    if (response.getCode() != UPLOAD_IMAGE_RESPONSE_CODE_SUCCESS) {
      if (response.getCode() == UPLOAD_IMAGE_RESPONSE_CODE_OVER_10MB) {
        Toast.makeText(mActivity, getString(R.string.wegrow_upload_failed_over_limit), Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(mActivity, response.getMessage(), Toast.LENGTH_LONG).show();
      }
      return;
    }
    controller.callJSFunction("updatePhotoWithThumbnail", null, new Gson().toJson(response));
  }

  @Override
  public void jsAddCalendarRemind(String data) {
    Logger.d("JSBridge WebFragment jsAddCalendarRemind");
    mActivity.runOnUiThread(() -> viewModel.addCalendarRemind(requireActivity(), data));
  }

  @Override
  public void jsRemoveCalendarRemind(String data) {
    Logger.d("JSBridge WebFragment jsRemoveCalendarRemind");
    mActivity.runOnUiThread(() -> viewModel.removeCalendarRemind(requireActivity(), data));
  }

  @Override
  public void jsSaveToAlbum(String url) {
    Logger.d("JSBridge WebFragment jsSaveToAlbum");
    mActivity.runOnUiThread(() -> viewModel.saveToAlbum(requireActivity(), url));
  }

  @Override
  public void jsPlayPodcast(String json) {
    Logger.d("JSBridge WebFragment jsPlayPodcast json=" + json);
    SelectPodcastGson selectPodcastGson = new Gson().fromJson(json, SelectPodcastGson.class);
    // Requires setPlaylistListener to have been called; the listener opens the player for the
    // chosen episode.
    playlistListener.showPlayerPage(
            selectPodcastGson.getEpisodeID(), selectPodcastGson.getTopicID(), selectPodcastGson.getTopicURL(), "", "select_play_podcast");
  }

  @Override
  public void jsGoToCoinIAP() {
    if (mActivity != null) {
      ViewUtil.gotoNextPage(mActivity, BillingCoinActivity.class, null);
    }
  }

  /**
   * Picks the permission set for API 33 and above or for older versions; when all are granted the
   * viewer opens at once, otherwise every branch requests them under code 100, and
   * onRequestPermissionsResult opens the viewer.
   */
  @Override
  public void jsShowPdf(String data) {
    Logger.d("JSBridge WebFragment jsShowPdf json=" + data);
    mPdfData = data;
    if (mActivity != null && mPdfData != null) {
      try {
        String[] permissions = Constants.REQUIRED_PERMISSIONS_PDF;

        if (com.eltezo.businessweek.reader.newarch.utils.CommonUtil.isSdkVersionGreaterThanOrEqualTo33()) {
          permissions = Constants.REQUIRED_PERMISSIONS_PDF_API_33;
        }

        if (com.eltezo.businessweek.reader.newarch.utils.CommonUtil.allPermissionGranted(mActivity, permissions)) {
          gotoPdfViewer();
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
          requestPermissions(permissions, 100);
        } else
          if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(permissions, 100);
          } else
            requestPermissions(permissions, 100);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void jsBrowserOpen(String data) {
    Logger.d("JSBridge WebFragment jsBrowserOpen url=" + data);
    Log.e("TAG", "jsBrowserOpen");
    Log.e("TAG", "url = " + data);
    // Hands the address to any app that handles ACTION_VIEW.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
    startActivity(intent);
  }

  /**
   * Converts each share entry from the page into a ShareData, field by field, and shows the bottom
   * sheet; a missing list shows nothing.
   */
  @Override
  public void jsWeGrowShare(String data) {
    Logger.d("JSBridge WebFragment jsWeGrowShare json=" + data);
    ShareGson shareGson = new Gson().fromJson(data, ShareGson.class);
    if (shareGson.getJData() == null) {
      return;
    }
    ArrayList<ShareData> shareDataList = new ArrayList<>();
    for (ShareGson.Data jData : shareGson.getJData()) {
      ShareData sharedData = new ShareData(jData.getType(), jData.getName(), jData.getTextColor(), jData.getUrl(), jData.getIcon(), jData.isShow(), jData.isOpenLink(), jData.getOrder(), jData.getAppBehavior(), jData.getAppBehaviorValue());
      shareDataList.add(sharedData);
    }
    showBottomSharePage(shareDataList);
  }

  @Override
  public void goToInAppPurchaseWithDiscount(String json) {
    Logger.d("JSBridge WebFragment goToInAppPurchaseWithDiscount json=" + json);
    if (mActivity != null) {
      InAppGson inAppGson = new Gson().fromJson(json, InAppGson.class);
      Bundle bundle = new Bundle();
      // One product id written with a space before its last digit is rewritten to the form without
      // the space before billing starts.
      bundle.putString("productId", inAppGson
              .getProductId()
              .replace("bwplus_archive_1m_ar20 0", "bwplus_archive_1m_ar200"));
      bundle.putString("productType", inAppGson.getProductType());
      bundle.putString("resourceId", inAppGson.getResourceId());
      bundle.putString("resourceType", inAppGson.getResourceType());
      Intent intent = new Intent();
      intent.setClass(mActivity, BillingActivity.class);
      intent.putExtras(bundle);
      // Code 57 makes onActivityResult send inAppFinish on success.
      startActivityForResult(intent, 57);
    }
  }

  @Override
  public void goToInAppTaskWallPurchase() {
    Log.d("TAG", "goToInAppTaskWallPurchase");
    if (mActivity != null) {
      Bundle bundle = new Bundle();
      // Starts billing with a fixed product, type and business tags.
      bundle.putString("productId", "bwplus_archive_anniversary_6m");
      bundle.putString("productType", "10");
      bundle.putString("resourceId", "");
      bundle.putString("resourceType", "");
      bundle.putString("businessType", "ANNIVERSARY");
      bundle.putString("businessName", "ANNIVERSARY");
      ViewUtil.gotoNextPage(mActivity, BillingActivity.class, bundle);
    }
  }

  @Override
  public void jsShareRedEnvelope(String json) {
    Logger.d("JSBridge WebFragment jsShareRedEnvelope json=" + json);
    if (mActivity != null) {
      mActivity.runOnUiThread(
              () -> {
                // Each share variant uses its own request code, 54, 55 or 56, which
                // onActivityResult answers with finishShare.
                viewModel.share(mActivity, json, 54);
              });
    }
  }

  @Override
  public void jsGetGeoLocation() {
    mActivity.runOnUiThread(() -> viewModel.updateGeoLocation(mActivity, controller));
  }

  @Override
  public void jsOpenAppAR() {
    goToAR();
  }

  @Override
  public void jsGetOriginPhotoWithThumbnail() {
    mIsGetOriginalPhotoThumbnail = true;
    showCapturePhotoMenu();
  }

  @Override
  public void jsOpenAppARV2(@NonNull String eventId, String eventImage) {
    // The event id is kept for the 110 result that later sends endARGameV2.
    this.eventId = eventId;
    openAppARV2(eventId, eventImage);
  }

  @Override
  public void jsOpenAppQRCode(String json) {
    try {
      if (mActivity != null) {
        // Records an analytics event, then opens the scanner with the page's URL; CLEAR_TOP reuses
        // a scanner already in the task.
        CommonUtil.apiUle(CommonUtil.getAPPVersionName(getActivity()), "", "", "ar_redpack", "app_open_ar", "main", CommonUtil.getAPPVersionName(getActivity()));
        OpenQRCodeScanGson gson = new Gson().fromJson(json, OpenQRCodeScanGson.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", gson.getUrl());
        Intent intent = new Intent();
        intent.setClass(mActivity, ScannerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        startActivity(intent);
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void jsGetDeviceId() {
    if (mActivity != null) {
      mActivity.runOnUiThread(
              () -> viewModel.setDeviceId(controller, CommonUtil.getDeviceUUID(mActivity)));
    }
  }

  @Override
  public void shareRedEnvelopeWithoutFDL(String json) {
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> viewModel.share(mActivity, json, 55));
    }
  }

  @Override
  public void shareRedEnvelopeForBrowse(String json) {
    if (getActivity() != null) {
      getActivity().runOnUiThread(() -> viewModel.share(getActivity(), json, 56));
    }
  }

  @Override
  public void doReload() {
    controller.reloadUrl();
  }

  /**
   * Opens MainActivity with the target URL, a tab position and an "ActivityCheck" marker;
   * malformed JSON is only printed.
   */
  @Override
  public void gotoTabAndPage(String data) {
    if (CommonUtil.checkToPass(data)) {
      try {
        GoToTabAndChange goToTabAndChange = new Gson().fromJson(data, GoToTabAndChange.class);
        if (goToTabAndChange != null) {
          Intent pageIntent = new Intent(getActivity(), MainActivity.class);
          pageIntent.putExtra("Url", goToTabAndChange.getUrl());
          pageIntent.putExtra("ActivityCheck", "ActivityCheck");
          pageIntent.putExtra("position", goToTabAndChange.getTabIndex());
          startActivity(pageIntent);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void clearBadge(String data) {
    Log.e("TAG", "clearBadge");
    if (CommonUtil.checkToPass(data)) {
      try {
        ClearBadge onBadgeSatus = new Gson().fromJson(data, ClearBadge.class);
        if (onBadgeSatus != null) {
          String url = onBadgeSatus.getUrl();
          Boolean removeAll = onBadgeSatus.getRemoveAll();
          Integer tabbarIndex = onBadgeSatus.getTabbarIndex();
          Log.e("TAG", "url = " + url);
          Log.e("TAG", "removeAll = " + removeAll);
          Log.e("TAG", "tabbarIndex = " + tabbarIndex);
          try {
            // The listener is set by setBadgeSatusListener; if it is missing, the exception is
            // caught and logged here.
            badgeSatusListener.clearBadge(url, removeAll, tabbarIndex);
          } catch (Exception e) {
            Log.e("TAG", "e => " + e.getMessage());
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Sends the URL as plain text to the single app package set on the intent; if that app is
   * missing, the exception is caught.
   */
  @Override
  public void shareFB(String json) {
    Log.e("TAG", "shareFB url => " + json);
    ShareResponse shareResponse = new Gson().fromJson(json, ShareResponse.class);
    String targetUrl = shareResponse.getUrl();
    Log.e("TAG", "shareFB => " + targetUrl);

    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_TEXT, targetUrl);
      intent.setPackage("com.facebook.katana");

      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void getNotificationStatus() {
    if (mActivity != null) {
      mActivity.runOnUiThread(() -> {
        Boolean isOpen = new NotificationPermissionChecker().hasNotificationPermission(mActivity);
        Map<String, Boolean> map = new HashMap<>();
        map.put("isOpen", isOpen);
        // Replies with JSON such as {"isOpen":true}.
        controller.callJSFunction("sendNotificationStatus", null, new Gson().toJson(map));
      });
    }
  }

  @Override
  public void setNotificationDialog() {
    if (mActivity != null) {
      // The dialog's settings screen returns to checkNotificationLaucher, which reports the status
      // again.
      mActivity.runOnUiThread(() -> new NotificationPermissionChecker().showNotificationPermissionDialog(mActivity, checkNotificationLaucher));
    }
  }

  /**
   * Expects both keys, as in {"Token":"abc","isFromTaskWall":false}; a missing key throws
   * JSONException, which is rethrown unchecked.
   */
  @Override
  public void saveToken(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      String token = jsonObject.getString("Token");
      boolean isFromTaskWall = jsonObject.getBoolean("isFromTaskWall");

      TokenUtil.INSTANCE.setToken(token);
      TokenUtil.INSTANCE.setFromTaskWall(isFromTaskWall);
      TokenUtil.INSTANCE.setDeviceId(CommonUtil.getDeviceUUID(requireActivity()));

    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void checkToken() {
    mActivity.runOnUiThread(() -> {
      Gson gson = new Gson();
      // Returns the saved token data to the page as JSON through getSaveToken.
      controller.callJSFunction("getSaveToken", null, gson.toJson(TokenUtil.INSTANCE.getTokenData()));
    });
  }


  /**
   * Stores the limits and opens the video picker; empty input returns early and keeps any earlier
   * limits.
   */
  @Override
  public void jsGetUploadVideo(String data) {
    Log.d("TAG", "jsGetUploadVideo: " + data);
    if (TextUtils.isEmpty(data)) {
      return;
    }
    Gson gson = new Gson();
    getUploadVideoJSON = gson.fromJson(data, GetUploadVideoJSON.class);
    Log.d("TAG", "jsGetUploadVideo: " + getUploadVideoJSON);

    requireActivity().runOnUiThread(() -> {
      PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE).build();
      pickVideoLauncher.launch(request);
    });
  }

  @Override
  public void jsSetCookies(String key, String value) {
    try {
      Log.d("test", "key = " + key);
      // Empty keys, empty values and the literal text "null" are not stored.
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null")) {
        MyApplication.prefUtil.saveString(key, value);
      }
    } catch (Exception e) {
      Log.d("test", "jsSetCookies, e:" + e);
    }
  }

  @Override
  public void jsGetCookies(String key) {
    try {
      String value = MyApplication.prefUtil.getString(key, "");
      // The reply is posted through mHandler, which sends a JSON object with cookieName and
      // cookieValue; a key never saved returns an empty value.
      mHandler.post(() -> {
        Map<String, String> map = new HashMap<>();
        map.put("cookieName", key);
        map.put("cookieValue", value);
        controller.callJSFunction("getCookies", null, new Gson().toJson(map));
      });
    } catch (Exception e) {
      Log.d("test", "jsGetCookies, e:" + e);
    }
  }

  @Override
  public void jsClearCookies(String key) {
    try {
      MyApplication.prefUtil.clearValue(key);
    } catch (Exception e) {
      Log.d("test", "jsClearCookies, e:" + e);
    }
  }

  @Override
  public void jsGetForceUpdate() {
    // The update check receives the WebView and a fixed remote config address.
    CustomUpdateManager.getForceUpdateForJava(mActivity, controller.getWebView(),
            "https://config.publisher.example/assets/library/app-config/prod/app-version.json");
  }

  public void sendUploadVideo() {
    controller.callJSFunction("sendUploadVideo", null, "test");
    controller.callJSFunction("sendUploadVideo", null, "\"test2\"");
    // Reads the whole video into memory as base64 behind a "data:video/mp4;base64, " prefix that
    // has a space after the comma.
    String base64String = "data:video/mp4;base64, " + com.eltezo.businessweek.reader.newarch.utils.CommonUtil.inputpathToBase64(videoFile.getPath());
    viewModel.uploadVideoToWegrow(controller, base64String);
  }

  @Override
  public void showBottomSharePage(List<ShareData> shareDataList) {
    if (mActivity != null) {
      // The sheet calls this fragment back as OnShareListener, which reaches shareWegrow.
      ShareFragment shareFragment = new ShareFragment(shareDataList, this);
      shareFragment.show(mActivity.getSupportFragmentManager(), "ShareFragment");
    }
  }

  @Override
  public void shareWegrow(String webshareChannel, Boolean openLink, String behavior, String value) {
    mActivity.runOnUiThread(() -> viewModel.shareWeGrow(mActivity, webshareChannel, openLink, behavior, value));
  }

  /**
   * Requires mounted external storage and writes the photo to captureFile through a FileProvider
   * URI; setFlags replaces any flags with the write grant, and the result arrives as
   * REQUEST_PERMISSION_CAMERA.
   */
  private void takePhoto() {
    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      return;
    }
    Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    captureFile = createImageFile();
    getImageByCamera.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(getContext(), captureFile));
    startActivityForResult(getImageByCamera, REQUEST_PERMISSION_CAMERA);
  }

  private Uri getUriForFile(Context context, File file) {
    return FileProvider.getUriForFile(context, "com.bwplus.reader.fileprovider", file);
  }

  /**
   * Single image picker without camera, video or animations; the result arrives as
   * REQUEST_PERMISSION_WRITE.
   */
  private void choosePhoto() {
    ImagePicker.create(this)
            .folderMode(true)
            .includeAnimation(false)
            .includeVideo(false)
            .single()
            .showCamera(false)
            .theme(R.style.AppTheme_NoActionBar)
            .start(REQUEST_PERMISSION_WRITE);
  }

  @Override
  public void onPermissionSuccess() {
    controller.callJSFunction("responsePermission", null, true);
  }

  @Override
  public void onPermissionFailed() {
    controller.callJSFunction("responsePermission", null, false);
  }

  /**
   * Always uses the document-aware resolver below; it returns null when no path can be found.
   */
  public String getRealPathFromUri(Context context, Uri uri) {
    return getRealPathFromUriAboveApi19(context, uri);
  }

  private String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
    return getDataColumn(context, uri, null, null);
  }

  /**
   * Media documents split their id on ':', so "image:42" queries the images table for _id 42.
   * Download ids are parsed as a long, external storage ids like "primary:DCIM/a.png" become the
   * storage root plus "/DCIM/a.png", other content URIs read the _data column, and file URIs
   * return their path. Any other case returns null.
   */
  private String getRealPathFromUriAboveApi19(Context context, Uri uri) {
    String filePath = null;
    if (DocumentsContract.isDocumentUri(context, uri)) {
      // 如果是document类型的uri,则通过document id处理
      String docId = DocumentsContract.getDocumentId(uri);
      if (isMediaDocument(uri)) { // MediaProvider
        // 使用':'分割
        String type = docId.split(":")[0];
        String id = docId.split(":")[1];

        Uri contentUri = null;
        if ("image".equals(type)) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        // The images _ID constant is the same "_id" column in the video and audio tables; an
        // unknown type leaves contentUri null, which makes the query fail inside getDataColumn and
        // return null.
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = {id};
        filePath = getDataColumn(context, contentUri, selection, selectionArgs);
      } else if (isDownloadsDocument(uri)) { // DownloadsProvider
        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
        filePath = getDataColumn(context, contentUri, null, null);
      } else if (isExternalStorageDocument(uri)) {
        String[] split = DocumentsContract.getDocumentId(uri).split(":");
        if ("primary".equalsIgnoreCase(split[0])) {
          filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
        }
      }
    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
      // MediaStore (and general)
      filePath = getDataColumn(context, uri, null, null);
    } else if ("file".equals(uri.getScheme())) {
      // File
      filePath = uri.getPath();
    }
    return filePath;
  }

  /**
   * Returns the first row's _data column, or null when there is no row or any error occurs; the
   * cursor is closed in every case.
   */
  private String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {

    Cursor cursor = null;
    String column = MediaStore.Images.Media.DATA;
    String[] projection = {column};

    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      if (cursor != null && cursor.moveToFirst()) {
        int column_index = cursor.getColumnIndexOrThrow(projection[0]);
        return cursor.getString(column_index);
      }
    } catch (Exception e) {
      // 查詢失敗時回傳 null
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return null;
  }

  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is MediaProvider.
   */
  private static boolean isMediaDocument(Uri uri) {
    return "com.android.providers.media.documents".equals(uri.getAuthority());
  }

  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is ExternalStorageProvider.
   */
  private static boolean isExternalStorageDocument(Uri uri) {
    return "com.android.externalstorage.documents".equals(uri.getAuthority());
  }

  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is DownloadsProvider.
   */
  private static boolean isDownloadsDocument(Uri uri) {
    return "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  /**
   * Set by createImageFile to the absolute path of the last file it created.
   */
  String currentPhotoPath;

  /**
   * Creates a uniquely named file such as JPEG_<millis>_<random>.png in the app's own pictures
   * directory.
   */
  private File createImageFile() {
    try {
      String timeStamp = "" + System.currentTimeMillis();
      String imageFileName = "JPEG_" + timeStamp + "_";
      File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

      File image = File.createTempFile(
              imageFileName,  /* prefix */
              ".png",         /* suffix */
              storageDir      /* directory */
      );

      currentPhotoPath = image.getAbsolutePath();

      return image;
    } catch (Exception e) {
      return new File("");
    }
  }

  /**
   * Compresses the image with CompressUtil, reads the whole result using available() as its size,
   * and encodes it. Base64.NO_CLOSE leaves line wrapping on, so the text has a line break every 76
   * characters. An empty path or any error returns null.
   */
  public String imageToBase64(String path) {
    if (TextUtils.isEmpty(path)) {
      return null;
    }

    String res = null;
    FileInputStream fis = null;
    try {
      File file = new File(path);

      File temp = CompressUtil.compressImage(requireContext(), file, 1L, 20L);
      fis = new FileInputStream(temp);
      byte[] bytes = new byte[fis.available()];
      fis.read(bytes);
      res = Base64.encodeToString(bytes, Base64.NO_CLOSE);

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return res;
  }

  private void openAppARV2(String eventId, String eventImage) {
  }

  public void callUpDateData() {
    controller.callJSFunction("updateData", null);
  }

  /**
   * Set by the host; jsPlayPodcast calls this listener without a null check.
   */
  public void setPlaylistListener(OnPlaylistListener playlistListener) {
    this.playlistListener = playlistListener;
  }

  /**
   * Set by the host; clearBadge catches the error when it is missing.
   */
  public void setBadgeSatusListener(OnBadgeSatusListener badgeSatusListener) {
    this.badgeSatusListener = badgeSatusListener;
  }

  /**
   * Set by the host; onPageFinished and jsSetArticlePlayer check it, jsGetArticlePlayerStatus does
   * not.
   */
  public void setAudioPlayerServiceCallback(AudioPlayerServiceCallback audioPlayerServiceCallback) {
    this.audioPlayerServiceCallback = audioPlayerServiceCallback;
  }

  public void setActivity(AppCompatActivity appCompatActivity) {
    this.appCompatActivity = appCompatActivity;
  }

  /**
   * Must be called before init, which loads this address.
   */
  public void setUrl(String url) {
    this.url = url;
  }

  void setDNUrl(String url) {
    dnUrl = url;
  }

  void setAppReferrer(String appReferrer) {
    this.appReferrer = appReferrer;
  }

  /**
   * Loads the new address with an empty string in place of the view model's UUID used by the other
   * loads.
   */
  public void setReloadUrl(String url) {
    this.url = url;
    controller.loadUrl(url, "");
  }

  /**
   * Offline shows the no-signal page; online only clears the error flag and does not reload.
   */
  public void setNotNetwork(boolean isConnected) {
    if (mActivity != null) {
      mActivity.runOnUiThread(
              () -> {
                if (!isConnected) {
                  viewModel.setNotNetwork(
                          R.string.web_not_internet_title,
                          R.string.web_not_internet_status,
                          R.string.web_not_internet_description,
                          R.string.web_not_internet_button,
                          R.drawable.oops_no_signal);
                } else {
                  viewModel.isError = false;
                }
              });
    }
  }

  public WebController getController() {
    return controller;
  }

  public void setController(WebController controller) {
    this.controller = controller;
  }

  /**
   * Shows or hides MainActivity's bottom bar for the given address; null and about:blank are
   * ignored, and failures such as a detached fragment are caught.
   */
  private void updateBottomNavigation(String url) {
    try {
      if (url != null && !url.equals("about:blank")) {
        if (requireActivity() instanceof MainActivity) {
          boolean shouldShowBottomBar = NavigationVisibilityManager.shouldShowBottomNavigation(url);
          ((MainActivity) requireActivity()).showBottomNavigation(shouldShowBottomBar);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Static, so it keeps no reference to the fragment, only the context it was given.
   */
  private static class SelectJavaScriptInterface {
    private Context mContext;

    public SelectJavaScriptInterface(Context c) {
      mContext = c;
    }

    @JavascriptInterface
    public void selectCallBack(String selectedText) {
      Log.e("TAG", "selectCallBack => " + selectedText);
      // Copies only a non-null, non-empty selection; Objects.equals handles a null selectedText
      // before the null check.
      if (!Objects.equals(selectedText, "") && selectedText != null) {
        ClipboardUtil.copyToClipboard(mContext, selectedText, null);
      }
    }
  }
}
