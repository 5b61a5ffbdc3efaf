/*
 * Tests PodcastAlbumActivity's album page together with the shared player. It covers episodes with
 * their lock states, the error view and pull-to-refresh, play-all with the player bar and
 * tracking, pausing when audio becomes noisy, and layout inflation through bindings.
 * startPodcastTest and endPodcastTest bracket each test, because the PlayerViewModel singleton,
 * the PLAYED list, the bound PlayerService and ApiInterface's API map are static and outlive one
 * test. PLAYED collects every play-state value through RECORDER, and tracked searches the tracking
 * log that Standin received. playedToTheEnd combines the two, and waitUntil polls conditions like
 * it while advancing the main looper.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.connect.api.ApiInterface;
import com.eltezo.businessweek.reader.connect.api.IUser;
import com.eltezo.businessweek.reader.databinding.FragmentBillingSubscribeBinding;
import com.eltezo.businessweek.reader.databinding.FragmentPodcastAlbumBinding;
import com.eltezo.businessweek.reader.other.MyApplication;

import lib.chris.mediaplayer.PlayerViewModel;
import lib.chris.mediaplayer.service.PlayerService;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PodcastAlbumActivityTest {

    /**
     * The album URL handed to the activity; the prefs must hold it after play-all.
     */
    public static final String ALBUM = "https://m.magazine.example/podcast/12/index.html";
    /**
     * The singleton the app's screens share; its state carries across tests unless endPodcastTest
     * clears it.
     */
    public static final PlayerViewModel PLAYER = PlayerViewModel.Companion.getPlayerViewModelInstance();

    /**
     * Set only by open(); JUnit builds a new instance for each test, so it stays null for tests
     * that build the activity another way.
     */
    private ActivityController<PodcastAlbumActivity> controller;

    @Before
    public void setUp() {
        startPodcastTest();
    }

    @After
    public void tearDown() {
        // Winds the opened activity down before the shared player is stopped, so its observers are
        // gone first.
        if (controller != null) controller.pause().stop().destroy();
        endPodcastTest();
    }

    public static void startPodcastTest() {
        Standin.start();
        // The cached service and the recorded states from an earlier test are dropped before
        // RECORDER starts observing again.
        service = null;
        PLAYED.clear();
        // observeForever needs no lifecycle owner, so RECORDER stays attached until endPodcastTest
        // removes it.
        PLAYER.isPlayData().observeForever(RECORDER);
    }

    /** The process ends with the test: release its player and clear the shared player state. */
    public static void endPodcastTest() {
        // The service stays bound after the test, so onDestroy is called directly to release its
        // player.
        if (service != null) service.onDestroy();
        service = null;
        PLAYER.stop();
        PLAYER.isPlayData().removeObserver(RECORDER);
        // Clearing ApiInterface drops cached APIs, including any override a test put into its map.
        ApiInterface.clear();
    }

    /** Idles the main looper until the condition holds (at most 5 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round advances the looper clock by 50 ms and sleeps 50 ms of real time for
        // background threads. Rounds stop at 100, about 5 s.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Re-checks the condition after the loop, so a timeout fails with a message instead of
        // letting the test run on.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Whether the player state went to playing and the app then reported the episode finished. */
    public static boolean playedToTheEnd(String uv) {
        // Needs both a true play state at some point and a play_finish tracking event that carries
        // this uv.
        return PLAYED.contains(true) && tracked(uv, "tea=play_finish");
    }

    /** Whether the tracking server got one event carrying both parts. */
    static boolean tracked(String part, String action) {
        try {
            // The received body is parsed as a JSON array, and each entry's text is searched for
            // both parts. A body that is not an array fails the test as an AssertionError.
            JSONArray log = new JSONArray(Standin.received("/apis/track/track2/v2"));
            for (int i = 0; i < log.length(); i++) {
                String entry = log.get(i).toString();
                if (entry.contains(part) && entry.contains(action)) return true;
            }
            return false;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Every play state the shared player model took during the test. */
    public static final List<Boolean> PLAYED = new ArrayList<>();
    /**
     * Adds every value the play state delivers, in order.
     */
    private static final Observer<Boolean> RECORDER = PLAYED::add;

    public static int imageRes(View image) {
        // Robolectric's drawable shadow keeps the resource id the drawable was loaded from, so
        // icons are compared by resource.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * The service reached through the binder, cached across calls until endPodcastTest resets it.
     */
    private static PlayerService service;

    /** The app's PlayerService, reached through its binder as the screens reach it. */
    public static PlayerService playerService() throws InterruptedException {
        // Returns the cached service, so only the first call binds.
        if (service != null) return service;
        // BIND_AUTO_CREATE creates the service if needed. The connection callback arrives on the
        // main looper, so waitUntil idles it until the field is set.
        RuntimeEnvironment.getApplication().bindService(
                new Intent(RuntimeEnvironment.getApplication(), PlayerService.class), new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                        service = ((PlayerService.LocalBinder) binder).getService();
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                }, Context.BIND_AUTO_CREATE);
        waitUntil(() -> service != null);
        return service;
    }

    private PodcastAlbumActivity open(String cookies) {
        // The cookies go into the app-wide prefs before the activity starts and reads them.
        MyApplication.prefUtil.setCookies(cookies);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PodcastAlbumActivity.class)
                .putExtra("podcast_album_url", ALBUM);
        controller = Robolectric.buildActivity(PodcastAlbumActivity.class, intent).setup();
        return controller.get();
    }

    public static FragmentPodcastAlbumBinding album(PodcastAlbumActivity activity) {
        // requireView throws if the page fragment has no view yet; setup() in open() has already
        // attached it.
        View page = activity.getSupportFragmentManager().findFragmentByTag("PodcastAlbumPage").requireView();
        return DataBindingUtil.getBinding(page);
    }

    /** Opens the album, starts play-all and waits until the only free episode has played to its end. */
    private PodcastAlbumActivity playAllToTheEnd(String cookies) throws Exception {
        PodcastAlbumActivity activity = open(cookies);
        FragmentPodcastAlbumBinding page = album(activity);
        // The server lists three episodes: a free one, a trial one and a paid one.
        waitUntil(() -> page.recycler.getChildCount() == 3);
        page.imagePlayAll.performClick();
        // Tracking events carry the uv part of the cookies. For example, "token=t13-bar;
        // uv=t13bar" gives "uv=t13bar". The cookies must contain "uv=", or substring gets -1 and
        // throws.
        waitUntil(() -> playedToTheEnd(cookies.substring(cookies.indexOf("uv="))));
        return activity;
    }

    @Test
    public void albumPageShowsTheServersEpisodesWithTheirLockStates() throws Exception {
        FragmentPodcastAlbumBinding page = album(open("token=t13-album"));
        waitUntil(() -> page.recycler.getChildCount() == 3);

        assertEquals("商業思維十講", page.textTitle.getText().toString());
        assertEquals("3 講", page.textEpisodes.getText().toString());
        assertEquals("0小時0分鐘7秒", page.textTotalDuration.getText().toString());
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, each field padded to two digits:
        // "01:02:05".
        assertEquals("01:02:05", page.getViewModel().podcastDuration(3725));
        View free = page.recycler.getChildAt(0);
        View trial = page.recycler.getChildAt(1);
        View gold = page.recycler.getChildAt(2);
        // The free episode shows neither the coin price nor the trial tag.
        assertEquals(View.GONE, free.findViewById(R.id.ll_coin_layout).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.text_trial).getVisibility());
        assertEquals(View.VISIBLE, trial.findViewById(R.id.text_trial).getVisibility());
        assertEquals(View.VISIBLE, gold.findViewById(R.id.ll_coin_layout).getVisibility());
        // The paid episode shows its 50-coin price in the gold style, not the white one.
        assertEquals(View.VISIBLE, gold.findViewById(R.id.rl_gold_coin_layout).getVisibility());
        assertEquals(View.GONE, gold.findViewById(R.id.rl_white_coin_layout).getVisibility());
        assertEquals("50", ((TextView) gold.findViewById(R.id.tv_gold_coin)).getText().toString());
        // The member token travels with the category request.
        assertTrue(Standin.received("/resources/sound/getAudioCategory").contains("t13-album"));
        // the header image, asked for over http://
        waitUntil(() -> page.imagePodcastMain.getDrawable() != null);
    }

    @Test
    public void unreachableServerShowsTheErrorViewAndPullToRefreshReloads() throws Exception {
        // Replaces the cached IUser API with one aimed at a reserved invalid domain, so the album
        // load cannot reach a server.
        ApiInterface.INSTANCE.getMApiMap().put(IUser.class, ApiInterface.INSTANCE.createApiCall(IUser.class, "https://offline.invalid/api/"));
        FragmentPodcastAlbumBinding page = album(open("token=t13-offline"));
        // The error view lives in loadingLayout, which becomes visible when the load fails.
        waitUntil(() -> page.loadingLayout.getVisibility() == View.VISIBLE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.web_not_internet_title),
                page.errorTitle.getText().toString());
        assertEquals(0, page.recycler.getChildCount());
        // the shared view model that the main screen holds reports the same error
        PodcastAlbumViewModel shared = PodcastAlbumViewModel.Companion.getPodcastAlbumViewModelInstance();
        shared.loadPodcastAlbumApi(null, ALBUM);
        waitUntil(() -> shared.getNetworkErrorMessageTitle().getValue() != null);
        // The page and the shared view model must report the same error title.
        assertEquals(page.errorTitle.getText().toString(), shared.getNetworkErrorMessageTitle().getValue());

        // Drops the offline override, so the refresh goes to the normal server.
        ApiInterface.clear();
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // directly runs the pull-to-refresh path without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.refresh)).onRefresh();

        // A successful reload fills the list and hides the error view again.
        waitUntil(() -> page.recycler.getChildCount() == 3);
        assertEquals(View.GONE, page.loadingLayout.getVisibility());
    }

    @Test
    public void playAllPlaysTheFreeEpisodesAfterTheTutorialAndShowsThePlayerBar() throws Exception {
        // With the tutorial flag set, the tutorial overlay shows and play-all stays disabled until
        // the overlay is dismissed.
        MyApplication.prefUtil.setPodcastPlayAllTutorial(true);
        PodcastAlbumActivity activity = open("token=t13-playall; uv=t13playall");
        FragmentPodcastAlbumBinding page = album(activity);
        waitUntil(() -> page.recycler.getChildCount() == 3);
        // coming back to the page loads the album again; its free episode is still listed to play once
        controller.pause().resume();
        waitUntil(() -> page.getViewModel().getPodcastAlbumList().getValue().size() == 3);
        assertFalse(page.imagePlayAll.isEnabled());
        // Dismissing the tutorial also clears its preference.
        page.layoutTutorialPlayAll.textPodcastAlbumTutorialDisable.performClick();
        assertFalse(MyApplication.prefUtil.getPodcastPlayAllTutorial());

        // Play-all is enabled again once the tutorial is dismissed.
        page.imagePlayAll.performClick();

        // the two-second tone plays out at once here: the bar shows it played and then stopped
        waitUntil(() -> playedToTheEnd("uv=t13playall"));
        // Play-all must start PlayerService as a started service, not only bind to it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> PlayerService.class.getName().equals(i.getComponent().getClassName())));
        // Only the free episode is queued; its media id is 1201.
        assertEquals(1, playerService().getCurrentMediaList().size());
        assertEquals(1201, playerService().getCurrentMedia().getMediaId());
        View bar = activity.findViewById(R.id.player_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("第一講：定價的學問", ((TextView) bar.findViewById(R.id.text_title)).getText().toString());
        // Playback has ended, so the bar's button is back to the play icon.
        assertEquals(R.drawable.ic_play_black_normal, imageRes(bar.findViewById(R.id.image_play)));
        // The album URL and the last-played id are saved to the prefs.
        assertEquals(ALBUM, MyApplication.prefUtil.getPodcastAlbumUrl());
        assertEquals("1201", MyApplication.prefUtil.getPodcastLastPlay());
        assertEquals(R.drawable.ic_play_all_disable, imageRes(page.imagePlayAll));
        // The first row is marked as the last episode played.
        assertEquals("上次播放", ((TextView) page.recycler.getChildAt(0).findViewById(R.id.text_playing)).getText().toString());
    }

    @Test
    public void unpluggedHeadphonesPauseThePlayerAndTheBarCloses() throws Exception {
        PodcastAlbumActivity activity = playAllToTheEnd("token=t13-bar; uv=t13bar");
        Application app = RuntimeEnvironment.getApplication();

        // Android sends ACTION_AUDIO_BECOMING_NOISY when headphones are unplugged. The app answers
        // by starting PlayerService with a pause command.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        // The command intent is found among the started services.
        Intent command = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> PlayerService.ACTION_CMD.equals(i.getAction())).findFirst().get();
        assertEquals(PlayerService.CMD_PAUSE, command.getStringExtra(PlayerService.CMD_NAME));
        // Robolectric records startService calls without delivering them, so the pause command is
        // handed to the bound service by hand.
        playerService().onStartCommand(command, 0, 1);
        // The pause is tracked with this member's uv.
        waitUntil(() -> tracked("uv=t13bar", "tea=pause"));

        View bar = activity.findViewById(R.id.player_bar);
        // Closing the bar hides it and sets the player's visible flag to false.
        bar.findViewById(R.id.image_close).performClick();
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertEquals(false, PLAYER.isVisibleData().getValue());
    }

    /** Both layouts inflate through their binding classes, as BaseFragment does. */
    @Test
    public void billingAndAlbumLayoutsInflateThroughTheirBindings() {
        // Built without an album URL; the activity serves only as a themed context and inflater.
        PodcastAlbumActivity activity = Robolectric.buildActivity(PodcastAlbumActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);

        // DataBindingUtil.inflate returns the generated binding. Non-null fields show that the
        // layout holds those ids.
        FragmentBillingSubscribeBinding billing =
                DataBindingUtil.inflate(inflater, R.layout.fragment_billing_subscribe, parent, false);
        assertNotNull(billing.recyclerProduct);
        assertNotNull(billing.recyclerTitle);
        assertNotNull(billing.textRestoreSubscription);
        assertNotNull(billing.imageClose);

        FragmentPodcastAlbumBinding album =
                DataBindingUtil.inflate(inflater, R.layout.fragment_podcast_album, parent, false);
        assertNotNull(album.recycler);
        assertNotNull(album.imagePlayAll);
        // Included layouts come through as nested bindings.
        assertNotNull(album.layoutAppbar.textTitle);
        assertNotNull(album.layoutTutorialPlayAll.textPodcastAlbumTutorialDisable);
    }
}
