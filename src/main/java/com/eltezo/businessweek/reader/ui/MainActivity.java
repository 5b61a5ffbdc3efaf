/*
 * Hosts the app's five bottom-tab sections and routes launch intents, push extras and links to a
 * tab, a web page or a billing screen. onCreate registers a badge broadcast receiver, builds the
 * view model and the static binding, then runs hideStatusBar, getBadges, findViews, setTabStack,
 * initSplash, toolbarInit, bottomPlayerStatus and initialAudioService in that order; later steps
 * read fields set by earlier ones, such as mBottomNavMenu and mActivity. Badge counts come from
 * the server plus a Room history that recordBadgeList merges and saves back. Two audio players are
 * driven: a podcast player through the bound PlayerService, with pending commands queued in msg
 * and replayed on connection, and an article text-to-speech player through AudioPlaybackService,
 * whose state is echoed to the web page as JSON through WebController. The routing inputs url,
 * mNativePageType and mTab are set by initSplash, then read and cleared by checkUrlLink.
 */
package com.eltezo.businessweek.reader.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.other.IndexResponse;
import com.eltezo.businessweek.reader.data.network.UserNotification;
import com.eltezo.businessweek.reader.databinding.ActivityMain2Binding;
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingActivity;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinActivity;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.BasePodcastActivity;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel;
import com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerFragment;
import com.eltezo.businessweek.reader.newarch.utils.FirebaseUtil;
import com.eltezo.businessweek.reader.newarch.utils.PermissionUtil;
import com.eltezo.businessweek.reader.newarch.utils.UrlUtils;
import com.eltezo.businessweek.reader.newarch.utils.ViewUtil;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.newarch.utils.ext.ImageExtKt;
import com.eltezo.businessweek.reader.newarch.utils.glide.GlideApp;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.BaseActivity;
import com.eltezo.businessweek.reader.other.base.WebController;
import com.eltezo.businessweek.reader.other.view.DialogController;
import com.eltezo.businessweek.reader.service.ArticleH5status;
import com.eltezo.businessweek.reader.service.ArticlePlayerCallbackJson;
import com.eltezo.businessweek.reader.service.AudioPlaybackService;
import com.eltezo.businessweek.reader.service.AudioPlaybackViewModel;
import com.eltezo.businessweek.reader.service.AudioPlayerBaseSwitcher;
import com.eltezo.businessweek.reader.service.AudioPlayerHelper;
import com.eltezo.businessweek.reader.service.AudioPlayerServiceCallback;
import com.eltezo.businessweek.reader.service.AudioPlaylistHelper;
import com.eltezo.businessweek.reader.service.AudioPlaylistJson;
import com.eltezo.businessweek.reader.service.AudioSettingsDataStoreManager;
import com.eltezo.businessweek.reader.service.PlaylistItem;
import com.eltezo.businessweek.reader.service.VoiceType;
import com.eltezo.businessweek.reader.ui.index.IndexContainerFragment;
import com.eltezo.businessweek.reader.ui.magazine.MagazineContainerFragment;
import com.eltezo.businessweek.reader.ui.my.MyContainerFragment;
import com.eltezo.businessweek.reader.ui.operation.OperationFragment;
import com.eltezo.businessweek.reader.ui.podcast.PodcastContainerFragment;
import com.eltezo.businessweek.reader.ui.select.SelectContainerFragment;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.eltezo.businessweek.reader.ui.web.WebFragment;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.eltezo.businessweek.reader.utils.DateTimeFormatUtil;
import com.eltezo.businessweek.reader.utils.HtmlUtil;
import com.eltezo.businessweek.reader.utils.SystemBarHelper;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.inject.Inject;

import lib.chris.mediaplayer.OnPlayerActionCallback;
import lib.chris.mediaplayer.PlayerViewModel;
import lib.chris.mediaplayer.model.AMedia;
import lib.chris.mediaplayer.service.OnPlayerServiceListener;
import lib.chris.mediaplayer.service.PlayerService;

import me.yokeyword.fragmentation.SupportFragment;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the navigation listener, the view model navigator, the podcast playlist and player
 * callbacks, the badge listener, the text-to-speech service callback and the drag listener, so
 * most inbound calls from fragments and services end up in this one activity.
 */
public class MainActivity extends BaseActivity implements  NavigationView.OnNavigationItemSelectedListener, MainNavigator, OnPlaylistListener,
        OnPlayerActionCallback, OnPlayerServiceListener, OnBadgeSatusListener, AudioPlayerServiceCallback, DraggableListener {

    /**
     * Tab positions. They key tabStack, index the bottom navigation menu in getInitNabTabPosition
     * and initSplash, and are mapped to menu ids by changeTabPosition, so they must follow the
     * menu's item order.
     */
    public static final int INDEX = 0;
    public static final int PRIME = 1;
    public static final int WE_GROW = 2;
    public static final int SELECT = 3;
    public static final int MY = 4;

    private static final String MEDIA_LIST_KEY = "MEDIA_LIST_KEY";
    /**
     * Command codes stored in msg and sent to mHandler. The handler's switch uses the literal
     * values 1, 2, 3, 5 and 6, so these constants must keep those values for the replay in
     * onServiceConnected to work.
     */
    private static final int ACTION_PLAY_MEDIA = 1;
    private static final int ACTION_PLAY_LIST = 2;
    private static final int ACTION_PLAY_MEDIA_IN_LIST = 3;
    private static final int ACTION_ADD_TO_QUEUE = 4;
    private static final int ACTION_PAUSE = 5;
    private static final int ACTION_STOP = 6;
    /**
     * Injected before onCreate runs; the ViewModelProvider in onCreate depends on it being set.
     */
    @Inject ViewModelProviderFactory factory;
    private MainViewModel viewModel;
    /**
     * Assigned once per onCreate by DataBindingUtil and then used for every view lookup in this
     * class. Because it is static, a newer MainActivity instance overwrites it.
     */
    public static ActivityMain2Binding binding;

    /**
     * Latest result of viewModel.checkConnection; starts true and is passed to whichever tab
     * fragment gets shown.
     */
    private boolean isConnected = true;
    private boolean isFirstOpen = true;
    private Menu mBottomNavMenu;
    /**
     * Pending podcast list and item that mHandler passes to PlayerService. The play methods store
     * fresh copies here before binding or sending a message, so the handler reads whatever was set
     * last.
     */
    private List<AMedia> mMediaList;
    private AMedia mMedia;
    /**
     * Set in onServiceConnected; stays null until the first bind completes, which is why the play
     * methods bind instead of messaging while it is null.
     */
    private PlayerService mService;
    private boolean mBound;
    private DraggableView draggableView;
    /**
     * Both player view models are shared instances from companion getters, not per-activity
     * ViewModelProvider instances, so their state outlives this activity.
     */
    private final PodcastAlbumViewModel podcastAlbumViewModel = PodcastAlbumViewModel.Companion.getPodcastAlbumViewModelInstance();
    private PodcastPlayerFragment mPodcastPlayerFragment;
    private final PlayerViewModel playerViewModel = PlayerViewModel.Companion.getPlayerViewModelInstance();
    private ImageView imagePlay, imageClose, imageAvatar;
    private TextView textTitle;
    private SeekBar mSeekBar;
    /**
     * Tab fragments keyed by the tab constants; filled in setTabStack and read with selectTab on
     * every tab switch and connection change.
     */
    private final SparseArray<SupportFragment> tabStack = new SparseArray<>();
    /**
     * Position of the tab now shown. It starts at 0 and is updated only at the end of
     * onNavigationItemSelected, after the old tab has been hidden.
     */
    private int selectTab = 0;
    /**
     * While true, onNewIntent ignores new intents. It is set while a link is being handled,
     * cleared 1000 ms later by resetUrlLock, and cleared again when a checkUrlLink job starts.
     */
    private boolean isUrlLock = false;
    /**
     * Pending PlayerService command code. onServiceConnected sends it once binding is done; the
     * initial 0 matches no case in mHandler, so the first connection does nothing extra unless a
     * play, pause or stop set it.
     */
    private int msg = 0;
    /**
     * Analytics flags. isUserClickedPlayIcon turns the next auto-play report into a user play
     * report; isUserClickStop turns the next pause report into a stop report. updateMediaData
     * clears the stop flag.
     */
    private boolean isUserClickedPlayIcon = false, isUserClickStop = false;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Boxed Boolean set by onPause and read by onResume to reload badges from Room when the
     * activity returns.
     */
    private Boolean isPause = false;
    /**
     * Assigned at the end of initialAudioService; null before that, and null for good if the
     * lookup throws.
     */
    AudioPlaybackViewModel audioPlaybackViewModel = null;
    /**
     * Created lazily by prepareAudioPlaylistHelper on the first initServiceData. While it is null,
     * updateAudioPlaybackProgress stops playback rather than drawing progress.
     */
    AudioPlaylistHelper audioPlaylistHelper = null;
    /**
     * Set to this at the start of initialAudioService. initServiceData's worker thread returns
     * early while it is null.
     */
    Activity mActivity = null;
    /**
     * Web page controller handed in by initServiceData; the H5 status, article action and click
     * event paths read it, and updateH5ArticleStatus returns early while it is null.
     */
    private WebController webController = null;

    /**
     * Gate checked first in changeAudioPlayerMode; while false, tab switches leave the
     * text-to-speech player layout untouched.
     */
    private boolean isSupportPlayerModeChanged = true;
    /**
     * Chooses which text-to-speech player checkAudioPlayerVisibility shows: true for the small
     * one, false for the full one.
     */
    private boolean isShowSmallMode = false;
    /**
     * Routing inputs taken from the launch or new intent in initSplash. checkUrlLink reads them
     * after its delay and then sets url and mNativePageType back to null.
     */
    private String url;
    private String mNativePageType;
    private String mTab;

    /**
     * Created in initialAudioService; initServiceData and the panel buttons use it to show one
     * control panel at a time.
     */
    private AudioPlayerBaseSwitcher audioPlayerSwitcher;

    /**
     * Created in initialAudioService; stores the chosen voice type and playback rate that
     * initServiceData reads back on its worker thread.
     */
    private AudioSettingsDataStoreManager audioSettingsDataStoreManager;

    /**
     * The receiver is registered before the content view exists and is unregistered in onDestroy.
     * The connection observer at the end repeats the per-tab work of onNavigationItemSelected so
     * that a change in connectivity reaches the tab now shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 註冊廣播接收器
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a true showBadge extra does work: it reloads the stored badge history and
                // recomputes counts with a null server list, so no new entries are added, only old
                // ones filtered by time.
                if (Objects.equals(intent.getAction(), "UPDATE_BOTTOM_NAVIGATION_BADGE")) {
                    // 處理廣播
                    boolean showBadge = intent.getBooleanExtra("showBadge", false);
                    // 在這裡更新 Badge 狀態
                    Log.e("TAG", "showBadge = " + showBadge);
                    if (showBadge) {
                        UserNotification[] historyBadgeInfoArray = RoomDBUtil.getHistoryDataArray(context, "badgeInfo", UserNotification.class);
                        recordBadgeList(null, historyBadgeInfoArray);
                    }
                }
            }
        };

        // The same action string is both the filter and the check inside onReceive, so both must
        // change together.
        IntentFilter filter = new IntentFilter("UPDATE_BOTTOM_NAVIGATION_BADGE");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // API 26 以上，嘗試使用 RECEIVER_NOT_EXPORTED 註冊
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The flag is read by reflection. If the field is missing or unreadable on the
                // running platform, the catch registers without flags; any error from registration
                // itself is caught and logged by the outer catch, leaving the receiver
                // unregistered.
                try {
                    // 避免直接使用 RECEIVER_NOT_EXPORTED 常數
                    Field field = Context.class.getDeclaredField("RECEIVER_NOT_EXPORTED");
                    int flag = field.getInt(null);
                    registerReceiver(broadcastReceiver, filter, flag);
                } catch (Exception e) {
                    // 如果獲取常數失敗，使用不帶 flags 的方法
                    registerReceiver(broadcastReceiver, filter);
                }
            } else {
                // 對於較舊的版本，使用標準方法
                registerReceiver(broadcastReceiver, filter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("TAG", "Failed to register broadcast receiver: " + ex.getMessage());
        }


        // The view model must exist before setContentView because binding.setViewModel uses it;
        // setNavigator(this) lets the view model call back into this activity, for example
        // showPermissionDialog.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), factory);
        viewModel = provider.get(MainViewModel.class);
        viewModel.setNavigator(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main2);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Order matters: findViews must precede bottomPlayerStatus, whose observers use mSeekBar
        // and imagePlay; setTabStack sets mBottomNavMenu, which the ActivityCheck branch of
        // initSplash reads; initialAudioService sets mActivity for the later audio callbacks.
        hideStatusBar();
        getBadges();
        findViews();
        setTabStack();
        initSplash(getIntent());
        toolbarInit();
        bottomPlayerStatus();
        initialAudioService();
        // Each connectivity change is pushed to the fragment of the current tab, and 100 ms later
        // setNotNetwork is called on the same fragment. Index and Magazine tabs request the full
        // text-to-speech player (false), the other three the small one (true). A missing fragment
        // or a wrong cast is caught and logged.
        viewModel.checkConnection(this).observe(Objects.requireNonNull(binding.getLifecycleOwner()), connected -> {
            isConnected = connected;
            try {
                Fragment findFragment = findFragment(tabStack.get(selectTab).getClass());
                // Dispatch is by simple class name, so renaming a container fragment class
                // silently skips its branch.
                switch (tabStack.get(selectTab).getClass().getSimpleName()){
                    case "IndexContainerFragment":
                        ((IndexContainerFragment) findFragment).checkNetWork(isConnected);
                        // The delayed setNotNetwork runs on the main looper 100 ms after
                        // checkNetWork, so the fragment has already received the new connection
                        // state.
                        this.mNavigationItemSelectHandler.postDelayed(() -> {
                            ((IndexContainerFragment) findFragment).setNotNetwork();
                        }, 100);
                        changeAudioPlayerMode(false);
                        break;
                    case "MagazineContainerFragment":
                        ((MagazineContainerFragment) findFragment).checkNetWork(isConnected);
                        this.mNavigationItemSelectHandler.postDelayed(() -> {
                            ((MagazineContainerFragment) findFragment).setNotNetwork();
                        }, 100);
                        changeAudioPlayerMode(false);
                        break;
                    case "PodcastContainerFragment":
                        ((PodcastContainerFragment) findFragment).checkNetWork(isConnected);
                        this.mNavigationItemSelectHandler.postDelayed(() -> {
                            ((PodcastContainerFragment) findFragment).setNotNetwork();
                        }, 100);
                        changeAudioPlayerMode(true);
                        break;
                    case "SelectContainerFragment":
                        ((SelectContainerFragment) findFragment).checkNetWork(isConnected);
                        this.mNavigationItemSelectHandler.postDelayed(() -> {
                            ((SelectContainerFragment) findFragment).setNotNetwork();
                        }, 100);
                        changeAudioPlayerMode(true);
                        break;
                    case "MyContainerFragment":
                        ((MyContainerFragment) findFragment).checkNetWork(isConnected);
                        this.mNavigationItemSelectHandler.postDelayed(() -> {
                            ((MyContainerFragment) findFragment).setNotNetwork();
                        }, 100);
                        changeAudioPlayerMode(true);
                        break;
                }
            } catch (NullPointerException | ClassCastException e) {
                e.printStackTrace();
            }
        });
    }

    /*
     * Lifecycle
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity as the PlayerViewModel's player each time it starts, so play,
        // pause and seek requests from the view model arrive at the methods below.
        playerViewModel.setPlayer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "MainActivity onResume");
        // Only when returning from onPause: the stored badge history is reloaded and recounted.
        // isPause is reset only on success, so a failure means another reload on the next resume.
        if (isPause) {
            try {
                UserNotification[] historyBadgeInfoArray = RoomDBUtil.getHistoryDataArray(this, "badgeInfo", UserNotification.class);
                recordBadgeList(null, historyBadgeInfoArray);
                isPause = false;
            }catch (Exception e){
                e.printStackTrace();
            };
        }

        // Runs on every resume, so the text-to-speech service sends its callbacks to this instance
        // again after another screen has taken them.
        updateAudioPlaybackServiceCallback();
    }

    /**
     * Sets this activity as the service callback, then, if the service has a non-empty playlist,
     * redraws the title, art and selection for the service's current position. With no playlist it
     * only sets the callback.
     */
    private void updateAudioPlaybackServiceCallback(){
        runWithService((service) -> {
            service.setCallback(this);
            //設置完回调之后就顺手更新UI狀態
            if (service.getPlaybackList() == null || service.getPlaybackList().isEmpty()) return;//若無資料表示沒有播放資料所以不處理
            Log.d("test", "select position: " + service.getCurrentPlaybackItemPosition());
            updateAudioPlaybackContent(service.getCurrentPlaybackItemPosition(), service.getPlaybackList());
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("TAG", "MainActivity onPause");
        // Marks that the next onResume should reload badges.
        isPause = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.e("TAG", "onDestroy");
        // The listener is removed before unbinding so the service holds no reference to a
        // destroyed activity; mBound guards against unbinding twice.
        if (mService != null) mService.removeListener(this);
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }

        // 移除廣播接收器
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // When the whole UI is hidden, the text-to-speech service is stopped; the podcast
        // PlayerService is not touched here.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            stopService(new Intent(this, AudioPlaybackService.class));
        }
    }

    /*
     * onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 with an intent is handled: the IndexResponse under "data" picks
        // the tab, and for the My tab may also carry a url to reload.
        if (data != null && resultCode == 1000) {
            IndexResponse index = data.getParcelableExtra("data");

            changeTabFromGoToIndex(index);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // While a link is being handled (isUrlLock), new intents are ignored entirely; otherwise
        // the intent goes through the same routing as at launch, then through deep-link logging.
        if (intent != null && !isUrlLock){
            initSplash(intent);
            handleDeepLink(intent);
        }

        // The callback is set again on every new intent, whether or not it was routed.
        runWithService((service) -> {
            if (service != null) {
                service.setCallback(this);
            }
        });
    }

    /**
     * Only reads and logs the parts of a VIEW intent's URI; no screen is opened here, even for
     * param1 equal to value1.
     */
    private void handleDeepLink(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Uri deepLinkUri = intent.getData();
            Log.d("test", "Deep Link URI: " + deepLinkUri.toString());

            // 解析各部分
            String scheme = deepLinkUri.getScheme();
            String host = deepLinkUri.getHost();
            String path = deepLinkUri.getPath();
            String param1 = deepLinkUri.getQueryParameter("param1"); // 取得參數 param1

            Log.d("test", "Scheme: " + scheme);
            Log.d("test", "Host: " + host);
            Log.d("test", "Path: " + path);
            Log.d("test", "Param1: " + param1);

            if ("value1".equals(param1)) {
                Log.d("test", "Received param1=value1, navigating to specific screen...");
            }
        } else {
            Log.d("test", "No Deep Link data found");
        }
    }

    /*
     * Callback implement
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Maps the tapped menu id to a tab constant and logs a tab event to Firebase. nav_index
        // falls through into default, so both end with index INDEX; unknown ids also show the
        // Index tab.
        int index;
        Fragment findFragment;
        switch (item.getItemId()) {
            case R.id.nav_index:
                index = INDEX;
                FirebaseUtil.sendTabBar("tabbar_home");
            default:
                index = INDEX;
                break;
            case R.id.nav_prime:
                index = PRIME;
                FirebaseUtil.sendTabBar("tabbar_prime");
                break;
            case R.id.nav_we_grow:
                index = WE_GROW;
                FirebaseUtil.sendTabBar("tabbar_wegrow");
                break;
            case R.id.nav_topic:
                index = SELECT;
                FirebaseUtil.sendTabBar("tabbar_select");
                break;
            case R.id.nav_my:
                index = MY;
                FirebaseUtil.sendTabBar("tabbar_member");
                break;
        }

        // Shows the new tab and hides the one in selectTab. selectTab must still hold the old
        // value here, so its update stays at the end.
        showHideFragment(tabStack.get(index), tabStack.get(selectTab));
        try {
            // Same per-tab handling as the connection observer: the new fragment gets the current
            // connection state, setNotNetwork 100 ms later, and the player mode for that tab.
            findFragment = findFragment(tabStack.get(index).getClass());
            switch (tabStack.get(index).getClass().getSimpleName()){
                case "IndexContainerFragment":
                    ((IndexContainerFragment) findFragment).checkNetWork(isConnected);
                    mNavigationItemSelectHandler.postDelayed(() -> {
                        ((IndexContainerFragment) findFragment).setNotNetwork();
                    }, 100);
                    changeAudioPlayerMode(false);
                    break;
                case "MagazineContainerFragment":
                    ((MagazineContainerFragment) findFragment).checkNetWork(isConnected);
                    mNavigationItemSelectHandler.postDelayed(() -> {
                        ((MagazineContainerFragment) findFragment).setNotNetwork();
                    }, 100);
                    changeAudioPlayerMode(false);
                    break;
                case "PodcastContainerFragment":
                    ((PodcastContainerFragment) findFragment).checkNetWork(isConnected);
                    mNavigationItemSelectHandler.postDelayed(() -> {
                        ((PodcastContainerFragment) findFragment).setNotNetwork();
                    }, 100);
                    changeAudioPlayerMode(true);
                    break;
                case "SelectContainerFragment":
                    ((SelectContainerFragment) findFragment).checkNetWork(isConnected);
                    mNavigationItemSelectHandler.postDelayed(() -> {
                        ((SelectContainerFragment) findFragment).setNotNetwork();
                    }, 100);
                    changeAudioPlayerMode(true);
                    break;
                case "MyContainerFragment":
                    ((MyContainerFragment) findFragment).checkNetWork(isConnected);
                    mNavigationItemSelectHandler.postDelayed(() -> {
                        ((MyContainerFragment) findFragment).setNotNetwork();
                    }, 100);
                    changeAudioPlayerMode(true);
                    break;
            }
        } catch (NullPointerException | ClassCastException e) {
            e.printStackTrace();
        }
        // Set last; returning true tells the navigation view to mark the item selected.
        selectTab = index;
        return true;
    }

    /**
     * Main-looper handler with an empty handleMessage; it is used only for postDelayed runnables
     * on tab switches.
     */
    private final Handler mNavigationItemSelectHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
        }
    };

    @Override
    public void showPermissionDialog() {
        // Skipped while the activity is finishing; a BadTokenException from a window that is
        // already gone is caught. Confirming the dialog stores the permission choice through the
        // view model.
        if (!this.isFinishing()) {
            try {
                DialogController controller = new DialogController(this);
                controller.create(() -> {
                    viewModel.savePermissionAccess();
                });
            } catch (WindowManager.BadTokenException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void playAll(PodcastItem mediaItem, ArrayList<PodcastItem> podcastList) {
        // PodcastItem lists are copied into List<AMedia> and handed to play(list, media), which
        // queues command 3; playPodcast below does the same.
        List<AMedia> newPodcastList = new ArrayList<>(podcastList);
        mMediaList = newPodcastList;
        play(mMediaList, mediaItem);
    }

    @Override
    public void playPodcast(PodcastItem mediaItem, ArrayList<PodcastItem> podcastList) {
        List<AMedia> newPodcastList = new ArrayList<>(podcastList);
        mMediaList = newPodcastList;
        play(mMediaList, mediaItem);
    }

    @Override
    public void showPlayerPage(int mediaIndex, String mediaId, String showPosition, String prevApi, String traceEvent) {
        // Each call builds a new PodcastPlayerFragment; see showPlayerBottomView.
        showPlayerBottomView(mediaIndex, mediaId, showPosition, prevApi, traceEvent);
    }

    @Override
    public void updateWebController(@NonNull WebController webController) {

    }

    @Override
    public void closePlayerPage() {
        // Assumes showPlayerBottomView has already run; mPodcastPlayerFragment is null until then.
        mPodcastPlayerFragment.collapse();
    }

    @Override
    public void onDismissPlayerPage() {

    }

    @Override
    public void removePodcastItem(PodcastItem podcastItem) {

    }

    @Override
    public void onLongPress(View view) {

    }

    @Override
    public void onPositionChanged(View view) {

    }

    /*
     * Initialization
     */
    private void initSplash(Intent intent) {
        // Resets the stored curate value and refreshes the advertising id on every launch or new
        // intent, before any routing.
        viewModel.saveCurate("");

        viewModel.updateADID(this);

        Bundle bundle = intent.getExtras();
        Uri uri = intent.getData();

        // Three routes. A data URI that is not a Firebase dynamic link wins first; then extras
        // carrying Url or NativePage; only if neither matches does the code fall through to
        // notification permission, token upload and the delayed goToWhere.
        if (bundle != null || uri != null) {
            // URI route: the whole URI becomes url and goToWhere handles it. The activity's stored
            // intent data is then cleared so the same URI is not read again.
            if (uri != null && !intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")) {
                url = uri.toString();
                goToWhere();

                try {
                    this.getIntent().setData(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else if (bundle != null && (bundle.getString("Url") != null || bundle.getString("NativePage") != null)) {
                Log.e("TAG", "URL = " + bundle.getString("Url"));
                Log.e("TAG", "NATIVE_PAGE = " + bundle.getString("NativePage"));

                // With ActivityCheck set, the tab comes from the int extra "position" (0 when
                // absent) and must be within the menu size, or getItem throws. The landing layout
                // is hidden directly, skipping goToWhere.
                if (bundle.getString("ActivityCheck") != null) {
                    Log.e("TAG", "1");
                    String surl = bundle.getString("Url");
                    int tab = bundle.getInt("position");
                    // Selecting the item fires onNavigationItemSelected, as a tap does, so the
                    // fragment switch happens here.
                    binding.bottomNavigation.setSelectedItemId(mBottomNavMenu.getItem(tab).getItemId());
                    binding.rlLandingLayout.setVisibility(View.GONE);
                    binding.clContentLayout.setVisibility(View.VISIBLE);

                    // WebActivity is opened 150 ms after the tab switch; the Url was read into
                    // surl first, so it does not depend on later field changes.
                    new Handler().postDelayed(() -> {
                        openWeb(surl);
                    }, 150);
                } else {
                    // Without ActivityCheck, url, NativePage and Tab are stored for checkUrlLink.
                    // Total delay before routing is goToWhere's 500 ms plus checkUrlLink's 500 ms,
                    // so 1000 ms.
                    Log.e("TAG", "2");
                    Log.e("TAG", "TAB = " + bundle.getString("Tab"));
                    url = bundle.getString("Url");
                    mNativePageType = bundle.getString("NativePage");
                    mTab = bundle.getString("Tab");

                    goToWhere();
                }
                return;
            }
        }

        // On Android 13 and later, the notification permission is requested; on success the FCM
        // token is fetched and saved. A denial does nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.requestPermission(this, new PermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionSuccess() {

                    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(MainActivity.this, s -> {
                        viewModel.saveFCMToken(s);
                    });
                }

                @Override
                public void onPermissionFailed() {

                }
            }, Manifest.permission.POST_NOTIFICATIONS);
        }

        // Runs on every SDK level and whatever the permission result, so on Android 13 and later a
        // granted permission leads to a second token fetch and save.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(MainActivity.this, s -> {
            viewModel.saveFCMToken(s);
        });


        // The plain launch waits 1500 ms, then goToWhere adds 500 ms and checkUrlLink another 500
        // ms, so routing or the permission check starts about 2500 ms after launch.
        mHandler.postDelayed(this::goToWhere, 1500);
    }

    /**
     * Main-looper handler for PlayerService commands; runnables posted with postDelayed do not
     * reach handleMessage. Cases 1 and 2 call mService without a null check, so they must be sent
     * only once the service is bound, as the play methods and onServiceConnected do.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            switch (message.what) {
                // Play one item; skipped when no item or the item has no media source.
                case 1:
                    // A missing media source also blocks playback, so an item without a source is
                    // never sent to the service.
                    if (mMedia == null || mMedia.getMediaSource() == null) return;
                    mService.play(mMedia);
                    break;
                case 2:
                    if (mMediaList == null) return;
                    mService.play(mMediaList);
                    break;
                // Play an item within a list. With no list, it falls back to the single item; with
                // a list, it needs a non-empty list, a bound service and an item with a source.
                // For example, an empty list plus a valid item plays nothing.
                case 3:
                    if (mMediaList == null) {
                        if (mMedia != null && mService != null && mMedia.getMediaSource() != null) {
                            mService.play(mMedia);
                        }
                    } else {
                        if (mMedia != null && mService != null && mMediaList.size() > 0 && mMedia.getMediaSource() != null) {
                            mService.play(mMediaList, mMedia);
                        }
                    }
                    break;
                case 5:
                    if (mService == null) return;
                    mService.pause();
                    break;
                // Stop resets PlayerViewModel even when the service is not bound, so the mini
                // player state is cleared in both cases.
                case 6:
                    if (mService != null) {
                        mService.stop();
                    }
                    playerViewModel.stop();
                    break;
            }
        }
    };

    /**
     * Waits 500 ms, then either shows OperationFragment in the landing container with the pending
     * url (when prefUtil.getFirst() is true) or swaps to the main content and routes the pending
     * link through checkUrlLink.
     */
    public void goToWhere() {
        mHandler.postDelayed(() -> {
            // On the OperationFragment branch, checkUrlLink is not called here, so url and
            // mNativePageType stay set.
            if (MyApplication.prefUtil.getFirst()) {
                Log.e("TAG", "goToWhere0");
                OperationFragment operationFragment = new OperationFragment();
                operationFragment.setUrl(url);
                loadRootFragment(R.id.landing_container, operationFragment);
            } else {
                Log.e("TAG", "goToWhere1");
                binding.rlLandingLayout.setVisibility(View.GONE);
                binding.clContentLayout.setVisibility(View.VISIBLE);

                checkUrlLink();
            }
        }, 500);
    }

    /*
     * Bind service
     */
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast assumes PlayerService returns its LocalBinder. Once bound, the command
            // stored in msg is replayed, which is how a play requested before binding finally
            // runs.
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            mHandler.sendEmptyMessage(msg);
            if (mService != null) mService.addListener(MainActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only mBound is cleared; mService keeps its last value, so the play methods send
            // messages rather than bind again.
            mBound = false;
        }
    };

    /*
     * Bottom tab
     */
    private void getBadges() {
        // Asks the server for this device's badge info by UUID, then observes one list per tab. An
        // empty list removes that tab's badge; otherwise the badge shows the list size, for
        // example three entries for Prime show 3.
        String uuid = CommonUtil.getDeviceUUID(this);
        viewModel.getBadgeInfo(uuid);
        viewModel.tab0List.observe(this, tab0List -> {
            Log.e("TAG", "0 list -> " + tab0List.size());
            if (tab0List.size() == 0) {
                binding.bottomNavigation.removeBadge(R.id.nav_index);
            } else {
                BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.nav_index);
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(tab0List.size());
            }
        });
        viewModel.tab1List.observe(this, tab1List -> {
            Log.e("TAG", "1 list -> " + tab1List.size());
            if (tab1List.size() == 0) {
                binding.bottomNavigation.removeBadge(R.id.nav_prime);
            } else {
                BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.nav_prime);
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(tab1List.size());
            }
        });
        viewModel.tab2List.observe(this, tab2List -> {
            Log.e("TAG", "2 list -> " + tab2List.size());
            if (tab2List.size() == 0) {
                binding.bottomNavigation.removeBadge(R.id.nav_we_grow);
            } else {
                BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.nav_we_grow);
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(tab2List.size());
            }
        });
        viewModel.tab3List.observe(this, tab3List -> {
            Log.e("TAG", "3 list -> " + tab3List.size());
            if (tab3List.size() == 0) {
                binding.bottomNavigation.removeBadge(R.id.nav_topic);
            } else {
                BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.nav_topic);
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(tab3List.size());
            }
        });
        viewModel.tab4List.observe(this, tab4List -> {
            Log.e("TAG", "4 list -> " + tab4List.size());
            if (tab4List.size() == 0) {
                binding.bottomNavigation.removeBadge(R.id.nav_my);
            } else {
                BadgeDrawable badgeDrawable = binding.bottomNavigation.getOrCreateBadge(R.id.nav_my);
                badgeDrawable.setVisible(true);
                badgeDrawable.setNumber(tab4List.size());
            }
        });
        // When the server answer arrives, the flag is turned off through the view model and the
        // answer is merged with the stored history by recordBadgeList.
        viewModel.isGetBadge.observe(this, getBadge -> {
            if (getBadge) {
                viewModel.disableBadgeInfo();

                UserNotification[] historyBadgeInfoArray = RoomDBUtil.getHistoryDataArray(this, "badgeInfo", UserNotification.class);
                recordBadgeList(viewModel.badgeInfoList, historyBadgeInfoArray);
            }
        });
    }

    /**
     * Merges fresh server badges with the stored history, saves the result to Room under
     * "badgeInfo" and publishes it to the view model, which feeds the five per-tab badge lists.
     * Either argument may be null.
     */
    private void recordBadgeList(UserNotification[] badgeInfoArray, UserNotification[] historyBadgeInfoArray) {
        String currentTime = DateTimeFormatUtil.getDateWithTime();
        // Server entries that have a tab page are stamped as new local records: ids and update
        // time cleared, create time set to now. Entries without a tab page pass through unchanged.
        if (badgeInfoArray != null) {
            for (UserNotification userNotification : badgeInfoArray) {
                if (userNotification.getTabPage() != null) {
                    userNotification.setId(null);
                    userNotification.setDeviceId(null);
                    userNotification.setCreateTime(currentTime);
                    userNotification.setUpdateTime(null);
                }
            }
        }

        // Keeps only history entries for which compareBadgeTime(now, createTime) returns false;
        // the rest are dropped. The list named removeHistoryBadgeInfoArray holds the entries that
        // are kept.
        if (historyBadgeInfoArray != null) {
            List<UserNotification> removeHistoryBadgeInfoArray = new ArrayList<>();
            for (UserNotification userNotification : historyBadgeInfoArray) {
                if (!DateTimeFormatUtil.compareBadgeTime(currentTime, userNotification.getCreateTime())) {
                    removeHistoryBadgeInfoArray.add(userNotification);
                }
            }
            // From here historyBadgeInfoArray holds the filtered history, which can be empty but
            // not null, and that decides insert versus update below.
            historyBadgeInfoArray = removeHistoryBadgeInfoArray.toArray(new UserNotification[0]);
            if (badgeInfoArray != null) {
                //合併至badgeInfoArray
                badgeInfoArray = Stream.concat(Arrays.stream(badgeInfoArray), Arrays.stream(historyBadgeInfoArray)).toArray(UserNotification[]::new);
            } else {
                //只有historyBadgeInfoArray有資料
                badgeInfoArray = historyBadgeInfoArray;
            }
        }

        // Duplicates by the pair url and tab page are reduced to one. Example: server A on tab 0
        // and B on tab 1, kept history A on tab 0 and C on tab 4, gives four entries and one A is
        // removed, leaving three.
        if (badgeInfoArray != null) {
            //以url及tab位置去除重複
            UserNotification[] distinctMessageArray = Arrays.stream(badgeInfoArray)
                    .filter(RoomDBUtil.distinctByKey(UserNotification::getUrl, UserNotification::getTabPage))
                    .toArray(UserNotification[]::new);

            // Room is written only for a non-empty result: insert when there was no history at
            // all, update otherwise.
            if (distinctMessageArray.length > 0) {
                if (historyBadgeInfoArray == null) {
                    RoomDBUtil.insertHistoryData(this, "badgeInfo", distinctMessageArray);
                } else {
                    RoomDBUtil.updateHistoryData(this, "badgeInfo", distinctMessageArray);
                }
            }

            // Published even when empty, so every tab badge is removed when nothing remains.
            viewModel.setBadgeInfo(new ArrayList<>(Arrays.asList(distinctMessageArray)));
        }

    }


    /*
     * Audio player
     */
    private void findViews() {
        // Wires the podcast mini player bar; the bar's views are looked up inside player_bar, so
        // the layout must contain it.
        View playerBar;
        playerBar = findViewById(R.id.player_bar);
        mSeekBar = playerBar.findViewById(R.id.seek_bar);
        imagePlay = playerBar.findViewById(R.id.image_play);
        imageClose = playerBar.findViewById(R.id.image_close);
        textTitle = playerBar.findViewById(R.id.text_title);
        imageAvatar = playerBar.findViewById(R.id.image_avatar);
        // A tap opens the full player only when the current media has an index, a category and an
        // album url; otherwise it is ignored.
        playerBar.setOnClickListener(view -> {
            if (playerViewModel.getMedia() == null || playerViewModel.getMedia().getMediaIndex() == null || TextUtils.isEmpty(playerViewModel.getMedia().getMediaCategory()) || TextUtils.isEmpty(playerViewModel.getMedia().getMediaAlbumUrl())) {
                return;
            }
            // The media's category, album url, album title and event name fill
            // showPlayerBottomView's mediaId, showPosition, prevApi and traceEvent arguments in
            // that order.
            showPlayerBottomView(
                    playerViewModel.getMedia().getMediaIndex(),
                    playerViewModel.getMedia().getMediaCategory(),
                    playerViewModel.getMedia().getMediaAlbumUrl(),
                    playerViewModel.getMedia().getMediaAlbumTitle(),
                    playerViewModel.getMedia().getEventName()
            );
        });
    }

    /**
     * Binds a QBadgeView showing the given number to the given item view.
     */
    public void setBadgeView(View bottomBarItemView, int index) {
        new QBadgeView(this)
                .bindTarget(bottomBarItemView)
                .setGravityOffset(50f, 3f, false)
                .setBadgeNumber(index);
    }

    /*
     * ToolBar
     */
    private void toolbarInit() {
        // Starts with the bottom tabs shown and the podcast player bar hidden; the bar's
        // visibility later follows PlayerViewModel.
        viewModel.setBottomTabShowHideStatus(true);
        viewModel.setPlayerBarShowHideStatus(false);
    }

    /**
     * Re-opens onNewIntent 1000 ms after a link is handled.
     */
    private void resetUrlLock() {
        mHandler.postDelayed(() -> {
            isUrlLock = false;
        }, 1000);
    }

    /*
     * System ui
     */
    private void hideStatusBar() {
        // Lets content draw behind the status bar with a stable layout, clears a window flag
        // through CommonUtil and makes the status bar transparent.
        this.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        CommonUtil.setWindowFlag(this, 67108864, false);
        this.getWindow().setStatusBarColor(0);//透明
    }

    /*
     * Bottom tab frame
     */
    private void setTabStack() {
        // Fresh start: five new container fragments are created and loaded together into the
        // container, showing the initial tab. Otherwise the existing entries are replaced by the
        // fragments of the same class that findFragment returns.
        if (findFragment(IndexContainerFragment.class) == null || tabStack.get(0) == null) {
            tabStack.clear();
            tabStack.put(INDEX, new IndexContainerFragment());
            tabStack.put(PRIME, new MagazineContainerFragment());
            tabStack.put(WE_GROW, new PodcastContainerFragment());
            tabStack.put(SELECT, new SelectContainerFragment());
            tabStack.put(MY, new MyContainerFragment());
            loadMultipleRootFragment(R.id.container, getInitNabTabPosition(), tabStack.get(INDEX), tabStack.get(PRIME), tabStack.get(WE_GROW), tabStack.get(SELECT), tabStack.get(MY));
        } else {
            // This branch needs tabStack to be already filled, since it reads each entry's class
            // to find the live fragment.
            tabStack.put(INDEX, findFragment(tabStack.get(INDEX).getClass()));
            tabStack.put(PRIME, findFragment(tabStack.get(PRIME).getClass()));
            tabStack.put(WE_GROW, findFragment(tabStack.get(WE_GROW).getClass()));
            tabStack.put(SELECT, findFragment(tabStack.get(SELECT).getClass()));
            tabStack.put(MY, findFragment(tabStack.get(MY).getClass()));
        }

        // A null tint list keeps each menu icon's own colors instead of a single tint.
        binding.bottomNavigation.setItemIconTintList(null);
        mBottomNavMenu = binding.bottomNavigation.getMenu();
        // The listener is attached before the initial selection so that selection runs
        // onNavigationItemSelected and sets selectTab.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        // Picks the menu item at the IndexPosition extra, or 0, which also runs the tab switch.
        binding.bottomNavigation.setSelectedItemId(mBottomNavMenu.getItem(getInitNabTabPosition()).getItemId());
    }

    /**
     * Reads the int extra IndexPosition (0 when absent) and accepts it only inside the menu size.
     * Example: with five items, 2 returns 2 and 7 or -1 returns 0.
     */
    private int getInitNabTabPosition() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int position = bundle.getInt("IndexPosition");
                if (position >= 0 && position < binding.bottomNavigation.getMenu().size()) {
                    return position;
                }
            }
        }
        return 0;
    }

    /**
     * Converts a tab constant to its menu id and selects it, which runs the full tab switch.
     * Unknown values land on nav_index because default shares the INDEX case.
     */
    public void changeTabPosition(int tab) {
        int select;
        switch (tab) {
            default:
            case INDEX: select = R.id.nav_index; break;
            case PRIME: select = R.id.nav_prime; break;
            case WE_GROW: select = R.id.nav_we_grow; break;
            case SELECT: select = R.id.nav_topic; break;
            case MY: select = R.id.nav_my; break;
        }

        binding.bottomNavigation.setSelectedItemId(select);
    }

    /**
     * Switches to the tab in the IndexResponse. When that tab is the My container and a url is
     * given, the url is set to reload 500 ms later, and skipped if the fragment is not attached by
     * then.
     */
    public void changeTabFromGoToIndex(IndexResponse index) {
        changeTabPosition(index.getIndex());

        if (tabStack != null && tabStack.get(index.getIndex())instanceof MyContainerFragment && index.getUrl() != null && !index.getUrl().isEmpty()) {
            mHandler.postDelayed(() -> {
                MyContainerFragment fragment = (MyContainerFragment) tabStack.get(index.getIndex());
                if (!fragment.isAdded()) return;
                fragment.getFragment().setReloadUrl(index.getUrl());
            }, 500);
        }
    }

    /*
     * Open url
     */
    private void switchTabViaUrl(String value) {
        // Picks a tab from a link's page parameter; any failure leaves tab 0, the Index tab.
        int tab = 0;
        try {
            String decodeURL = URLDecoder.decode(value, "utf-8");
            // Matches the first "page=" followed by word characters in the decoded URL. Example: a
            // link ending in page=3&id=7 yields "page=3" and selects tab 3 (SELECT).
            Pattern p = Pattern.compile("page=[\\w]+");
            Matcher m = p.matcher(decodeURL);
            if (m.find()) {
                String result = m.group(0);
                if (result != null) {
                    try {
                        // The part after "=" must parse as an integer; "page=abc" throws
                        // NumberFormatException and stays at 0. A number above 4, such as 12,
                        // reaches changeTabPosition's default and also shows Index.
                        String[] split = result.split("=");
                        tab = Integer.parseInt(split[1]);
                    } catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }
                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Malformed percent escapes make URLDecoder throw IllegalArgumentException, caught above,
        // so the switch still happens with tab 0.
        changeTabPosition(tab);
    }

    /**
     * Opens WebActivity with the link in the "Url" extra and request code 100; onActivityResult
     * handles what it returns.
     */
    private void openWeb(String value) {
        Log.e("TAB", "openWeb");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("Url", value);
        startActivityForResult(intent, 100);
    }

    /**
     * Routes the pending link 500 ms later. With no NativePage type, a link containing "page"
     * switches tab, any other link is resolved through UrlUtils and then opened, and no link at
     * all starts the view model's permission check.
     */
    private void checkUrlLink() {
        Log.e("TAG", "mNativePageType = " + mNativePageType);
        mHandler.postDelayed(() -> {
            // The lock is cleared first and set again only when a link is acted on.
            isUrlLock = false;

            if (TextUtils.isEmpty(mNativePageType)) {
                if (!TextUtils.isEmpty(url)) {
                    isUrlLock = true;
                    // Any url containing the substring "page" is treated as a tab link, not only
                    // ones with a page= parameter that switchTabViaUrl can parse.
                    if (url.contains("page")) {
                        switchTabViaUrl(url);
                    } else {
                        // Asynchronous resolution: success opens the returned address,
                        // onOriginalUrl opens the original, onError falls back to openWeb(url),
                        // and onIgnore opens nothing.
                        UrlUtils.processAndFetch(url, "newsapp.example", "downloadBWApp", new UrlUtils.ApiCallback() {
                            @Override
                            public void onSuccess(String result) {
                                openWeb(result);
                            }

                            @Override
                            public void onOriginalUrl(String originalUrl) {
                                openWeb(originalUrl);
                            }

                            @Override
                            public void onError(String error) {
                                openWeb(url);
                            }

                            @Override
                            public void onIgnore() {

                            }
                        }, "content", "https://cdn.newsapp.example/apis/utils/drainage");
                    }
                    // The lock set above is released 1000 ms later whichever way the link went.
                    resetUrlLock();
                } else {
                    // No link and no native page: the view model's permission check runs instead,
                    // which can lead to showPermissionDialog.
                    viewModel.checkPermission();
                }
            } else {
                switch (mNativePageType) {
                    // Type "0" behaves like a plain link but opens it directly, with no UrlUtils
                    // resolution.
                    case "0":
                        if (!TextUtils.isEmpty(url)) {
                            isUrlLock = true;
                            if (url.contains("page")) {
                                switchTabViaUrl(url);
                            } else {
                                openWeb(url);
                            }
                            resetUrlLock();
                        }
                        break;
                    // Types "1" and "2" open the two billing screens; the url is ignored.
                    case "1":
                        ViewUtil.gotoNextPage(this, BillingActivity.class, null);
                        break;
                    case "2":
                        ViewUtil.gotoNextPage(this, BillingCoinActivity.class, null);
                        break;
                    // Type "3" selects the tab number given in Tab. A non-numeric Tab, a number
                    // outside the menu, or a null url inside the TaskWall check throws and is
                    // reported to Firebase as a tab event with the exception text.
                    case "3":
                        if (mTab != null && !mTab.equals("")) {
                            Log.e("TAG", "mTab = " + mTab);
                            try {
                                int selectedTab = Integer.parseInt(mTab);
                                // Selection runs onNavigationItemSelected synchronously, so
                                // selectTab already points at the new tab in the check below.
                                binding.bottomNavigation.setSelectedItemId(mBottomNavMenu.getItem(selectedTab).getItemId());
                                // A TaskWall link is loaded into the My container when that is now
                                // the selected tab; for other tabs it is dropped.
                                if (url.contains("TaskWall")) {
                                    Fragment findFragment = findFragment(tabStack.get(selectTab).getClass());
                                    switch (tabStack.get(selectTab).getClass().getSimpleName()){
                                        case "MyContainerFragment":
                                            ((MyContainerFragment) findFragment).loadUrl(url);
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                FirebaseUtil.sendTabBar(e.toString());
                                e.printStackTrace();
                            }
                        } else {
                            Log.e("TAG", "else mTab = " + mTab);
                            // An empty Tab falls back to the IndexPosition extra of the activity's
                            // intent.
                            binding.bottomNavigation.setSelectedItemId(mBottomNavMenu.getItem(getInitNabTabPosition()).getItemId());
                        }
                        break;
                }
            }

            // Cleared so a later goToWhere does not route the same link again; mTab is left as it
            // was.
            mNativePageType = null;
            url = null;
        }, 500);
    }

    /**
     * Each call creates a new PodcastPlayerFragment, keeps it for closePlayerPage and shows it
     * with the "PodcastPlayerFragment" tag; this activity is passed as its listener.
     */
    private void showPlayerBottomView(int mediaIndex, String mediaId, String showPosition, String prevApi, String traceEvent) {
        mPodcastPlayerFragment = new PodcastPlayerFragment();
        mPodcastPlayerFragment.setInit(mediaIndex, mediaId, showPosition, prevApi, traceEvent, this);
        mPodcastPlayerFragment.show(getSupportFragmentManager(), "PodcastPlayerFragment");
    }

    /*
     * Exoplayer bottom player
     */
    private void bottomPlayerStatus() {
        // Binds the podcast mini bar to PlayerViewModel: duration sets the seek bar maximum,
        // position its progress, play state the icon, visibility the bar via the main view model,
        // and new media data the title and art.
        playerViewModel.getMediaDurationData().observe(this, duration -> mSeekBar.setMax(duration));
        playerViewModel.getMediaPositionData().observe(this, position -> {
            mSeekBar.setProgress(position);
        });
        playerViewModel.isPlayData().observe(this, isPlay -> {
            if (isPlay) {
                imagePlay.setImageResource(R.drawable.ic_pause_black_normal);
            } else {
                imagePlay.setImageResource(R.drawable.ic_play_black_normal);
            }
        });
        playerViewModel.isVisibleData().observe(this, visibility -> {
            viewModel.setPlayerBarShowHideStatus(visibility);
        });
        playerViewModel.getPlayerData().observe(this, this::loadInitialData);
        // A completed track sets play status to false, so the icon returns to play.
        playerViewModel.isCompletedData().observe(this, completed -> playerViewModel.setPlayStatus(!completed));
        // The play icon toggles playback and marks the action as user-made for the next analytics
        // report.
        imagePlay.setOnClickListener(view -> {
            playerViewModel.toggle();
            isUserClickedPlayIcon = true;
        });
        // Close pauses first, flags the pause to be reported as a stop, and hides the bar 100 ms
        // later.
        imageClose.setOnClickListener(view -> {
            isUserClickStop = true;
            playerViewModel.pause();
            mHandler.postDelayed(() -> playerViewModel.setVisibility(false), 100);
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, with the progress value in the same units as
                // the maximum set from media duration.
                playerViewModel.seekTo(mSeekBar.getProgress());
            }
        });
    }

    /**
     * Shows the media title and loads its art; an empty art URL leaves the previous image in
     * place.
     */
    private void loadInitialData(AMedia podcast) {
        textTitle.setText(podcast.getMediaTitle());
        // Selected state is what lets a single-line TextView scroll as a marquee.
        textTitle.setSelected(true);
        String imageUrl = podcast.getMediaArt();
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageExtKt.loadUrl(imageAvatar, this, imageUrl);
        }
    }

    /*
     * Exoplayer service
     */
    private void bindPlayerService() {
        // Starts PlayerService as a foreground service (plain start before Android O) and binds it
        // unless already bound; binding completes in onServiceConnected, which replays msg.
        Intent intent = new Intent(this, PlayerService.class);
        // Start happens on every call, even when only pause or stop was requested.
        ContextCompat.startForegroundService(this, intent);
        if (!mBound)
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /*
     * Exoplayer callback
     */
    @Override
    public void updateMediaData(AMedia playerItem) {
        // Called by the service on each new item: the item becomes mMedia and the stop flag is
        // cleared, so the next pause is reported as a pause.
        playerViewModel.setData(playerItem);
        this.mMedia = playerItem;
        isUserClickStop = false;
    }

    @Override
    public void updateMediaProgress(long duration, long contentPosition) {
        playerViewModel.setChangePosition(contentPosition, duration);
    }

    @Override
    public void setBufferingData(boolean isBuffer) {
        playerViewModel.setBuffering(isBuffer);
    }

    @Override
    public void setVisibilityData(boolean visibility) {
        playerViewModel.setVisibility(visibility);
    }

    @Override
    public void setPlayStatus(boolean play) {
        playerViewModel.setPlayStatus(play);
    }

    @Override
    public void onMediaEnded() {
        playerViewModel.onComplete();
    }

    @Override
    public void play(List<AMedia> list) {
        // Command 2 with a copy of the list. Before binding, the command waits in msg; after
        // binding it is sent at once.
        msg = 2;
        List<AMedia> newList = new ArrayList<>(list);
        mMediaList = newList;
        if (mService == null) {
            bindPlayerService();
        } else {
            mHandler.sendEmptyMessage(msg);
        }
    }

    @Override
    public void play(AMedia media) {
        // Sends ACTION_PLAY_MEDIA, equal to the value stored in msg, so both routes run the same
        // handler case.
        msg = 1;
        mMedia = media;
        if (mService == null) {
            bindPlayerService();
        } else {
            mHandler.sendEmptyMessage(ACTION_PLAY_MEDIA);
        }
    }

    @Override
    public void play(List<AMedia> list, AMedia media) {
        // Command 3: list plus start item. See the handler for which of the two is used when the
        // list is missing.
        msg = 3;
        mMedia = media;
        List<AMedia> newList = new ArrayList<>(list);
        mMediaList = newList;
        if (mService == null) {
            bindPlayerService();
        } else {
            mHandler.sendEmptyMessage(msg);
        }
    }

    @Override
    public void playAll(List<AMedia> list, AMedia media) {
        // Identical to play(list, media): both store a list copy and the item and queue command 3.
        msg = 3;
        mMedia = media;
        List<AMedia> newList = new ArrayList<>(list);
        mMediaList = newList;
        if (mService == null) {
            bindPlayerService();
        } else {
            mHandler.sendEmptyMessage(msg);
        }
    }

    @Override
    public void pause() {
        // Pause and stop also start and bind the service when it is not bound; the command then
        // runs on connection.
        msg = ACTION_PAUSE;
        if (mService == null) {
            bindPlayerService();
        } else {
            mHandler.sendEmptyMessage(ACTION_PAUSE);
        }
    }

    @Override
    public void stop() {
        msg = ACTION_STOP;
        if (mService == null) {
            bindPlayerService();
        } else {
            mHandler.sendEmptyMessage(ACTION_STOP);
        }
    }

    @Override
    public void skipToNext() {
        // Unlike play, pause and stop, these commands do not bind; before mService is set they do
        // nothing.
        if (mService != null) {
            mService.skipToNext();
        }
    }

    @Override
    public void skipToPrevious() {
        if (mService != null) {
            mService.skipToPrevious();
        }
    }

    @Override
    public void seekTo(Long value) {
        // A null position is ignored, as is any seek before the service is bound.
        if (mService != null && value != null) {
            mService.seekTo(value);
        }
    }

    @Override
    public void shuffle(boolean value) {
        if (mService != null) {
            mService.onShuffle(value);
        }
    }

    @Override
    public void onRepeat(boolean value) {
        if (mService != null) {
            mService.onRepeat(value);
        }
    }

    @Override
    public void repeatAll(boolean value) {
        if (mService != null) {
            mService.onRepeatAll(value);
        }
    }

    @Override
    public void addToQueue(ArrayList<AMedia> list) {
        // Queue changes are dropped while the service is not bound.
        if (mService != null)
            mService.addToQueue(list);
    }

    @Override
    public void clearAllItemsInQueue() {
        if (mService != null) {
            mService.clearQueue();
        }
    }

    @Override
    public void playOnCurrentQueue(AMedia media) {
        if (mService != null) {
            mService.playOnCurrentQueue(media);
        }
    }

    @Override
    public void clickBottomPlayerPlayIcon(boolean isUserClicked) {
        // These two setters let the player fragment mark the next play or pause as user-made, the
        // same way the mini bar buttons do.
        isUserClickedPlayIcon = isUserClicked;
    }

    @Override
    public void clickBottomPlayerStopIcon(boolean isUserClicked) {
        isUserClickStop = isUserClicked;
    }

    @Override
    public void setDataAnalysisCurrentFinished() {
        // Reports code 5 for the current media. The cast requires the media to be a PodcastItem,
        // and a missing media or source throws NullPointerException.
        BasePodcastActivity.Companion.sendUleApiPodcast(
                (PodcastItem) Objects.requireNonNull(playerViewModel.getMedia()),
                5,
                Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()),
                true
        );
    }

    @Override
    public void setDataAnalysisAutoPlay(AMedia media) {
        // An auto-play that follows a tap on the play icon is reported as a play (code 1);
        // otherwise code 4 is sent. The tap flag is cleared in both cases.
        if (isUserClickedPlayIcon) {
            setDataAnalysisPlay(media, true);
        } else {
            BasePodcastActivity.Companion.sendUleApiPodcast(
                    (PodcastItem) media,
                    4,
                    Objects.requireNonNull(media.getMediaSource()),
                    true
            );
        }
        isUserClickedPlayIcon = false;
    }

    @Override
    public void setDataAnalysisPlay(AMedia media, boolean isCurrentTime) {
        // A null media sends nothing and leaves isUserClickedPlayIcon unchanged.
        if (media != null) {
            BasePodcastActivity.Companion.sendUleApiPodcast(
                    (PodcastItem) media,
                    1,
                    Objects.requireNonNull(media.getMediaSource()),
                    isCurrentTime
            );
            isUserClickedPlayIcon = false;
        }
    }

    @Override
    public void setDataAnalysisPause() {
        // A pause from the close icon is reported as a stop; any other pause sends code 2, and
        // only when the current media has a source.
        if (!isUserClickStop) {
            if (playerViewModel.getMedia() != null) {
                if (playerViewModel.getMedia().getMediaSource() != null) {
                    BasePodcastActivity.Companion.sendUleApiPodcast(
                            (PodcastItem) playerViewModel.getMedia(),
                            2,
                            Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()),
                            true
                    );
                }
            }
        } else {
            setDataAnalysisStop(playerViewModel.getMedia());
        }
    }

    @Override
    public void setDataAnalysisStop(AMedia media) {
        // Reports code 3 for PlayerViewModel's current media, not for the media argument; nothing
        // is sent when there is no current media.
        if (playerViewModel.getMedia() != null) {
            BasePodcastActivity.Companion.sendUleApiPodcast(
                    (PodcastItem) playerViewModel.getMedia(),
                    3,
                    Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()),
                    true
            );
        }
    }

    @Override
    public void setDataAnalysisShift() {
        // Reports code 6 for the current media; nothing is sent when there is none.
        if (playerViewModel.getMedia() != null) {
            BasePodcastActivity.Companion.sendUleApiPodcast(
                    (PodcastItem) playerViewModel.getMedia(),
                    6,
                    Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()),
                    true
            );
        }
    }

    /*
     * Badge
     */
    @Override
    public void clearBadge(String url, boolean removeAll, int tabbarIndex) {
        // Clears all of this app's notifications, removes matching badge entries from the stored
        // history, saves the rest and recomputes counts.
        Log.e("TAG", "MainActivity clearBadge");
        NotificationManagerCompat.from(this).cancelAll();
        UserNotification[] historyBadgeInfoArray = RoomDBUtil.getHistoryDataArray(this, "badgeInfo", UserNotification.class);
        List<UserNotification> badgeInfoList = new ArrayList<>(Arrays.asList(historyBadgeInfoArray));
        Iterator<UserNotification> iterator = badgeInfoList.iterator();
        // An entry goes when its tab page equals tabbarIndex and either removeAll is set or its
        // url equals url (both may be null). Example: history u1/tab0, u2/tab0, u1/tab1 with url
        // u1, tab 0 keeps u2/tab0 and u1/tab1; with removeAll only u1/tab1 remains.
        while (iterator.hasNext()) {
            UserNotification userNotification = iterator.next();
            //removeAll 時移除該tab全部，否則只移除相同url
            if (userNotification.getTabPage() != null && userNotification.getTabPage() == tabbarIndex
                    && (removeAll || Objects.equals(userNotification.getUrl(), url))) {
                iterator.remove();
            }
        }
        UserNotification[] remainBadgeInfoArray = badgeInfoList.toArray(new UserNotification[0]);
        // Saved before recordBadgeList, which then filters the same entries by time and writes
        // them again.
        RoomDBUtil.updateHistoryData(this, "badgeInfo", remainBadgeInfoArray);
        recordBadgeList(null, remainBadgeInfoArray);
    }

    /**
     * Shows or hides the bottom navigation and moves navigation-bar insets between the nav view
     * and the content. Nothing happens when it is already in the requested state.
     */
    public void showBottomNavigation(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        if (binding.bottomNavigation.getVisibility() == visibility) return;
        binding.bottomNavigation.setVisibility(visibility);
        binding.clContentLayout.requestLayout();
        // Hidden: the tab container and both text-to-speech players take the navigation-bar inset
        // themselves; shown: the insets are removed from them.
        if (visibility == View.GONE) {
            SystemBarHelper.applySystemBarInsets(this, binding.container, SystemBarHelper.InsetType.NAVIGATION_BAR);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayer.getRoot(), SystemBarHelper.InsetType.NAVIGATION_BAR, 80);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayerSmall.getRoot(), SystemBarHelper.InsetType.NAVIGATION_BAR, 80);
        } else {
            SystemBarHelper.applySystemBarInsets(this, binding.container, SystemBarHelper.InsetType.NONE);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayer.getRoot(), SystemBarHelper.InsetType.NONE);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayerSmall.getRoot(), SystemBarHelper.InsetType.NONE);
        }
        // A WebFragment in the container is laid out and redrawn again so its WebView picks up the
        // new height.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof WebFragment) {
            WebFragment webFragment = (WebFragment) fragment;
            webFragment.getController().getWebView().requestLayout();
            webFragment.getController().getWebView().invalidate();
        }
    }

    @Override
    public void updateAudioPlaybackProgress(final long duration, final long now, boolean isBusy) {
        // Progress callback from the text-to-speech service, in milliseconds. It redraws both
        // circular progress rings, the duration text and, when the control panel is open, its seek
        // bar and time labels; any exception is caught and logged.
        try{
            AudioPlayerHelper.showDebugLog(String.valueOf(audioPlaylistHelper));
            // No playlist helper means no playlist has been set up here, so the service is told to
            // stop instead of drawing.
            if(audioPlaylistHelper == null){
                runWithService(AudioPlaybackService::stopPlayback);
                return;
            }

            // Each tick reapplies the small or full player choice, so a mode picked while nothing
            // played takes effect once progress starts.
            checkAudioPlayerVisibility();
            // The int casts are exact only below 2,147,483,647 ms; the circular bars use the long
            // values cast to float instead.
            int nowTime = (int) now;
            String nowTimeText = AudioPlaybackService.formatDurationFromMilliseconds(nowTime);
            int totalTime = (int) duration;
            String totalTimeText = AudioPlaybackService.formatDurationFromMilliseconds(totalTime);

            binding.ttsAudioPlayerSmall.csbMediaProgress.setMax((float)duration);
            binding.ttsAudioPlayerSmall.csbMediaProgress.setProgress(now);
            binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setMax((float)duration);
            binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setProgress(now);

            SpannableStringBuilder HHmmss;
            // Both values must be above zero to show times. Example: now 61000 and duration 185000
            // show the formatted current time followed by "/" and the total in a second color; at
            // 0 both parts show the loading string.
            if(duration > 0 && now > 0) {

                HHmmss = AudioPlayerHelper.getDualColorSpannable(nowTimeText,
                        "/"+totalTimeText, getResources().getColor(R.color.white), getResources().getColor(R.color.audio_player_text_duration));
            }else{
                HHmmss = AudioPlayerHelper.getDualColorSpannable(getString(R.string.audio_player_loading_progress),  "/"+getString(R.string.audio_player_loading_progress), getResources().getColor(R.color.white), getResources().getColor(R.color.audio_player_text_duration));
            }
            binding.ttsAudioPlayer.playerInclude.tvVoiceDuration.setText(HHmmss);

            // While busy, a spinner replaces the seek bar and the playlist helper is told it is
            // loading.
            if(isBusy){
                binding.ttsAudioPlayer.controlPanelInclude.pbAudioLoading.setVisibility(View.VISIBLE);
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setVisibility(View.INVISIBLE);
                audioPlaylistHelper.setAudioLoading(true);
            }else{
                binding.ttsAudioPlayer.controlPanelInclude.pbAudioLoading.setVisibility(View.GONE);
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setVisibility(View.VISIBLE);
                audioPlaylistHelper.setAudioLoading(false);
            }

            // Time labels and the seek bar are updated only while the control panel is visible;
            // the formatted current time is also stored in the service as the article event
            // progress.
            if (binding.ttsAudioPlayer.controlPanelInclude.getRoot().getVisibility() == View.VISIBLE) {
                if(duration > 0 && now > 0) {
                    binding.ttsAudioPlayer.controlPanelInclude.textViewDuration.setText(totalTimeText);
                    binding.ttsAudioPlayer.controlPanelInclude.textViewCurrent.setText(nowTimeText);
                    runWithService((service) -> {
                        service.setArticleEventProgress(nowTimeText);
                    });
                }else{
                    binding.ttsAudioPlayer.controlPanelInclude.textViewDuration.setText(getString(R.string.audio_player_loading_progress));
                    binding.ttsAudioPlayer.controlPanelInclude.textViewCurrent.setText(getString(R.string.audio_player_loading_progress));
                }
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setMax(totalTime);
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setProgress(nowTime);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateAudioPlaybackStatus(boolean isPlaying) {
        Log.d("test","updateAudioPlaybackStatus: "+isPlaying);
    }


    @Override
    public void updateAudioPlaybackContent(int selectPosition, List<PlaylistItem> playlist) {
        // Shows the selected playlist item: titles, a click handler that opens its article, the
        // list selection and the art. An index outside the playlist throws and is caught, leaving
        // the views as they were.
        try {
            PlaylistItem selectPlay = playlist.get(selectPosition);
            String articleUrl = selectPlay.getArticleLink();

            binding.ttsAudioPlayer.playerInclude.tvContentTitle.setText(selectPlay.getTitle());

            binding.ttsAudioPlayer.controlPanelInclude.tvArticleTitle.setText(selectPlay.getTitle());
            // The click sends a player_article_tapped event and loads the article through
            // webController with the stored UUID.
            binding.ttsAudioPlayer.controlPanelInclude.originalTextBlock.setOnClickListener(v -> {
                Log.d("test", "articleUrl: " + articleUrl);

                sendArticleClickEvent(selectPlay, "player_article_tapped");
                webController.loadUrl(articleUrl, MyApplication.prefUtil.getUuid());
            });

            // The helper must already exist; if it does not, the throw lands in the catch and the
            // art below is not updated.
            audioPlaylistHelper.select(selectPosition);//可以更新lisAdapter

            String artImageUrl = "";
            // Thumbnail URLs are forced from http to https before loading.
            if (!TextUtils.isEmpty(selectPlay.getThumbnailUrl())) {
                artImageUrl = selectPlay.getThumbnailUrl().replace("http://","https://");//thumbnail https 問題
            }

            Log.d("test", "thumbnail: " + artImageUrl);

            if (!TextUtils.isEmpty(artImageUrl)) {
                // Glide loads into a custom target and the result is turned into a circular bitmap
                // with padding 25 behind both progress rings.
                GlideApp.with(mActivity).load(artImageUrl).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // A load that finishes after the activity starts finishing is dropped.
                        if (isFinishing()) return;
                        int smallImgPadding = 25;
                        BitmapDrawable circularBitmap = AudioPlayerHelper.getCircularBitmapDrawable(drawable, getResources(), smallImgPadding);
                        binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setBackground(circularBitmap);
                        binding.ttsAudioPlayerSmall.csbMediaProgress.setBackground(circularBitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {

                    }
                });
            } else {
                // Without a thumbnail, a bundled drawable is used with padding 5.
                Drawable circularSeekBarBackground = getResources().getDrawable(R.drawable.bg_circular_seek_bar_2, getTheme());
                int smallImgPadding = 5;
                BitmapDrawable circularBitmap = AudioPlayerHelper.getCircularBitmapDrawable(circularSeekBarBackground, getResources(), smallImgPadding);
                binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setBackground(circularBitmap);
                binding.ttsAudioPlayerSmall.csbMediaProgress.setBackground(circularBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads a playlist JSON from the web page. On the main thread the callback is set and, for
     * isService, current playback stops. A worker thread parses the JSON and reads saved settings,
     * then the UI thread applies them, builds the playlist and either starts playback (isService)
     * or only refreshes the views and H5 status from the running service.
     */
    @Override
    public void initServiceData(String json, WebController webController,boolean isService) {
        runWithService((service) -> {
            if (service != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        updateAudioPlaybackServiceCallback();

                        // With isService set, any running playback stops before new data is
                        // loaded.
                        if (isService) {
                            if (Boolean.TRUE.equals(service.isPlaying().getValue())) {
                                //有在播放就先停止播放
                                service.stopPlayback();
                            }
                        }

                        // Parsing and the two blocking settings reads run on this worker thread,
                        // off the main thread; every view change goes back through runOnUiThread.
                        new Thread(() -> {
                            try {
                                Gson gson = new Gson();
                                AudioPlaylistJson audioPlaylistJson = gson.fromJson(json, AudioPlaylistJson.class);
                                // A null activity reference or unparsable JSON ends the load with
                                // a debug toast; nothing else changes.
                                if (mActivity == null || audioPlaylistJson == null) {
                                    AudioPlayerHelper.showDebugToast(this, "H5 JSON is Null");
                                    Log.d("test", "initServiceData audioPlaylistJson: " + audioPlaylistJson);
                                    return;
                                }
                                // An empty playlist also ends the load, so the player stays hidden
                                // and the helper keeps its old list.
                                if (audioPlaylistJson.getPlaylist().isEmpty()) {
                                    AudioPlayerHelper.showDebugToast(this, "H5 JSON playlist is Empty");
                                    Log.d("test", "initServiceData audioPlaylistJson.getPlaylist(): " + audioPlaylistJson.getPlaylist());
                                    return;
                                }

                                // Stored before the UI step, so H5 status updates and article
                                // events use the controller of the page that sent this JSON.
                                this.webController = webController;
                                // Saved voice type and playback rate, read from the settings
                                // store.
                                VoiceType savedVoiceType = audioSettingsDataStoreManager.getVoiceTypeBlocking();
                                float playbackSpeed = audioSettingsDataStoreManager.getPlaybackRateBlocking();

                                runOnUiThread(() -> {
                                    VoiceType voiceType = savedVoiceType;
                                    try {
                                        // Speed and source JSON are applied before the voice
                                        // change, so the service already holds the new data when
                                        // the voice switches.
                                        service.setPlaybackSpeed(playbackSpeed);
                                        service.setSourceJsonString(json);
                                        //設定語音模式
                                        if (audioPlaylistJson.getVoiceType() == 1) {
                                            // A voice type of 1 in the JSON forces machine voice
                                            // and disables seeking; any other value uses the saved
                                            // voice and checks the matching radio button. The
                                            // service voice is changed only for isService.
                                            if (isService) {
                                                service.changeUserSelectedVoice(VoiceType.MACHINE, false);
                                            }
                                            voiceType = VoiceType.MACHINE;
                                            //AI語音不開放拖曳進度條
                                            binding.ttsAudioPlayer.controlPanelInclude.seekBar.setEnabled(false);
                                        } else {
                                            if (isService) {
                                                service.changeUserSelectedVoice(voiceType, false);
                                            }
                                            if (voiceType == VoiceType.FEMALE) {
                                                binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnFemale.setChecked(true);
                                            } else {
                                                binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnMale.setChecked(true);
                                            }
                                            binding.ttsAudioPlayer.controlPanelInclude.seekBar.setEnabled(true);
                                        }

                                        //更新UI
                                        AudioPlayerHelper.updateVoiceTypeButtonVisibility(Objects.requireNonNull(service.getSelectedVoiceType().getValue()), binding.ttsAudioPlayer.playerInclude.ivPlayerVoiceType);
                                        AudioPlayerHelper.updateVoiceTypeButtonVisibility(Objects.requireNonNull(service.getSelectedVoiceType().getValue()), binding.ttsAudioPlayer.controlPanelInclude.ivVoiceType);
                                        AudioPlayerHelper.updateVoiceTypeText(mActivity, Objects.requireNonNull(service.getSelectedVoiceType().getValue()), binding.ttsAudioPlayer.controlPanelInclude.tvVoiceTypeText);
                                        AudioPlayerHelper.updateControlPanelSpeedDraw(service.getPlaybackSpeed(), binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
                                        AudioPlayerHelper.updatePlayerSpeedText(mActivity, Objects.requireNonNull(service.getSelectedVoiceType().getValue()), service.getPlaybackSpeed(), binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed);
                                        AudioPlayerHelper.setPlaybackRateSelection(service.getPlaybackSpeed(),binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.llPlaybackRate);
                                        audioPlayerSwitcher.updateControlPanelBlockVisibility(mActivity, Objects.requireNonNull(service.getSelectedVoiceType().getValue()));

                                        // The full player is shown after the voice and speed
                                        // widgets are updated from the service's selected voice
                                        // and speed.
                                        binding.ttsAudioPlayer.getRoot().setVisibility(View.VISIBLE);

                                        // Creates the helper on first use or swaps in the new
                                        // list.
                                        prepareAudioPlaylistHelper(audioPlaylistJson, voiceType);

                                        if (isService) {
                                            service.updateSessionId();
                                        }

                                        // The first playing track becomes the start index; none
                                        // means 0. Example: indices [2, 5] start at 2 and select
                                        // row 2.
                                        List<Integer> playingTrackIndices = audioPlaylistHelper.findPlayingTrackIndices(audioPlaylistJson);
                                        Log.d("test", "initServiceData, playingTrackIndices: " + playingTrackIndices);
                                        int startIndex = playingTrackIndices.isEmpty() ? 0 : playingTrackIndices.get(0);
                                        if (!playingTrackIndices.isEmpty()) {
                                            audioPlaylistHelper.select(playingTrackIndices.get(0));
                                        }

                                        //isService 時以新資料重新播放，否則只同步畫面與H5狀態
                                        if (isService) {
                                            // Only isService loads the new list into the service;
                                            // otherwise the service keeps its current playback.
                                            service.startPlayingNewData(audioPlaylistJson.getPlaylist(), startIndex, true);
                                        }else{
                                            // Restore path: 300 ms later the views show the start
                                            // item with pause icons, and H5 gets PLAYING or PLAYED
                                            // from the service's real state.
                                            mHandler.postDelayed(() -> {
                                                updateAudioPlaybackContent(startIndex, audioPlaylistJson.getPlaylist());
                                                //更改播放鍵UI
                                                Drawable icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_playback_bar_pause);
                                                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(icon);
                                                icon = ContextCompat.getDrawable(mActivity, R.drawable.icon_voice_action_pause);
                                                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(icon);
                                                if(Boolean.TRUE.equals(service.isPlaying().getValue())){
                                                    updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(), false);
                                                }else{
                                                    updateH5ArticleStatus(ArticleH5status.PLAYED.ordinal(), false);
                                                }
                                            }, 300);
                                            //延遲後再通知一次H5播放狀態
                                            mHandler.postDelayed(() -> {
                                                // The same status is sent again 5000 ms later from
                                                // the service state at that moment.
                                                if(Boolean.TRUE.equals(service.isPlaying().getValue())){
                                                    updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(), false);
                                                }else{
                                                    updateH5ArticleStatus(ArticleH5status.PLAYED.ordinal(), false);
                                                }
                                            }, 5000);
                                        }
                                        Log.d("test", "initServiceData end");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Creates the playlist helper once; tapping a row asks the service to jump to that position
     * and play. Later calls replace the list only when it is non-empty, and the voiceType argument
     * is used only on creation.
     */
    public void prepareAudioPlaylistHelper(AudioPlaylistJson audioPlaylistJson, VoiceType voiceType) {
        // The helper keeps the activity and the recycler view given here; later calls do not
        // replace them.
        if (audioPlaylistHelper == null) {
            audioPlaylistHelper = new AudioPlaylistHelper(mActivity, audioPlaylistJson.getPlaylist(), binding.ttsAudioPlayer.playlistInclude.rcFunctionList, voiceType, (view, position, p) -> {
                runWithService((service) -> {
                    if(service != null){
                        service.jumpToAndPlay(position);
                    }
                });
                return true;
            });
        } else {
            if (!audioPlaylistJson.getPlaylist().isEmpty()) {
                audioPlaylistHelper.resetList(audioPlaylistJson.getPlaylist());
            }
        }
    }

    @Override
    public void sendArticleStatus() {
        // Sends PLAYING when the service plays, otherwise NOT_PLAYED, as a non-sync status.
        runWithService((service) -> {
            if (service != null && Boolean.TRUE.equals(service.isPlaying().getValue())) {
                updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(),false);
            } else {
                updateH5ArticleStatus(ArticleH5status.NOT_PLAYED.ordinal(),false);
            }
        });
    }

    @Override
    public void sendArticleAction(String itemId, String itemType) {
        runWithService((service -> {
            // Requires a web controller with a current URL; the user id comes from its ssoUserId
            // cookie and the rest of the article action fields from the service.
            if (service != null && webController != null && webController.getCurrentUrl() != null) {
                try {
                    String userId = HtmlUtil.getCookie(webController.getCurrentUrl(), "ssoUserId");
                    viewModel.addArticleCount(itemId, itemType, Objects.requireNonNull(service.getSelectedVoiceType().getValue()), CommonUtil.getDeviceUUID(this), userId, service.getArticleActionType(), service.getArticleEventProgress(), service.getArticleEventSessionID());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void sendArticleEvent(String event_name) {
        // Sends a click event for the service's current item under the given event name.
        runWithService((service -> {
            if (service != null) {
                sendArticleClickEvent(service.getCurrentSelectItem(), event_name);
            }
        }));
    }

    /**
     * 將目前選取項目的播放狀態以JSON回傳給H5
     */
    private void updateH5ArticleStatus(Integer status, boolean isSync) {
        runWithService((service -> {
            try {
                // Nothing is sent before a web controller and playlist helper exist.
                if (webController == null || audioPlaylistHelper == null || service == null)
                    return;
                Log.d("test", "select position: " + service.getCurrentPlaybackItemPosition());
                // The helper's selection is synced to the service position first, so the JSON
                // describes the item actually playing.
                audioPlaylistHelper.select(service.getCurrentPlaybackItemPosition());
                PlaylistItem selectItem = audioPlaylistHelper.getSelectItem();
                // A status of -1 or lower means use the item's own play status. Example: -1 sends
                // selectItem.getPlayStatus(), while PLAYING's ordinal is sent as is.
                int sendStatus = status.intValue() > -1 ? status : selectItem.getPlayStatus();
                // An empty voice type string becomes "machine"; the value is lowercased below.
                String voiceType = (service.getSelectedVoiceType().getValue()).toString();
                if(TextUtils.isEmpty(voiceType)){
                    voiceType = "machine";
                }
                ArticlePlayerCallbackJson callbackJson = new ArticlePlayerCallbackJson(
                        selectItem.getArticleLink(),
                        selectItem.getId(),
                        sendStatus,
                        selectItem.getSourceUrl(),
                        isSync,
                        voiceType.toLowerCase()//H5指定為小寫
                );
                // The callback is posted to the main looper because this lambda can run off it.
                String json = new Gson().toJson(callbackJson);
                Log.d("test", "updateAudioPlaybackContent: jsonData = " + json);
                String finalJson = json;
                mHandler.post(() -> {
                    webController.getArticlePlayerCallback(finalJson);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
    }

    /*
     * play player
     */

    private synchronized void updatePlayPauseView(Activity mActivity) {
        // Toggle for the text-to-speech play buttons. A null or true playing state pauses: play
        // icons, service pause and PLAYED status. A false state plays: pause icons, service play
        // and PLAYING status. The playlist row status is updated last.
        try {
            int playStatus;
            // A null state counts as playing, so the first tap before any state arrives pauses.
            if (audioPlaybackViewModel.isPlaying().getValue() == null || Boolean.TRUE.equals(audioPlaybackViewModel.isPlaying().getValue())) {
                Drawable icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_playback_bar_play);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.icon_voice_action_play);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_small_player_play);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(icon);
                // The view model is set right after the service call, without waiting for the
                // service's own isPlaying update.
                runWithService((audioPlaybackService) -> {
                    audioPlaybackService.pause();
                });
                audioPlaybackViewModel.setPlaying(false);
                playStatus = ArticleH5status.PLAYED.ordinal();
            } else {
                Drawable icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_playback_bar_pause);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.icon_voice_action_pause);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_small_player_pause);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(icon);
                runWithService((audioPlaybackService) -> {
                    audioPlaybackService.play();
                });
                audioPlaybackViewModel.setPlaying(true);
                playStatus = ArticleH5status.PLAYING.ordinal();
            }

            //更新列表項目播放狀態
            audioPlaylistHelper.updateItemPlayStatus(playStatus);
        } catch (Exception e) {
            Log.d("debug", "updatePlayPauseView: " + e.toString());
        }
    }

    /**
     * Sets the three play/pause icons, the view model and the row status from a given state
     * without commanding the service; the isPlaying observer uses it to mirror the service.
     */
    private synchronized void updatePlayerPlayPauseView(Activity mActivity,boolean isPlaying) {
        try {
            int playStatus;
            if (isPlaying) {
                Drawable icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_playback_bar_pause);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.icon_voice_action_pause);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_small_player_pause);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(icon);
                playStatus = ArticleH5status.PLAYING.ordinal();
            } else {
                Drawable icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_playback_bar_play);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.icon_voice_action_play);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(icon);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_small_player_play);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(icon);
                playStatus = ArticleH5status.PLAYED.ordinal();
            }

            //更新列表項目播放狀態
            audioPlaybackViewModel.setPlaying(isPlaying);
            audioPlaylistHelper.updateItemPlayStatus(playStatus);
        } catch (Exception e) {
            Log.d("debug", "updatePlayPauseView: " + e.toString());
        }
    }

    /*
     * Need's init
     */
    private void initialAudioService() {
        // Set first because the service lambdas and click handlers below pass it on.
        mActivity = this;

        // Sets this activity as the service callback and observes isPlaying. Every change updates
        // the view model, sends a sync status to H5 and redraws the play buttons. When the service
        // is already playing, the player UI is rebuilt from the service's stored JSON without
        // restarting playback.
        runWithService((service) -> {
            if(service != null){
                service.setCallback(this);
                // The observer is tied to this activity's lifecycle through the binding's
                // lifecycle owner.
                service.isPlaying().observe(Objects.requireNonNull(binding.getLifecycleOwner()), isPlaying -> {
                    if(isPlaying != null && isPlaying){
                        audioPlaybackViewModel.setPlaying(true);
                        Log.d("test","audioPlaybackService \uD83C\uDFB5 Playing");
                        updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(),true);
                    }else{
                        Log.d("test","audioPlaybackService ⏸️ Not Playing");
                        audioPlaybackViewModel.setPlaying(false);
                        updateH5ArticleStatus(ArticleH5status.PLAYED.ordinal(),true);
                    }
                    updatePlayerPlayPauseView(mActivity,Boolean.TRUE.equals(isPlaying));
                });
                Log.d("MusicStatus", "audioPlaybackService.isForegroundServiceRunning(): " + service.isForegroundServiceRunning());
                // webController is still null at this point, so the restored player has no page to
                // report to until another initServiceData sets one.
                if (Boolean.TRUE.equals(service.isPlaying().getValue())) {
                    initServiceData(service.getSourceJsonString(), webController,false);
                }
            }
        });

        // On Android 13 and later, the notification permission is requested again with request
        // code 5888 if not yet granted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查通知权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // 通知权限没有授予，请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 5888);
            }
        }

        // Tapping the small player asks for the full one; that only appears when the service is
        // playing.
        binding.ttsAudioPlayerSmall.getRoot().setOnClickListener(l -> {
            changeAudioPlayerMode(false);
        });
        binding.ttsAudioPlayerSmall.csbMediaProgress.setEnabled(false);
        // Closing the small player closes the service's audio and hides only the small view.
        binding.ttsAudioPlayerSmall.ivMediaClose.setOnClickListener(l -> {
            runWithService((service) -> {
                service.closeAudio();
            });
            binding.ttsAudioPlayerSmall.getRoot().setVisibility(View.GONE);
        });
        // Every play/pause control shares updatePlayPauseView, so they all stay in step.
        binding.ttsAudioPlayerSmall.ivMediaPlayPause.setOnClickListener(v -> {
            updatePlayPauseView(mActivity);
        });
        // The small player starts hidden and appears only through checkAudioPlayerVisibility.
        binding.ttsAudioPlayerSmall.getRoot().setVisibility(View.GONE);

        //避開點到底後播放器UI
        binding.ttsAudioPlayer.getRoot().setOnClickListener(null);
        // Closing the full player closes the audio, collapses any open panel, resets the expand
        // icon, hides the playlist and then the player itself.
        binding.ttsAudioPlayer.playerInclude.ivMediaClose.setOnClickListener(l -> {
            runWithService((service) -> {
                service.closeAudio();
            });
            if (binding.ttsAudioPlayer.controlPanelInclude.getRoot().getVisibility() == View.VISIBLE ||
                    binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().getVisibility() == View.VISIBLE ||
                    binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().getVisibility() == View.VISIBLE) {
                binding.ttsAudioPlayer.controlPanelInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.GONE);
                binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setImageResource(R.drawable.ic_expand_control_panel);
            }

            if (binding.ttsAudioPlayer.playlistInclude.getRoot().getVisibility() == View.VISIBLE) {
                binding.ttsAudioPlayer.playlistInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.GONE);
            }
            binding.ttsAudioPlayer.getRoot().setVisibility(View.GONE);
        });
        binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setEnabled(false);
        binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setOnClickListener(v -> {
            updatePlayPauseView(mActivity);
        });
        // Expand toggles the control panel: if any of the three panels is open, all close;
        // otherwise the main control panel opens. The playlist is hidden either way.
        binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setOnClickListener(v -> {
            if (binding.ttsAudioPlayer.controlPanelInclude.getRoot().getVisibility() == View.VISIBLE ||
                    binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().getVisibility() == View.VISIBLE ||
                    binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().getVisibility() == View.VISIBLE) {
                binding.ttsAudioPlayer.controlPanelInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().setVisibility(View.GONE);
                binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.GONE);
                binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setImageResource(R.drawable.ic_expand_control_panel);
            } else {
                binding.ttsAudioPlayer.controlPanelInclude.getRoot().setVisibility(View.VISIBLE);
                binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.VISIBLE);
                binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setImageResource(R.drawable.ic_collapse_control_panel);
            }
            binding.ttsAudioPlayer.playlistInclude.getRoot().setVisibility(View.GONE);
        });

        // Created here, after the views exist; initServiceData and the panel buttons depend on
        // both objects.
        audioPlayerSwitcher = new AudioPlayerBaseSwitcher(binding.ttsAudioPlayer);
        audioSettingsDataStoreManager = new AudioSettingsDataStoreManager(this);

        // The panel buttons switch views through the switcher, which shows one panel state at a
        // time.
        binding.ttsAudioPlayer.controlPanelInclude.speedBlock.setOnClickListener(v -> {
            audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.SPEED_SETTINGS);
        });

        binding.ttsAudioPlayer.controlPanelInclude.voiceTypeBlock.setOnClickListener(v -> {
            audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.VOICE_SETTINGS);
        });

        binding.ttsAudioPlayer.controlPanelInclude.playlistBlock.setOnClickListener(v -> {
            audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.PLAYLIST);
        });

        binding.ttsAudioPlayer.playlistInclude.ivFunctionBack.setOnClickListener(v -> {
            audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.CONTROLS);
        });

        // Next and previous commands also send forward_tapped and rewind_tapped events for the new
        // current item.
        binding.ttsAudioPlayer.controlPanelInclude.nextButton.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.next();
                    if(service.getCurrentSelectItem() != null){
                        sendArticleClickEvent(service.getCurrentSelectItem(),"forward_tapped");
                    }
                }
            });
        });

        binding.ttsAudioPlayer.controlPanelInclude.previousButton.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.previous();
                    if(service.getCurrentSelectItem() != null){
                        sendArticleClickEvent(service.getCurrentSelectItem(),"rewind_tapped");
                    }
                }
            });
        });

        // Skips back or forward by 15000 ms, 15 seconds.
        binding.ttsAudioPlayer.controlPanelInclude.rewind15.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.rewind(15000);
                }
            });
        });

        binding.ttsAudioPlayer.controlPanelInclude.forward15.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.forward(15000);
                }
            });
        });

        // Same toggle as the other play/pause buttons.
        binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setOnClickListener(v -> {
            updatePlayPauseView(mActivity);
        });

        // Logs drags and seeks only when the finger lifts; the value is in the milliseconds set as
        // the maximum in updateAudioPlaybackProgress.
        binding.ttsAudioPlayer.controlPanelInclude.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress 是目前進度條的值，必須使用者手動調整才會執行
                if (fromUser) {
                    System.out.println("使用者拖曳進度條，目前值：" + progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                System.out.println("開始觸摸進度條");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int finalValue = seekBar.getProgress();
                System.out.println("停止觸摸進度條，最終值：" + finalValue);

                runWithService((service) -> {
                    if (service != null) {
                        service.seekToPosition(finalValue);
                    }
                });
            }
        });

        // The third speed, 1.0x, starts checked.
        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibThird.setChecked(true);
        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ivSettingBack.setOnClickListener(v -> {
            audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.CONTROLS);
        });

        binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.ivVoiceSettingBack.setOnClickListener(v -> {
            audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.CONTROLS);
        });

        // Voice buttons change the service voice, tell the playlist helper, save the choice for
        // the next initServiceData and update both icons and the label.
        binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnFemale.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.changeUserSelectedVoice(VoiceType.FEMALE, true);
                }
            });
            // Assumes a playlist helper exists; before the first initServiceData it is null.
            audioPlaylistHelper.setVoiceType(VoiceType.FEMALE);
            audioSettingsDataStoreManager.saveVoiceType(VoiceType.FEMALE);

            binding.ttsAudioPlayer.playerInclude.ivPlayerVoiceType.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_player_human_female));
            binding.ttsAudioPlayer.controlPanelInclude.ivVoiceType.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_player_human_female));
            binding.ttsAudioPlayer.controlPanelInclude.tvVoiceTypeText.setText(ContextCompat.getString(mActivity, R.string.human_voice_female));
        });

        binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnMale.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.changeUserSelectedVoice(VoiceType.MALE, true);
                }
            });
            audioPlaylistHelper.setVoiceType(VoiceType.MALE);
            audioSettingsDataStoreManager.saveVoiceType(VoiceType.MALE);

            binding.ttsAudioPlayer.playerInclude.ivPlayerVoiceType.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_player_human_male));
            binding.ttsAudioPlayer.controlPanelInclude.ivVoiceType.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_player_human_male));
            binding.ttsAudioPlayer.controlPanelInclude.tvVoiceTypeText.setText(ContextCompat.getString(mActivity, R.string.human_voice_male));
        });

        // Six speed buttons, 0.5x to 2.0x; each sets the service speed, the label and icon, and
        // saves the rate.
        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibFirst.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.setPlaybackSpeed(0.5f);
                }
            });

            binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("0.5x");
            AudioPlayerHelper.updateControlPanelSpeedDraw(0.5f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
            audioSettingsDataStoreManager.savePlaybackRate(0.5f);
        });

        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibSecond.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.setPlaybackSpeed(0.75f);
                }
            });
            binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("0.75x");
            AudioPlayerHelper.updateControlPanelSpeedDraw(0.75f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
            audioSettingsDataStoreManager.savePlaybackRate(0.75f);
        });

        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibThird.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.setPlaybackSpeed(1f);
                }
            });
            binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("1.0x");
            AudioPlayerHelper.updateControlPanelSpeedDraw(1f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
            audioSettingsDataStoreManager.savePlaybackRate(1f);
        });

        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibFourth.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.setPlaybackSpeed(1.25f);
                }
            });
            binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("1.25x");
            AudioPlayerHelper.updateControlPanelSpeedDraw(1.25f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
            audioSettingsDataStoreManager.savePlaybackRate(1.25f);
        });

        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibFifth.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.setPlaybackSpeed(1.5f);
                }
            });
            binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("1.5x");
            AudioPlayerHelper.updateControlPanelSpeedDraw(1.5f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
            audioSettingsDataStoreManager.savePlaybackRate(1.5f);
        });

        binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibSixth.setOnClickListener(v -> {
            runWithService((service) -> {
                if (service != null) {
                    service.setPlaybackSpeed(2f);
                }
            });
            binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("2.0x");
            AudioPlayerHelper.updateControlPanelSpeedDraw(2f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
            audioSettingsDataStoreManager.savePlaybackRate(2f);
        });


        // Shared instance from the application; on failure it stays null and the play/pause paths
        // that use it fail inside their catch blocks.
        try{
            audioPlaybackViewModel = AudioPlaybackViewModel.Companion.getPlayerViewModelInstance(getApplication());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Records the requested player mode; when the service is playing, the matching player is shown
     * now, otherwise the next progress update applies it.
     */
    private void changeAudioPlayerMode(Boolean isPlayerOpen) {
        if (!isSupportPlayerModeChanged) return;

        // Stored even when no audio plays, so checkAudioPlayerVisibility uses it later.
        isShowSmallMode = isPlayerOpen;
        runWithService((service) -> {
            mHandler.post(() -> {
                try {
                    // Without playback nothing is shown, so switching tabs while idle does not pop
                    // up a player.
                    if (service != null && Boolean.TRUE.equals(service.isPlaying().getValue())) {
                        Log.d("test", "setPlayerVisibility: audioPlaybackService.isAudioPlaying() = " + service.isPlaying().getValue());
                        checkAudioPlayerVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    /**
     * Shows exactly one of the two text-to-speech players, chosen by isShowSmallMode, posted to
     * the main looper.
     */
    private void checkAudioPlayerVisibility() {
        mHandler.post(() -> {
            try {
                if (isShowSmallMode) {
                    binding.ttsAudioPlayerSmall.getRoot().setVisibility(View.VISIBLE);
                    binding.ttsAudioPlayer.getRoot().setVisibility(View.GONE);
                } else {
                    binding.ttsAudioPlayerSmall.getRoot().setVisibility(View.GONE);
                    binding.ttsAudioPlayer.getRoot().setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends a click event for the item using the ssoUserId cookie from the web controller's
     * current URL and the service's playback speed.
     */
    private void sendArticleClickEvent(PlaylistItem playlistItem, String event) {
        runWithService((service) -> {
            if (service != null) {
                try {
                    // A null web controller or item throws here and is caught, so no event is sent
                    // before a page has provided a controller.
                    String userId = HtmlUtil.getCookie(webController.getCurrentUrl(), "ssoUserId");
                    viewModel.addArticleClickEventCount(playlistItem.getId(), playlistItem.getType(), event, CommonUtil.getDeviceUUID(this), userId, service.getArticleEventPlaybackSpeed());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
