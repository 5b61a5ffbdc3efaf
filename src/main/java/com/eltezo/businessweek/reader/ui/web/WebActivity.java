/*
 * Hosts a web page in a WebFragment and runs two separate audio players beside it. The first is a
 * podcast bar tied to PlayerService through PlayerViewModel. The second is a spoken-article player
 * reached through runWithService and the AudioPlayerServiceCallback methods. Podcast play requests
 * store their media and a pending action code in fields; if no service is connected, they bind
 * one, and the main-thread mHandler carries out the action once it connects. The article player is
 * set up by initServiceData, which parses the page's playlist JSON off the main thread, then on
 * the UI thread applies the stored voice and speed, builds AudioPlaylistHelper, and starts or
 * resyncs playback. Play-state changes go back to the page as JSON through webController, and
 * listening and click events are reported through MainViewModel and BasePodcastActivity.
 */
package com.eltezo.businessweek.reader.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.network.UserNotification;
import com.eltezo.businessweek.reader.databinding.ActivityWebBinding;
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem;
import com.eltezo.businessweek.reader.newarch.presentation.badge.OnBadgeSatusListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.BasePodcastActivity;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener;
import com.eltezo.businessweek.reader.newarch.presentation.podcastplay.PodcastPlayerFragment;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.newarch.utils.ext.ImageExtKt;
import com.eltezo.businessweek.reader.newarch.utils.glide.GlideApp;
import com.eltezo.businessweek.reader.other.ViewModelProviderFactory;
import com.eltezo.businessweek.reader.other.base.BaseActivity;
import com.eltezo.businessweek.reader.other.base.WebController;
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
import com.eltezo.businessweek.reader.ui.MainActivity;
import com.eltezo.businessweek.reader.ui.MainViewModel;
import com.eltezo.businessweek.reader.utils.CommonUtil;
import com.eltezo.businessweek.reader.utils.HtmlUtil;
import com.eltezo.businessweek.reader.utils.KeyboardVisibilityDetector;
import com.eltezo.businessweek.reader.utils.SystemBarHelper;
import com.google.gson.Gson;

import io.github.hyuwah.draggableviewlib.DraggableListener;
import io.github.hyuwah.draggableviewlib.DraggableView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import lib.chris.mediaplayer.OnPlayerActionCallback;
import lib.chris.mediaplayer.PlayerViewModel;
import lib.chris.mediaplayer.model.AMedia;
import lib.chris.mediaplayer.service.OnPlayerServiceListener;
import lib.chris.mediaplayer.service.PlayerService;

/**
 * One instance serves as the playlist listener, player callback, service listener, badge listener
 * and article-audio callback, so the same object is handed to WebFragment, PodcastPlayerFragment,
 * PlayerViewModel and both services; the drag and keyboard callbacks at the end have empty bodies.
 */
public class WebActivity extends BaseActivity implements
        OnPlaylistListener,
        OnPlayerActionCallback,
        OnPlayerServiceListener,
        OnBadgeSatusListener,
        AudioPlayerServiceCallback,
        DraggableListener,
        KeyboardVisibilityDetector.OnKeyboardVisibilityListener {

    /**
     * Obtained from the companion getter instead of a ViewModelProvider; onStart registers this
     * activity as its player each time the activity starts, and bottomPlayerStatus observes its
     * LiveData to drive the podcast bar.
     */
    private final PlayerViewModel playerViewModel = PlayerViewModel.Companion.getPlayerViewModelInstance();

    private ActivityWebBinding binding;
    private WebFragment fragment;
    private SeekBar mSeekBar;
    private ImageView imagePlay, imageClose;
    private TextView textTitle;
    private ImageView imageAvatar;
    private MainViewModel viewModel;
    private DraggableView draggableView;
    /**
     * Set in onServiceConnected; the podcast entry points check it to decide between binding the
     * service and posting straight to mHandler.
     */
    private PlayerService mService;
    private boolean mBound;
    /**
     * Pending podcast request fields: mHandler reads mMedia and mMediaList when it dispatches, not
     * when the request was made, so a later play call made before dispatch replaces what gets
     * played.
     */
    private AMedia mMedia;
    private List<AMedia> mMediaList;
    private PodcastPlayerFragment mPodcastPlayerFragment;

    /**
     * Action codes stored in msg and used as Message.what; mHandler switches on them.
     */
    private static final int ACTION_PLAY_MEDIA = 1;
    private static final int ACTION_PLAY_LIST = 2;
    private static final int ACTION_PLAY_MEDIA_IN_LIST = 3;
    private static final int ACTION_ADD_TO_QUEUE = 4;
    private static final int ACTION_PAUSE = 5;
    private static final int ACTION_STOP = 6;

    /**
     * Pending action that onServiceConnected sends to mHandler. It starts at 0, which matches no
     * handler case, so a connection made before any request dispatches nothing.
     */
    private int msg = 0;
    /**
     * Set when the user taps a play control, so setDataAnalysisAutoPlay reports a user play
     * instead of an autoplay; both setDataAnalysisAutoPlay and setDataAnalysisPlay clear it after
     * reporting.
     */
    private boolean isUserClickedPlayIcon = false;
    /**
     * Set by the podcast close button so the next pause report becomes a stop report in
     * setDataAnalysisPause; updateMediaData clears it when new media arrives.
     */
    private boolean isUserClickStop = false;

    /**
     * Assigned at the end of initialAudioService; the service play-state observer and both
     * play/pause view updaters write to it.
     */
    AudioPlaybackViewModel audioPlaybackViewModel = null;
    AudioPlaylistHelper audioPlaylistHelper = null;
    /**
     * Set to this at the start of initialAudioService and used as the Context in lambdas;
     * initServiceData stops early while it is still null.
     */
    Activity mActivity = null;

    /**
     * Link to the page, set by updateWebController or initServiceData. updateH5ArticleStatus sends
     * nothing while it is null, and the article event senders read its current URL to find the
     * sign-in cookie.
     */
    private WebController webController = null;

    private static final String MEDIA_LIST_KEY = "MEDIA_LIST_KEY";

    private AudioPlayerBaseSwitcher audioPlayerSwitcher;

    private AudioSettingsDataStoreManager audioSettingsDataStoreManager;

    /**
     * Used by onCreate to build MainViewModel, so it must already be injected when onCreate runs.
     */
    @Inject
    ViewModelProviderFactory factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the layout is inflated because the data binding gets this view model on
        // the next lines.
        this.viewModel = new ViewModelProvider(getViewModelStore(), factory).get(MainViewModel.class);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // The page fragment is only created when a "Url" extra is present; without one the
        // container stays empty and fragment stays null, which onWindowFocusChanged checks for.
        if (getIntent().getExtras() != null && getIntent().getStringExtra("Url") != null){
            fragment = new WebFragment();
            fragment.setBadgeSatusListener(this);
            fragment.setPlaylistListener(this);
            fragment.setAudioPlayerServiceCallback(this);
            fragment.setActivity(this);
            fragment.setUrl(getIntent().getStringExtra("Url"));
            Log.d("test", "onCreate: " + getIntent());
            if (getIntent().getStringExtra("AppReferrer") != null){
                fragment.setAppReferrer(getIntent().getStringExtra("AppReferrer"));
            }
            if (getIntent().getStringExtra("DynamicLinkUrl") != null){
                fragment.setDNUrl(getIntent().getStringExtra("DynamicLinkUrl"));
            }
            loadRootFragment(R.id.container, fragment);
        }

        // Order matters: findViews must run before bottomPlayerStatus, whose observers and click
        // handlers use mSeekBar, imagePlay and imageClose, and initialAudioService needs binding
        // and viewModel to exist.
        hideStatusBar();
        toolbarInit();
        findViews();
        bottomPlayerStatus();

        initialAudioService();

        // Pads the page container by the navigation bar inset; showBottomNavigation later switches
        // this between navigation-bar and no insets.
        SystemBarHelper.applySystemBarInsets(this, binding.container, SystemBarHelper.InsetType.NAVIGATION_BAR);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-registered on every start so PlayerViewModel's player points at this activity after
        // it comes back to the front.
        playerViewModel.setPlayer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the article service's callback points at this activity again
        // and the player's title, artwork and playlist selection are redrawn for the current item.
        updateserviceCallback();
    }

    // 更新 service callback
    private void updateserviceCallback() {
        runWithService(service -> {
            //重新設定callback
            service.setCallback(this);
            // Only redraws when the service holds a non-empty playlist; updateAudioPlaybackContent
            // indexes into it with the service's current position.
            if(service.getPlaybackList() != null && !service.getPlaybackList().isEmpty()) {
                Log.d("test", "select position: " + service.getCurrentPlaybackItemPosition());
                updateAudioPlaybackContent(service.getCurrentPlaybackItemPosition(), service.getPlaybackList());
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before unbinding. unbindService is only called while mBound is
        // true, because unbinding a connection that is not bound throws IllegalArgumentException.
        if (mService != null) {
            mService.removeListener(this);
        }
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back event (repeat count 0), so holding the key does not fire it
        // again. A page opened as "about:blank" or with no "Url" extra just finishes; any other
        // page goes through goToWhere. Back is consumed with true, and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (getIntent().getExtras() != null && getIntent().getStringExtra("Url") != null){
                if (Objects.equals(getIntent().getStringExtra("Url"), "about:blank")){
                    finish();
                } else {
                    goToWhere();
                }
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (fragment != null) {
            fragment.onWindowFocusChanged(hasFocus);
        }
    }

    private void hideStatusBar() {
        // Lays the content out behind the status bar and makes the bar transparent so the page
        // draws edge to edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        CommonUtil.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void toolbarInit() {
        // Both the bottom tab and the podcast bar start hidden; the isVisibleData observer sets
        // the player-bar flag again when the player becomes visible.
        viewModel.setBottomTabShowHideStatus(false);
        viewModel.setPlayerBarShowHideStatus(false);
    }

    private void findViews() {

        // The podcast bar's views come from the included player_bar layout. Tapping the bar opens
        // the full player only when the current media has an index, a category and an album URL.
        View view = findViewById(R.id.player_bar);
        mSeekBar = view.findViewById(R.id.seek_bar);
        imagePlay = view.findViewById(R.id.image_play);
        imageClose = view.findViewById(R.id.image_close);
        textTitle = view.findViewById(R.id.text_title);
        imageAvatar = view.findViewById(R.id.image_avatar);

        view.setOnClickListener(view1 ->
        {
            if (playerViewModel.getMedia() != null && playerViewModel.getMedia().getMediaIndex() != null && !TextUtils.isEmpty(playerViewModel.getMedia().getMediaCategory()) && !TextUtils.isEmpty(playerViewModel.getMedia().getMediaAlbumUrl())) {
                showPlayerBottomView(playerViewModel.getMedia().getMediaIndex(), playerViewModel.getMedia().getMediaCategory(), playerViewModel.getMedia().getMediaAlbumUrl(), playerViewModel.getMedia().getMediaAlbumTitle(), playerViewModel.getMedia().getEventName());
            }
        });
    }

    private void goToWhere() {
        // With the "origin" value read as "navi" from the Url extra, MainActivity is opened first
        // and gets the dynamic link, if any, as its own "Url" extra; in every case this activity
        // then finishes.
        if (isOriginNavigation()){
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            if (getIntent().getExtras() != null && getIntent().getStringExtra("DynamicLinkUrl") != null){
                intent.putExtra("Url", getIntent().getStringExtra("DynamicLinkUrl"));
            }
            startActivity(intent);
        }
        finish();
    }

    private boolean isOriginNavigation(){
        return HtmlUtil.getValueByName(getIntent().getStringExtra("Url"), "origin").equals("navi");
    }

    private void showPlayerBottomView(int index, String categoryId, String albumUrl, String albumTitle, String traceEvent) {
        // A new sheet is built on each call and kept in mPodcastPlayerFragment so closePlayerPage
        // can collapse the most recent one.
        mPodcastPlayerFragment = new PodcastPlayerFragment();
        mPodcastPlayerFragment.setInit(index, categoryId, albumUrl, albumTitle, traceEvent, this);
        mPodcastPlayerFragment.show(getSupportFragmentManager(), "PodcastPlayerFragment");
    }

    private void bottomPlayerStatus() {
        // Duration and position arrive as integers and drive the seek bar's max and progress, so
        // the bar follows playback without user input.
        playerViewModel.getMediaDurationData().observe(this, integer -> {
            //The value of mediaDuration is in Integer
            mSeekBar.setMax(integer);
        });
        playerViewModel.getMediaPositionData().observe(this, integer -> {
            //The value of CurrentPosition is also in Integer
            mSeekBar.setProgress(integer);
        });
        playerViewModel.isPlayData().observe(this, aBoolean -> {
            //Checks if the player is playing
            if (aBoolean)
                imagePlay.setImageResource(R.drawable.ic_pause_black_normal);
            else
                imagePlay.setImageResource(R.drawable.ic_play_black_normal);
        });
        // Player visibility is forwarded to MainViewModel's player-bar flag, which the data-bound
        // layout uses to show or hide the podcast bar.
        playerViewModel.isVisibleData().observe(this, aBoolean -> {
            //This enables us to get information that the player is visible
            viewModel.setPlayerBarShowHideStatus(aBoolean);
        });
        playerViewModel.getPlayerData().observe(this, this::loadInitialData);
        // When playback completes, the play status is set to not playing, so the isPlayData
        // observer switches the icon back to play.
        playerViewModel.isCompletedData().observe(this, completed -> playerViewModel.setPlayStatus(!completed));
        imagePlay.setOnClickListener(view -> {
            playerViewModel.toggle();
            isUserClickedPlayIcon = true;
        });
        // The stop flag is set before pause so that, if this pause is reported through
        // setDataAnalysisPause, it is logged as a stop; the bar is hidden 100 ms after the pause
        // request.
        imageClose.setOnClickListener(view -> {
            isUserClickStop = true;
            playerViewModel.pause();
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> playerViewModel.setVisibility(false), 100);
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, using the bar's final progress, rather than on
                // every progress change while dragging.
                playerViewModel.seekTo(mSeekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void loadInitialData(AMedia podcast) {
        textTitle.setText(podcast.getMediaTitle());
        textTitle.setSelected(true);
        String mediaArt = podcast.getMediaArt();
        // Artwork is only loaded for a non-empty URL; otherwise the image view keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(mediaArt)) {
            ImageExtKt.loadUrl(imageAvatar, this, mediaArt);
        }
    }

    /**
     * Service connection callbacks arrive on the main thread. sendEmptyMessage only queues the
     * pending action, so addListener below runs before mHandler carries out the action.
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PlayerService.LocalBinder binder = (PlayerService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            mHandler.sendEmptyMessage(msg);

            //重新設定callback
            if (mService != null) {
                mService.addListener(WebActivity.this);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };


    /**
     * Runs on the main looper and reads mMedia and mMediaList at dispatch time. Single-media cases
     * are skipped when the media or its source is null, and a list is played only when one is
     * stored.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case ACTION_PLAY_MEDIA:
                    if (mMedia != null && mMedia.getMediaSource() != null)
                        mService.play(mMedia);
                    break;
                case ACTION_PLAY_LIST:
                    if (mMediaList != null)
                        mService.play(mMediaList);
                    break;

                // Without a stored list, the media is played alone; with a list, it is played
                // within that list, which must be non-empty and the media must have a source.
                case ACTION_PLAY_MEDIA_IN_LIST:
                    if (mMediaList == null) {
                        if (mMedia != null && mService != null && mMedia.getMediaSource() != null)
                            mService.play(mMedia);
                    } else {
                        if (mMedia != null && mService != null && mMediaList.size() > 0 && mMedia.getMediaSource() != null)
                            mService.play(mMediaList, mMedia);
                    }
                    break;
                case ACTION_PAUSE:
                    if (mService != null)
                        mService.pause();
                    break;
                // playerViewModel.stop runs even when no service is connected, so the podcast UI
                // state is reset either way.
                case ACTION_STOP:
                    if (mService != null)
                        mService.stop();
                    playerViewModel.stop();
                    break;
            }
        }
    };

    /**
     * PodcastItem is accepted as AMedia here. This and playPodcast copy the list and hand both
     * items to play(list, media), so the two behave the same.
     */
    @Override
    public void playAll(PodcastItem podcast, ArrayList<PodcastItem> podcasts) {
        mMediaList = new ArrayList<>(podcasts);
        play(mMediaList, podcast);
    }

    @Override
    public void playPodcast(PodcastItem podcast, ArrayList<PodcastItem> podcasts) {
        mMediaList = new ArrayList<>(podcasts);
        play(mMediaList, podcast);
    }

    @Override
    public void removePodcastItem(PodcastItem podcast) {
    }

    @Override
    public void showPlayerPage(int index, String categoryId, String albumUrl, String albumTitle, String event) {
        showPlayerBottomView(index, categoryId, albumUrl, albumTitle, event);
    }

    @Override
    public void closePlayerPage() {
        // Expects showPlayerBottomView to have created mPodcastPlayerFragment already.
        mPodcastPlayerFragment.collapse();
    }

    @Override
    public void onDismissPlayerPage() {

    }

    @Override
    public void play(List<AMedia> mediaList) {
        // msg is set before binding so that, if no service is connected yet, onServiceConnected
        // dispatches this list action once the connection is made.
        this.msg = ACTION_PLAY_LIST;
        this.mMediaList = new ArrayList<>(mediaList);
        if (mService == null)
            bindPlayerService();
        else
            mHandler.sendEmptyMessage(msg);
    }

    private void bindPlayerService() {
        Intent intent = new Intent(this, PlayerService.class);
        // The service is started in the foreground before binding, so it keeps running after this
        // activity unbinds. bindService is skipped while mBound is true.
        ContextCompat.startForegroundService(this, intent);
        if (!mBound)
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void play(AMedia media) {
        this.msg = ACTION_PLAY_MEDIA;
        this.mMedia = media;
        // With a connected service, ACTION_PLAY_MEDIA is sent straight away; otherwise the action
        // waits in msg for the connection.
        if (mService == null)
            bindPlayerService();
        else
            mHandler.sendEmptyMessage(ACTION_PLAY_MEDIA);
    }

    @Override
    public void play(List<AMedia> mediaList, AMedia media) {
        this.msg = ACTION_PLAY_MEDIA_IN_LIST;
        this.mMedia = media;
        this.mMediaList = new ArrayList<>(mediaList);
        if (mService == null)
            bindPlayerService();
        else
            mHandler.sendEmptyMessage(msg);
    }

    @Override
    public void playAll(List<AMedia> mediaList, AMedia media) {
        this.msg = ACTION_PLAY_MEDIA_IN_LIST;
        this.mMedia = media;
        // A null list keeps the previous mMediaList, so the media is played within the older list;
        // if no list was ever stored, the handler plays the media alone.
        if (mediaList != null)
            this.mMediaList = new ArrayList<>(mediaList);
        if (mService == null)
            bindPlayerService();
        else
            mHandler.sendEmptyMessage(msg);
    }

    @Override
    public void pause() {
        this.msg = ACTION_PAUSE;
        // Even a pause or stop request starts and binds the service when none is connected; the
        // action then runs on connection.
        if (mService == null)
            bindPlayerService();
        else
            mHandler.sendEmptyMessage(ACTION_PAUSE);
    }

    @Override
    public void stop() {
        this.msg = ACTION_STOP;
        if (mService == null)
            bindPlayerService();
        else
            mHandler.sendEmptyMessage(ACTION_STOP);
    }

    /**
     * These pass-through controls do nothing while no service is connected and, unlike play, pause
     * and stop, never bind one.
     */
    @Override
    public void skipToNext() {
        if (mService != null) mService.skipToNext();
    }

    @Override
    public void skipToPrevious() {
        if (mService != null) mService.skipToPrevious();
    }

    @Override
    public void seekTo(@Nullable Long value) {
        if (mService != null && value != null) mService.seekTo(value);
    }

    @Override
    public void shuffle(boolean isShuffle) {
        if (mService != null)
            mService.onShuffle(isShuffle);
    }

    @Override
    public void onRepeat(boolean isRepeat) {
        if (mService != null)
            mService.onRepeat(isRepeat);
    }

    @Override
    public void repeatAll(boolean isRepeatAll) {
        if (mService != null)
            mService.onRepeatAll(isRepeatAll);
    }

    @Override
    public void addToQueue(ArrayList<AMedia> mList) {
        if (mService != null)
            mService.addToQueue(mList);
    }

    @Override
    public void playOnCurrentQueue(AMedia media) {
        if (mService != null)
            mService.playOnCurrentQueue(media);
    }

    @Override
    public void clearAllItemsInQueue() {
        if (mService != null)
            mService.clearQueue();
    }

    /**
     * Called with new media data from the player; the media is stored for later reports, and the
     * stop flag is cleared so the next pause counts as a pause.
     */
    @Override
    public void updateMediaData(AMedia media) {
        playerViewModel.setData(media);
        this.mMedia = media;
        isUserClickStop = false;
    }

    @Override
    public void updateMediaProgress(long duration, long position) {
        // The player view model takes position first and duration second, the reverse of this
        // callback's parameter order.
        playerViewModel.setChangePosition(position, duration);
    }

    @Override
    public void setBufferingData(boolean isBuffering) {
        playerViewModel.setBuffering(isBuffering);
    }

    @Override
    public void setVisibilityData(boolean visibilityData) {
        playerViewModel.setVisibility(visibilityData);
    }

    @Override
    public void setPlayStatus(boolean isPlay) {
        playerViewModel.setPlayStatus(isPlay);
    }

    @Override
    public void onMediaEnded() {
        playerViewModel.onComplete();
    }

    @Override
    public void clickBottomPlayerPlayIcon(boolean isClick) {
        isUserClickedPlayIcon = isClick;
    }

    @Override
    public void clickBottomPlayerStopIcon(boolean isClick) {
        isUserClickStop = isClick;
    }

    @Override
    public void setDataAnalysisCurrentFinished() {
        // Reports code 5 for the current media. requireNonNull throws if there is no media or it
        // has no source, and the cast expects the media to be a PodcastItem.
        BasePodcastActivity.Companion.sendUleApiPodcast(
                (PodcastItem) Objects.requireNonNull(playerViewModel.getMedia()),
                5,
                Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()),
                true);
    }

    @Override
    public void setDataAnalysisAutoPlay(AMedia media) {
        // If the user tapped play, the start is reported as a user play of the current media.
        // Otherwise it is reported with code 4 for the given media, using mMedia's source. The tap
        // flag is cleared on both paths.
        if (isUserClickedPlayIcon) {
            setDataAnalysisPlay(playerViewModel.getMedia(), true);
        } else {
            if (mMedia.getMediaSource() != null)
                BasePodcastActivity.Companion.sendUleApiPodcast((PodcastItem)media, 4, mMedia.getMediaSource(), false);
        }
        isUserClickedPlayIcon = false;
    }

    @Override
    public void setDataAnalysisPlay(AMedia media, boolean isUserClick) {
        // Skipped when the current media or its source is missing; the tap flag is cleared either
        // way so a later autoplay is not counted as a tap.
        if (playerViewModel.getMedia() != null && playerViewModel.getMedia().getMediaSource() != null)
            BasePodcastActivity.Companion.sendUleApiPodcast((PodcastItem) media, 1, playerViewModel.getMedia().getMediaSource(), isUserClick);
        isUserClickedPlayIcon = false;
    }

    @Override
    public void setDataAnalysisPause() {
        // A pause after the close button is reported as a stop, and any other pause is reported
        // with code 2.
        if (!isUserClickStop) {
            if (playerViewModel.getMedia() != null && playerViewModel.getMedia().getMediaSource() != null)
                BasePodcastActivity.Companion.sendUleApiPodcast((PodcastItem) playerViewModel.getMedia(), 2, playerViewModel.getMedia().getMediaSource(), true);
        } else {
            setDataAnalysisStop(playerViewModel.getMedia());
        }
    }

    @Override
    public void setDataAnalysisStop(AMedia media) {
        // Codes 3 and 6 are sent only when media exists; requireNonNull still throws if that media
        // has no source.
        if (playerViewModel.getMedia() != null)
            BasePodcastActivity.Companion.sendUleApiPodcast((PodcastItem) playerViewModel.getMedia(), 3, Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()), true);
    }

    @Override
    public void setDataAnalysisShift() {
        if (playerViewModel.getMedia() != null)
            BasePodcastActivity.Companion.sendUleApiPodcast((PodcastItem) playerViewModel.getMedia(), 6, Objects.requireNonNull(playerViewModel.getMedia().getMediaSource()), true);
    }

    /**Badge*/

    @Override
    public void clearBadge(String id, boolean isAll, int page) {
        com.google.android.exoplayer2.util.Log.e("TAG", "WebActivity clearBadge");
        // The stored array is copied into an ArrayList because Arrays.asList is fixed-size and
        // Iterator.remove on it would throw UnsupportedOperationException. Entries are removed
        // through the iterator so the loop does not throw ConcurrentModificationException.
        List<UserNotification> userNotification = new ArrayList<>(Arrays.asList(RoomDBUtil.getHistoryDataArray(this, "badgeInfo", UserNotification.class)));
        UserNotification[] updateUserNotification = new UserNotification[0];
        if (isAll) {
            // With isAll, every notification on the given tab page is dropped; otherwise only
            // those on that page whose URL equals id. Example with page 2 and id X: entries (2,X),
            // (2,Y), (1,X) leave (1,X) with isAll, and (2,Y), (1,X) without. Entries with a null
            // tab page are always kept.
            for (Iterator<UserNotification> iterator = userNotification.iterator(); iterator.hasNext(); ) {
                UserNotification notification = iterator.next();
                if (notification.getTabPage() != null && notification.getTabPage() == page)
                    iterator.remove();
            }
            updateUserNotification = new UserNotification[userNotification.size()];
            userNotification.toArray(updateUserNotification);
        } else {
            for (Iterator<UserNotification> iterator = userNotification.iterator(); iterator.hasNext(); ) {
                UserNotification notification = iterator.next();
                if (notification.getTabPage() != null && notification.getTabPage() == page) {
                    if (Objects.equals(notification.getUrl(), id)) {
                        iterator.remove();
                    }
                }
            }
            updateUserNotification = new UserNotification[userNotification.size()];
            userNotification.toArray(updateUserNotification);
        }
        // The remaining notifications replace the stored "badgeInfo" data.
        RoomDBUtil.updateHistoryData(this, "badgeInfo",
                updateUserNotification);
    }

    @Override
    public void updateAudioPlaybackProgress(long duration, long current, boolean busy) {
        try{
            AudioPlayerHelper.showDebugLog(String.valueOf(audioPlaylistHelper));
            // Progress that arrives before initServiceData has built the playlist helper stops
            // service playback instead of updating the UI.
            if(audioPlaylistHelper == null) {
                runWithService(service -> service.stopPlayback());
                return;
            }
            binding.ttsAudioPlayer.getRoot().setVisibility(View.VISIBLE);
            //Player
            String currentSecond[] = new String[1];
            // Both timestamps are formatted once and reused for the combined label, the control
            // panel texts and the event progress sent to the service.
            currentSecond[0] = AudioPlaybackService.formatDurationFromMilliseconds((int) current);
            String duringSecond[] = new String[1];
            duringSecond[0] = AudioPlaybackService.formatDurationFromMilliseconds((int) duration);

            // The small bar's progress and the ring around the main play button both take the raw
            // long millisecond values.
            binding.ttsAudioPlayerSmall.csbMediaProgress.setMax(duration);
            binding.ttsAudioPlayerSmall.csbMediaProgress.setProgress(current);

            // 更新播放按鈕外圈進度
            binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setMax(duration);
            binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setProgress(current);

            // 設置目前進度與總進度顯示文字
            SpannableStringBuilder text = null;
            // The "current/total" label needs both values to be positive. At the start of an item
            // (current 0, duration 90000) both halves show the loading text instead.
            if(duration > 0 && current > 0) {
                text = AudioPlayerHelper.getDualColorSpannable(currentSecond[0], "/" + duringSecond[0], getResources().getColor(R.color.white), getResources().getColor(R.color.audio_player_text_duration));
            }else{
                text = AudioPlayerHelper.getDualColorSpannable(getString(R.string.audio_player_loading_progress), "/" + getString(R.string.audio_player_loading_progress), getResources().getColor(R.color.white), getResources().getColor(R.color.audio_player_text_duration));
            }
            binding.ttsAudioPlayer.playerInclude.tvVoiceDuration.setText(text);

            // While busy, a spinner replaces the control panel's seek bar; INVISIBLE keeps the
            // bar's space so the layout does not shift. The helper is told the loading state as
            // well.
            if(busy) {
                binding.ttsAudioPlayer.controlPanelInclude.pbAudioLoading.setVisibility(View.VISIBLE);
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setVisibility(View.INVISIBLE);
                audioPlaylistHelper.setAudioLoading(true);
            }else {
                binding.ttsAudioPlayer.controlPanelInclude.pbAudioLoading.setVisibility(View.GONE);
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setVisibility(View.VISIBLE);
                audioPlaylistHelper.setAudioLoading(false);
            }
            // Control panel texts and seek bar are only touched while the panel is visible. The
            // formatted current time is passed to the service as article event progress only when
            // both values are positive.
            if(binding.ttsAudioPlayer.controlPanelInclude.getRoot().getVisibility() == View.VISIBLE) {
                if(duration > 0 && current > 0) {
                    binding.ttsAudioPlayer.controlPanelInclude.textViewDuration.setText(duringSecond[0]);
                    binding.ttsAudioPlayer.controlPanelInclude.textViewCurrent.setText(currentSecond[0]);
                    runWithService(service -> service.setArticleEventProgress(currentSecond[0]));
                }else {
                    binding.ttsAudioPlayer.controlPanelInclude.textViewDuration.setText(getString(R.string.audio_player_loading_progress));
                    binding.ttsAudioPlayer.controlPanelInclude.textViewCurrent.setText(getString(R.string.audio_player_loading_progress));
                }
                // The panel seek bar is int-based, so the long millisecond values are cast before
                // use.
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setMax((int) duration);
                binding.ttsAudioPlayer.controlPanelInclude.seekBar.setProgress((int)current);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateAudioPlaybackStatus(boolean playing) {
        Log.d("test", "updateAudioPlaybackStatus: " + playing);
    }

    @Override
    public void updateAudioPlaybackContent(int position, List<PlaylistItem> playlist) {
        try {
            // A position outside the playlist throws here and the catch below skips the whole
            // update.
            PlaylistItem item = playlist.get(position);
            final String articleUrl = item.getArticleLink();

            binding.ttsAudioPlayer.playerInclude.tvContentTitle.setText(item.getTitle());
            binding.ttsAudioPlayer.controlPanelInclude.tvArticleTitle.setText(item.getTitle());
            // 點擊打開原文
            binding.ttsAudioPlayer.controlPanelInclude.originalTextBlock.setOnClickListener(new View.OnClickListener() {
                // Opening the original text logs "player_article_tapped" for the item and starts a
                // new WebActivity on the article link.
                @Override
                public void onClick(View v) {
                    Log.d("test", "articleUrl: " + articleUrl);
                    sendArticleClickEvent(item, "player_article_tapped");
                    openWeb(articleUrl);
                }
            } );

            // 同步更新 Playlist UI 中選中的內容
            if(audioPlaylistHelper != null) {
                // Keeps the playlist panel's selection on the item now playing.
                audioPlaylistHelper.select(position);
            }

            String thumbnailUrl = "";
            if(!TextUtils.isEmpty(item.getThumbnailUrl())) {
                thumbnailUrl = item.getThumbnailUrl().replace("http://", "https://");
            }

            Log.d("test", "thumbnail: " + thumbnailUrl);
            if(!TextUtils.isEmpty(thumbnailUrl)) {
                // Glide loads the image asynchronously, so the callback checks isFinishing before
                // touching views. With no thumbnail, a bundled circular background is drawn
                // instead.
                GlideApp.with(mActivity)
                        .load(thumbnailUrl)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (!isFinishing()) {
                                    //Cover setting
                                    // 將圖片轉為圓形並設置為背景
                                    BitmapDrawable roundedDrawable = AudioPlayerHelper.getCircularBitmapDrawable(resource, getResources(), 25);
                                    binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setBackground(roundedDrawable);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Do nothing。
                            }
                        });
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_circular_seek_bar_2, getTheme());
                BitmapDrawable roundedDrawable = AudioPlayerHelper.getCircularBitmapDrawable(drawable, getResources(), 5);
                binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setBackground(roundedDrawable);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initServiceData(String json, WebController controller, boolean clickPlay) {
        // Work moves across three threads: runWithService, then a post to the main thread to redo
        // the callback and stop any current playback, then a background thread for JSON parsing
        // and blocking settings reads, then runOnUiThread for all view and service setup.
        runWithService(service -> {
            if (service != null) {
                //重新設定callback
                new Handler(Looper.getMainLooper()).post(() -> {

                    updateserviceCallback();
                    // Only a user-started play clears what is playing now; a resync (clickPlay
                    // false) leaves current playback running.
                    if (clickPlay) {
                        // 檢查當前是否正在播放，需要清空資源
                        final Boolean isPlaying = service.isPlaying().getValue();
                        if (Boolean.TRUE.equals(isPlaying)) {
                            service.stopPlayback();
                        }
                    }

                    // 讀取json轉換物件
                    new Thread(() -> {
                        try {
                            AudioPlaylistJson audioPlaylistJson = new Gson().fromJson(json, AudioPlaylistJson.class);
                            // Gson returns null for a null or empty string, so such input ends
                            // here, as does a call made before initialAudioService has set
                            // mActivity. webController is only replaced after the playlist is
                            // known to be non-empty.
                            if (mActivity == null || audioPlaylistJson == null) {
                                AudioPlayerHelper.showDebugToast(this, "H5 JSON is Null");
                                Log.d("test", "initServiceData audioPlaylistJson: " + audioPlaylistJson);
                                return;
                            }
                            if (audioPlaylistJson.getPlaylist().isEmpty()) {
                                AudioPlayerHelper.showDebugToast(this, "H5 JSON playlist is Empty");
                                Log.d("test", "initServiceData audioPlaylistJson.getPlaylist(): " + audioPlaylistJson.getPlaylist());
                                return;
                            }

                            // 設定 Activity WebController
                            this.webController = controller;

                            // These reads block, which is why they run on this background thread
                            // and not inside the UI callback.
                            VoiceType voiceSelected = audioSettingsDataStoreManager.getVoiceTypeBlocking();
                            float playbackRate = audioSettingsDataStoreManager.getPlaybackRateBlocking();

                            runOnUiThread(() -> {
                                VoiceType voiceType = voiceSelected;
                                try {
                                    // 設定 Speed 值
                                    service.setPlaybackSpeed(playbackRate);
                                    // 設定 Service JSON String
                                    service.setSourceJsonString(json);

                                    // A playlist with voice type 1 forces MACHINE and disables
                                    // seeking. Any other value uses the stored voice, checks its
                                    // radio button (anything other than FEMALE checks male) and
                                    // enables seeking.
                                    if (audioPlaylistJson.getVoiceType() == 1) {
                                        // 強制更新聲音類型
                                        if (clickPlay) {
                                            // The voice is pushed to the service only for a
                                            // user-started play; a resync keeps whatever voice the
                                            // service already has.
                                            service.changeUserSelectedVoice(VoiceType.MACHINE, false);
                                        }
                                        voiceType = VoiceType.MACHINE;
                                        binding.ttsAudioPlayer.controlPanelInclude.seekBar.setEnabled(false);
                                    } else {
                                        // 強制更新聲音類型
                                        if (clickPlay) {
                                            service.changeUserSelectedVoice(voiceType, false);
                                        }
                                        if (voiceType == VoiceType.FEMALE) {
                                            binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnFemale.setChecked(true);
                                        } else {
                                            binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnMale.setChecked(true);
                                        }
                                        binding.ttsAudioPlayer.controlPanelInclude.seekBar.setEnabled(true);
                                    }
                                    // 更新聲音類型按鈕圖示
                                    AudioPlayerHelper.updateVoiceTypeButtonVisibility(Objects.requireNonNull(service.getSelectedVoiceType().getValue()), binding.ttsAudioPlayer.playerInclude.ivPlayerVoiceType);
                                    // These widgets are refreshed from the service's selected
                                    // voice, which can differ from voiceType on a resync because
                                    // changeUserSelectedVoice is not called then.
                                    AudioPlayerHelper.updateVoiceTypeButtonVisibility(Objects.requireNonNull(service.getSelectedVoiceType().getValue()), binding.ttsAudioPlayer.controlPanelInclude.ivVoiceType);
                                    // 更新聲音類型標題顯示
                                    AudioPlayerHelper.updateVoiceTypeText(mActivity, Objects.requireNonNull(service.getSelectedVoiceType().getValue()), binding.ttsAudioPlayer.controlPanelInclude.tvVoiceTypeText);
                                    // 更新播放速度圖示
                                    AudioPlayerHelper.updateControlPanelSpeedDraw(service.getPlaybackSpeed(), binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
                                    // 更新播放速度與圖示顯示
                                    AudioPlayerHelper.updatePlayerSpeedText(mActivity, Objects.requireNonNull(service.getSelectedVoiceType().getValue()), service.getPlaybackSpeed(), binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed);
                                    // 更新頻率按鈕圖示狀態
                                    AudioPlayerHelper.setPlaybackRateSelection(service.getPlaybackSpeed(), binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.llPlaybackRate);
                                    // 更新(重設) 播放控制器狀態
                                    audioPlayerSwitcher.updateControlPanelBlockVisibility(mActivity, Objects.requireNonNull(service.getSelectedVoiceType().getValue()));
                                    // 開啟最外層界面，確保能收到 callback 來更新界面
                                    binding.ttsAudioPlayer.getRoot().setVisibility(View.VISIBLE);

                                    // 準備 Service 和 Media Data
                                    prepareAudioPlaylistHelper(audioPlaylistJson, voiceType);
                                    // The playlist helper must exist before
                                    // findPlayingTrackIndices below. A new session ID is generated
                                    // only for a user-started play.
                                    if (clickPlay) {
                                        // 更新 sessionID
                                        service.updateSessionId();
                                    }

                                    // 播放列表找到播放歌曲的位置，並選中播放
                                    final List<Integer> indices = audioPlaylistHelper.findPlayingTrackIndices(audioPlaylistJson);
                                    // The first matching index is selected. When nothing matches,
                                    // a user-started play begins at index 0.
                                    if (!indices.isEmpty()) {
                                        audioPlaylistHelper.select(indices.get(0));
                                    }
                                    // 將列表內容設定給Service 播放
                                    if (clickPlay) {
                                        // The service receives the whole playlist and starts at
                                        // the chosen index; the resync branch below sends no new
                                        // data to the service.
                                        service.startPlayingNewData(audioPlaylistJson.getPlaylist(), indices.isEmpty() ? 0 : indices.get(0), true);
                                    } else {
                                        // 檢查目前狀態
                                        this.mHandler.postDelayed(() -> {
                                            // 更新内容
                                            if (!indices.isEmpty()) {
                                                // After 300 ms, the resync branch redraws the
                                                // matched item, sets both play buttons to their
                                                // pause icons, and reports PLAYING or PLAYED to the
                                                // page according to the service.
                                                updateAudioPlaybackContent(indices.get(0), audioPlaylistJson.getPlaylist());
                                            }

                                            // 初始化 bottom bar
                                            Drawable pauseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_playback_bar_pause);
                                            binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(pauseDrawable);

                                            // 初始化 control panel
                                            Drawable playPauseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.icon_voice_action_pause);
                                            binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(playPauseDrawable);

                                            // 依 Service 播放狀態通知 Web
                                            if (Boolean.TRUE.equals(service.isPlaying().getValue())) {
                                                updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(), false);
                                            } else {
                                                updateH5ArticleStatus(ArticleH5status.PLAYED.ordinal(), false);
                                            }
                                        }, 300);

                                        // 稍微稍微再更新一次 Web 狀態
                                        this.mHandler.postDelayed(() -> {
                                            // 依 Service 播放狀態通知 Web
                                            if (Boolean.TRUE.equals(service.isPlaying().getValue())) {
                                                // A second report after 5000 ms sends the page the
                                                // service's play state again.
                                                updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(), false);
                                            } else {
                                                updateH5ArticleStatus(ArticleH5status.PLAYED.ordinal(), false);
                                            }
                                        }, 5000);
                                    }

                                    Log.d("test", "initServiceData end");
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            });


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();

                });
            }
        });

    }

    public void prepareAudioPlaylistHelper(AudioPlaylistJson audioPlaylistJson, VoiceType voiceSelected) {
        // 建立 Audio Playlist Helper
        if(audioPlaylistHelper == null) {
            // The helper is created once, with the first playlist and voice. Tapping a row jumps
            // the service to that position and sets a fresh random session ID for article events.
            audioPlaylistHelper = new AudioPlaylistHelper(
                    mActivity,
                    audioPlaylistJson.getPlaylist(),
                    binding.ttsAudioPlayer.playlistInclude.rcFunctionList,
                    voiceSelected,
                    (view, position, item) -> {
                        runWithService(service -> {
                            if (service != null) {
                                service.jumpToAndPlay(position);
                            }
                        });

                        String sessionID = UUID.randomUUID().toString();
                        Log.d("test", "sessionID: " + sessionID);
                        runWithService(service -> service.setArticleEventSessionID(sessionID));

                        // 回傳 true 表示事件已處理
                        return true;
                    });
        } else {
            // 重設播放列表內容
            if (!audioPlaylistJson.getPlaylist().isEmpty()) {
                // Later calls only replace the list, and only with a non-empty one; voiceSelected
                // is not applied to an existing helper.
                this.audioPlaylistHelper.resetList(audioPlaylistJson.getPlaylist());
            }
        }
    }

    @Override
    public void sendArticleStatus() {
        // Reports PLAYING while the service plays; otherwise, including when no service is given,
        // it reports NOT_PLAYED rather than PLAYED.
        runWithService(service -> {
            // 依 Service 播放狀態通知 Web
            if (service != null && Boolean.TRUE.equals(service.isPlaying().getValue())) {
                updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(), false);
            } else  {
                updateH5ArticleStatus(ArticleH5status.NOT_PLAYED.ordinal(), false);
            }
        });
    }

    @Override
    public void sendArticleAction(String itemId, String itemType) {
        runWithService(service -> {
            try {
                // The user token is the "ssoUserId" cookie of the page now shown. A null
                // webController or voice value throws, and the catch below sends nothing.
                final String token = HtmlUtil.getCookie(webController.getCurrentUrl(), "ssoUserId");
                viewModel.addArticleCount(itemId, itemType, Objects.requireNonNull(service.getSelectedVoiceType().getValue()), CommonUtil.getDeviceUUID(this), token, service.getArticleActionType(), service.getArticleEventProgress(), service.getArticleEventSessionID());
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void updateWebController(@Nullable WebController controller) {
        this.webController = controller;
    }

    private void initialAudioService() {


        // Must be set first: later lambdas and initServiceData use mActivity as their Context.
        mActivity = this;
        // 設定 Service Callback 監聽內容變動時期，如果需要與 Web 通訊...
        runWithService(service -> {
           // The play-state observer is bound to this activity's lifecycle, and LiveData delivers
           // to it only while the activity is started. Each change updates the playback view
           // model, tells the page PLAYING or PLAYED, and redraws the play buttons.
           if (service != null) {
                //重新設定callback
                service.setCallback(this);

                // 監聽 player 播放狀態
                service.isPlaying().observe(Objects.requireNonNull(binding.getLifecycleOwner()), isPlaying -> {
                   if(isPlaying != null && isPlaying) {
                       audioPlaybackViewModel.setPlaying(true);
                       com.google.android.exoplayer2.util.Log.d("test", "service \uD83C\uDFB5 Playing");
                       updateH5ArticleStatus(ArticleH5status.PLAYING.ordinal(), true);
                   }else{
                       com.google.android.exoplayer2.util.Log.d("test", "service \u23F8\uFE0F Not Playing");
                       audioPlaybackViewModel.setPlaying(false);
                       updateH5ArticleStatus(ArticleH5status.PLAYED.ordinal(), true);
                   }
                   updatePlayerPlayPauseView(mActivity, isPlaying);
                });

               com.google.android.exoplayer2.util.Log.d("MusicStatus", "service.isForegroundServiceRunning(): " + service.isForegroundServiceRunning());
               // If the service is already playing when this activity is created, the UI is
               // rebuilt from the service's stored JSON without restarting playback (clickPlay
               // false).
               if (Boolean.TRUE.equals(service.isPlaying().getValue())) {
                   // 讀取目前本地端資料，如果已經播放則重新定位到 Playlist 位置
                   this.initServiceData(service.getSourceJsonString(), this.webController, false);
               }

            }
        });

       // 詢問通知權限
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           // On Android 13 and later, posting notifications needs a runtime grant, so it is
           // requested here only when not yet granted.
           if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 5888);
           }
       }

       // 設定 player 底部 margin
       ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.ttsAudioPlayer.playerInclude.getRoot().getLayoutParams();
       // Layout margins are in pixels, so this bottom margin is a fixed 120 px, not scaled by
       // screen density.
       int dynamicMargin = 120;
       params.bottomMargin = dynamicMargin;
       binding.ttsAudioPlayer.playerInclude.getRoot().setLayoutParams(params);

       // 初始化 SmallPlayerBar
       binding.ttsAudioPlayerSmall.getRoot().setOnClickListener(null);
       // 禁用 Seek 拖曳
       binding.ttsAudioPlayerSmall.csbMediaProgress.setEnabled(false);
        // 關閉按鈕
        binding.ttsAudioPlayerSmall.ivMediaClose.setOnClickListener(view -> {
            // Closing from the small bar ends the service audio and hides the small bar; the small
            // bar starts hidden on the line below.
            runWithService(service -> service.closeAudio());
            binding.ttsAudioPlayerSmall.getRoot().setVisibility(View.GONE);
        });
        binding.ttsAudioPlayerSmall.getRoot().setVisibility(View.GONE);

       // 初始化 PlayerBar
       binding.ttsAudioPlayer.getRoot().setOnClickListener(null);
       // 關閉按鈕
       binding.ttsAudioPlayer.playerInclude.ivMediaClose.setOnClickListener(view -> {
           // 結束
           runWithService(service -> service.closeAudio());
           // The main close button first collapses any open control, speed or voice panel and the
           // playlist, resets the expand icon, and then hides the whole player after telling the
           // service to close audio.
           if (binding.ttsAudioPlayer.controlPanelInclude.getRoot().getVisibility() == View.VISIBLE
                   || binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().getVisibility() == View.VISIBLE
                   || binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().getVisibility() == View.VISIBLE) {
               // 關閉 UI
               binding.ttsAudioPlayer.controlPanelInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.GONE);
               binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setImageResource(R.drawable.ic_expand_control_panel);
           }
           if(binding.ttsAudioPlayer.playlistInclude.getRoot().getVisibility() == View.VISIBLE) {
               // 關閉 UI
               binding.ttsAudioPlayer.playlistInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.GONE);
           }
           // 關閉整個 Player
           binding.ttsAudioPlayer.getRoot().setVisibility(View.GONE);
       });

       // 禁用 Seek 拖曳
       binding.ttsAudioPlayer.playerInclude.csbMediaPlayPause.setEnabled(false);
       // 設置播放按鈕的點擊事件
       binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setOnClickListener(view -> updatePlayPauseView(mActivity));

       // 點擊收合與展開
       binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setOnClickListener(view -> {
           // If any of the three control panels is open, all are collapsed; otherwise the main
           // control panel is opened. The playlist is hidden in both cases.
           if (binding.ttsAudioPlayer.controlPanelInclude.getRoot().getVisibility() == View.VISIBLE
                   || binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().getVisibility() == View.VISIBLE
                   || binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().getVisibility() == View.VISIBLE) {
               // 關閉 UI
               binding.ttsAudioPlayer.controlPanelInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.getRoot().setVisibility(View.GONE);
               binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.GONE);
               binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setImageResource(R.drawable.ic_expand_control_panel);
           } else {
               // 開啟 UI(Control Block)
               binding.ttsAudioPlayer.controlPanelInclude.getRoot().setVisibility(View.VISIBLE);
               binding.ttsAudioPlayer.playerInclude.vMediaHead.setVisibility(View.VISIBLE);
               binding.ttsAudioPlayer.playerInclude.ivMediaExpandable.setImageResource(R.drawable.ic_collapse_control_panel);
           }
           binding.ttsAudioPlayer.playlistInclude.getRoot().setVisibility(View.GONE);
       });

       // 建立播放控制面板 Controller
       this.audioPlayerSwitcher = new AudioPlayerBaseSwitcher(binding.ttsAudioPlayer);

       // Reads and stores the chosen voice and playback rate; initServiceData reads them back when
       // setting up a playlist.
       this.audioSettingsDataStoreManager = new AudioSettingsDataStoreManager(this);

       // 设置点击事件
       binding.ttsAudioPlayer.controlPanelInclude.speedBlock.setOnClickListener(view -> audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.SPEED_SETTINGS));
       // Each block swaps the panel area to one view through the switcher; the back buttons return
       // it to CONTROLS.
       binding.ttsAudioPlayer.controlPanelInclude.voiceTypeBlock.setOnClickListener(view -> audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.VOICE_SETTINGS));
       binding.ttsAudioPlayer.controlPanelInclude.playlistBlock.setOnClickListener(view -> audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.PLAYLIST));
       // 返回控制面板
       binding.ttsAudioPlayer.playlistInclude.ivFunctionBack.setOnClickListener(view -> audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.CONTROLS));

       // 下一首
       binding.ttsAudioPlayer.controlPanelInclude.nextButton.setOnClickListener(view -> runWithService(service -> {
           // The event is sent after moving, so it carries whichever item the service reports as
           // selected after next() or previous().
           if (service != null) {
               service.next();
               // 發送 Article Action
               if (service.getCurrentSelectItem() != null)
                   this.sendArticleClickEvent(service.getCurrentSelectItem(), "forward_tapped");
           }
       }));

       // 上一首
       binding.ttsAudioPlayer.controlPanelInclude.previousButton.setOnClickListener(view -> runWithService(service -> {
           if (service != null) {
               service.previous();
               // 發送 Article Action
               if (service.getCurrentSelectItem() != null)
                   this.sendArticleClickEvent(service.getCurrentSelectItem(), "rewind_tapped");
           }
       }));

       // 快退15s
       binding.ttsAudioPlayer.controlPanelInclude.rewind15.setOnClickListener(view -> runWithService(service -> {
           if (service != null) {
               // Jumps are given as long milliseconds: 15 * 1000L is 15000 ms back or forward.
               service.rewind(15 * 1000L);
           }
       }));

       // 快進15s
       binding.ttsAudioPlayer.controlPanelInclude.forward15.setOnClickListener(view -> runWithService(service -> {
           if (service != null) {
               service.forward(15 * 1000L);
           }
       }));

       // 播放/暫停音訊
       binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setOnClickListener(view -> updatePlayPauseView(mActivity));

       // 設定開始、進行、停止時的狀態
       binding.ttsAudioPlayer.controlPanelInclude.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
           @Override
           public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               // 當進度改變時，顯示當前的位置
               if (fromUser) {
                   System.out.println("使用者拖曳進度條，目前值：" + progress);
               }
           }
           @Override
           public void onStartTrackingTouch(SeekBar seekBar) {
               // 當開始觸摸進度條時調用
               System.out.println("開始觸摸進度條");
           }
           // As with the podcast bar, the service only seeks when the finger lifts, to the bar's
           // final value in milliseconds.
           @Override
           public void onStopTrackingTouch(SeekBar seekBar) {
               // 當停止觸摸進度條時調用
               int finalProgress = seekBar.getProgress();
               System.out.println("停止觸摸進度條，最終值：" + finalProgress);
               // 更新媒體的播放位置
               runWithService(service -> {
                   if (service != null) {
                       service.seekToPosition(finalProgress);
                   }
               });
           }
       });

       // 設置播放速度選單回報區
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibThird.setChecked(true);

       // 返回控制面板
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ivSettingBack.setOnClickListener(view -> audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.CONTROLS));
       // 返回控制面板
       binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.ivVoiceSettingBack.setOnClickListener(view -> audioPlayerSwitcher.showOnly(AudioPlayerBaseSwitcher.ViewState.CONTROLS));

       // 設置聲音類型控制面板選單回報區 女性
       binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnFemale.setOnClickListener(view -> {
           // A voice choice is applied to the service, the playlist helper and stored settings,
           // and the icons and label are updated at once. The helper must already exist, so these
           // buttons are meant for use after initServiceData.
           runWithService(service -> {
               if (service != null) {
                   service.changeUserSelectedVoice(VoiceType.FEMALE, true);
               }
           });
           audioPlaylistHelper.setVoiceType(VoiceType.FEMALE);
           audioSettingsDataStoreManager.saveVoiceType(VoiceType.FEMALE);
           binding.ttsAudioPlayer.playerInclude.ivPlayerVoiceType.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_player_human_female));
           binding.ttsAudioPlayer.controlPanelInclude.ivVoiceType.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_player_human_female));
           binding.ttsAudioPlayer.controlPanelInclude.tvVoiceTypeText.setText(ContextCompat.getString(mActivity, R.string.human_voice_female));
       });
       // 設置聲音類型控制面板選單回報區 男性
       binding.ttsAudioPlayer.controlPanelVoiceSettingInclude.btnMale.setOnClickListener(view -> {
           runWithService(service -> {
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

       // 設置播放速度選單回報區 0.5X
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibFirst.setOnClickListener(view -> {
           // Each speed button sets the service rate, the speed label and icon, and stores the
           // rate; the six choices run from 0.5x to 2.0x. The 1x button is preselected above, and
           // initServiceData later selects the stored rate.
           runWithService(service -> {
               if (service != null) {
                   service.setPlaybackSpeed(0.5f);
               }
           });

           binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("0.5x");
           AudioPlayerHelper.updateControlPanelSpeedDraw(0.5f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
           audioSettingsDataStoreManager.savePlaybackRate(0.5f);
       });
       // 設置播放速度選單回報區 0.75X
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibSecond.setOnClickListener(view -> {
           runWithService(service -> {
               if (service != null) {
                   service.setPlaybackSpeed(0.75f);
               }
           });

           binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("0.75x");
           AudioPlayerHelper.updateControlPanelSpeedDraw(0.75f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
           audioSettingsDataStoreManager.savePlaybackRate(0.75f);
       });
       // 設置播放速度選單回報區 1X
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibThird.setOnClickListener(view -> {
           runWithService(service -> {
               if (service != null) {
                   service.setPlaybackSpeed(1.0f);
               }
           });

           binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("1.0x");
           AudioPlayerHelper.updateControlPanelSpeedDraw(1.0f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
           audioSettingsDataStoreManager.savePlaybackRate(1.0f);
       });
       // 設置播放速度選單回報區 1.25X
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibFourth.setOnClickListener(view -> {
           runWithService(service -> {
               if (service != null) {
                   service.setPlaybackSpeed(1.25f);
               }
           });

           binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("1.25x");
           AudioPlayerHelper.updateControlPanelSpeedDraw(1.25f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
           audioSettingsDataStoreManager.savePlaybackRate(1.25f);
       });
       // 設置播放速度選單回報區 1.5X
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibFifth.setOnClickListener(view -> {
           runWithService(service -> {
               if (service != null) {
                   service.setPlaybackSpeed(1.5f);
               }
           });

           binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("1.5x");
           AudioPlayerHelper.updateControlPanelSpeedDraw(1.5f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
           audioSettingsDataStoreManager.savePlaybackRate(1.5f);
       });
       // 設置播放速度選單回報區 2X
       binding.ttsAudioPlayer.controlPanelSpeedSettingInclude.ibSixth.setOnClickListener(view -> {
           runWithService(service -> {
               if (service != null) {
                   service.setPlaybackSpeed(2.0f);
               }
           });

           binding.ttsAudioPlayer.playerInclude.tvVoiceSpeed.setText("2.0x");
           AudioPlayerHelper.updateControlPanelSpeedDraw(2.0f, binding.ttsAudioPlayer.controlPanelInclude.ivVoiceSpeed);
           audioSettingsDataStoreManager.savePlaybackRate(2.0f);
       });

        // 監聽 音訊播放狀態
        try {
            // The view model is fetched with the Application, and this observer only logs changes;
            // the play/pause handlers read its current value.
            this.audioPlaybackViewModel = AudioPlaybackViewModel.Companion.getPlayerViewModelInstance(this.getApplication());
            this.audioPlaybackViewModel.isPlaying().observe(this, isPlaying -> {
                if (isPlaying != null && isPlaying) {
                    com.google.android.exoplayer2.util.Log.d("test", "audioPlaybackViewModel \uD83C\uDFB5 Playing");
                } else {
                    com.google.android.exoplayer2.util.Log.d("test", "audioPlaybackViewModel \u23F8\uFE0F Paused");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Driven by the service's play state: all three play buttons and the view model follow
     * isPlaying, then the playlist row is marked PLAYING or PLAYED. Errors, such as a helper not
     * yet created, are caught and logged.
     */
    private synchronized void updatePlayerPlayPauseView(Activity activity, boolean isPlaying) {
        try {
            ArticleH5status articleH5status = ArticleH5status.PLAYING;
            if(isPlaying) {
                Drawable pauseDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_playback_bar_pause);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(pauseDrawable);

                Drawable playPauseDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_voice_action_pause);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(playPauseDrawable);

                Drawable smallPlayerDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_small_player_pause);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(smallPlayerDrawable);

                this.audioPlaybackViewModel.setPlaying(true);
            }else{
                // 設置播放按鈕的圖標
                Drawable playDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_playback_bar_play);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(playDrawable);
                // 設置暫停按鈕的圖標
                Drawable playPauseDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_voice_action_play);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(playPauseDrawable);
                // 設置小型播放按鈕的圖標
                Drawable smallPlayerDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_small_player_play);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(smallPlayerDrawable);

                this.audioPlaybackViewModel.setPlaying(false);
                articleH5status = ArticleH5status.PLAYED;
            }

            audioPlaylistHelper.updateItemPlayStatus(articleH5status.ordinal());
        }catch (Exception e){
            android.util.Log.d("debug", "updatePlayPauseView: " + e.toString());
        }

    }

    private synchronized void updatePlayPauseView(@NonNull Activity activity) {
        try {
            // Play starts only when the view model holds a non-null false. A null value, as before
            // any state is set, takes the pause branch, so a first tap pauses.
            ArticleH5status articleH5status = ArticleH5status.PLAYED;
            // 獲取當前的播放狀態
            if (audioPlaybackViewModel.isPlaying().getValue() != null && !audioPlaybackViewModel.isPlaying().getValue()) {
                // 目前未播放，開始播放並更新按鈕圖標為暫停
                // 設置播放按鈕的圖標
                Drawable pauseDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_playback_bar_pause);
                // Icons and view model are changed before the service reacts; when the service's
                // isPlaying then changes, its observer redraws the same views.
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(pauseDrawable);
                // 設置暫停按鈕的圖標
                Drawable playPauseDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_voice_action_pause);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(playPauseDrawable);
                // 設置小型播放按鈕的圖標
                Drawable smallPlayerDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_small_player_pause);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(smallPlayerDrawable);
                // 發送播放事件至服務
                runWithService(service -> service.play());
                // 更新播放狀態
                this.audioPlaybackViewModel.setPlaying(true);
                articleH5status = ArticleH5status.PLAYING;
            } else {
                // 正在播放，暫停並更新按鈕圖標為播放
                // 設置播放按鈕的圖標
                Drawable playDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_playback_bar_play);
                binding.ttsAudioPlayer.playerInclude.ivMediaPlayPause.setImageDrawable(playDrawable);
                // 設置暫停按鈕的圖標
                Drawable playPauseDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_voice_action_play);
                binding.ttsAudioPlayer.controlPanelInclude.playPauseButton.setImageDrawable(playPauseDrawable);
                // 設置小型播放按鈕的圖標
                Drawable smallPlayerDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_small_player_play);
                binding.ttsAudioPlayerSmall.ivMediaPlayPause.setImageDrawable(smallPlayerDrawable);
                // 發送暫停事件至服務
                runWithService(service -> service.pause());
                // 更新播放狀態
                this.audioPlaybackViewModel.setPlaying(false);
                articleH5status = ArticleH5status.PLAYED;
            }



            audioPlaylistHelper.updateItemPlayStatus(articleH5status.ordinal());
        }catch (Exception e){
            android.util.Log.d("debug", "updatePlayPauseView: " + e.toString());
        }

    }

    private void updateH5ArticleStatus(Integer status, boolean updated) {
        runWithService(service -> {
            try {
                // Nothing is sent until both the page link and the playlist helper exist; the
                // message describes the helper's selected item.
                if (this.webController != null && this.audioPlaylistHelper != null) {
                    PlaylistItem item = this.audioPlaylistHelper.getSelectItem();

                    // A status of -1 or below falls back to the item's own play status; 0 and
                    // above is sent as given.
                    int position = status > -1 ? status : item.getPlayStatus();

                    // 更新聲音種類
                    String voiceType = service.getSelectedVoiceType().getValue().toString();
                    // An empty voice name is sent as "machine", and any name is lower-cased before
                    // sending.
                    if(TextUtils.isEmpty(voiceType)) {
                        voiceType = "machine";
                    }

                    ArticlePlayerCallbackJson audioData = new ArticlePlayerCallbackJson(item.getArticleLink(),
                            item.getId(),
                            position,
                            item.getSourceUrl(),
                            updated,
                            voiceType.toLowerCase());
                    String jsonData = new Gson().toJson(audioData);
                    android.util.Log.d("test", "updateH5ArticleStatus: jsonData = " + jsonData);
                    // 通知網頁端更新文章狀態
                    this.mHandler.post(() -> {
                        // The JSON goes through mHandler, so the page callback always runs on the
                        // main thread even when this method is called from elsewhere.
                        this.webController.getArticlePlayerCallback(jsonData);
                    });
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    private void openWeb(String url) {
        com.google.android.exoplayer2.util.Log.e("TAB", "openWeb");
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("Url", url);
        // Each article opens a new WebActivity on top of this one, started for a result with
        // request code 100.
        startActivityForResult(intent, 100);
    }

    private void sendArticleClickEvent(PlaylistItem item, String event) {
        try {
            // 當前網頁環境
            final String url = this.webController.getCurrentUrl();
            // 從當前網頁環境內取得 token
            final String token = HtmlUtil.getCookie(url, "ssoUserId");

            // Click events carry the item's ID and type, the event name, the device ID and the
            // page's "ssoUserId" cookie; without a page link the lookup throws and nothing is
            // sent.
            this.viewModel.addArticleClickEventCount(
                    item.getId(),
                    item.getType(),
                    event,
                    CommonUtil.getDeviceUUID(this),
                    token,
                    "1");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
    }

    @Override
    public void onLongPress(View view) {
    }

    @Override
    public void onPositionChanged(View view) {
    }

    @Override
    public void sendArticleEvent(String event) {
        runWithService(service -> {
            if(service != null) {
                // The event is sent for the service's current item only when runWithService
                // supplies a non-null service.
                this.sendArticleClickEvent(service.getCurrentSelectItem(), event);
            }
        });
    }

    public void showBottomNavigation(boolean isShow) {
        int visible = isShow ? View.VISIBLE : View.GONE;

        // 通知父組件進行重繪
        binding.clContentLayout.requestLayout();

        // With the bottom navigation hidden, the page and both players are padded by the
        // navigation bar inset (the players with an extra 80); when it is shown, no insets are
        // applied. The WebFragment's WebView is then re-laid out and redrawn to fit.
        if(visible == View.GONE) {
            SystemBarHelper.applySystemBarInsets(this, binding.container, SystemBarHelper.InsetType.NAVIGATION_BAR);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayer.getRoot(), SystemBarHelper.InsetType.NAVIGATION_BAR, 80);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayerSmall.getRoot(), SystemBarHelper.InsetType.NAVIGATION_BAR, 80);
        }else{
            SystemBarHelper.applySystemBarInsets(this, binding.container, SystemBarHelper.InsetType.NONE);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayer.getRoot(), SystemBarHelper.InsetType.NONE);
            SystemBarHelper.applySystemBarInsets(this, binding.ttsAudioPlayerSmall.getRoot(), SystemBarHelper.InsetType.NONE);
        }

        // 獲取當前 Fragment
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        // 如果 Fragment 是 WebFragment，則重新佈局
        if (fragment instanceof WebFragment) {
            // 強制 WebView 重新計算佈局
            ((WebFragment) fragment).getController().getWebView().requestLayout();
            ((WebFragment) fragment).getController().getWebView().invalidate();
        }
    }

}
