/*
 * Robolectric tests drive the app's main screen through its start paths: a normal start, the
 * first-run guide, intents carrying NativePage, Url, ActivityCheck and position extras, a lost
 * connection, back presses, tab badges and the permission notice. Each test builds the activity
 * through launch, which stores the first-run flag, runs setup and then advances the main looper
 * three seconds. Assertions read the static MainActivity.binding, fragments found by class,
 * Robolectric shadows of started intents, dialogs and WebViews, and what Standin.received reports
 * for a server path. await polls conditions that depend on background threads and fails after
 * about five seconds.
 */
package com.eltezo.businessweek.reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.network.UserNotification;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingActivity;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinActivity;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.ui.index.IndexContainerFragment;
import com.eltezo.businessweek.reader.ui.magazine.MagazineContainerFragment;
import com.eltezo.businessweek.reader.ui.my.MyContainerFragment;
import com.eltezo.businessweek.reader.ui.operation.OperationFragment;
import com.eltezo.businessweek.reader.ui.podcast.PodcastContainerFragment;
import com.eltezo.businessweek.reader.ui.select.SelectContainerFragment;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.SupportFragment;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept as a field so a test can hand later intents to the same running activity with newIntent
     * after launch.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Standin is started before every test; later assertions read back what it received for
        // given paths.
        Standin.start();
        // a device has an ANDROID_ID (Robolectric has none); the badges are fetched for it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "t10-" + System.nanoTime());
    }

    /**
     * The first-run flag is stored before setup runs create, start and resume, so the activity
     * already sees it during startup; the three idle seconds let delayed work posted on the main
     * looper run before the caller asserts.
     */
    private MainActivity launch(boolean first, Intent intent) {
        MyApplication.prefUtil.setFirst(first);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(3);
        return controller.get();
    }

    /**
     * Advances the paused main looper's clock by the given seconds, running every task that falls
     * due in that window, delayed ones included.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lets the main looper run until the condition holds (background work), at most 5 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each wait, so one that already holds returns at once;
        // each miss advances the looper a second and sleeps 100 ms of real time so background
        // threads can post, and the assertion fails on the 51st check (i = 50), after about 5 s.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("still waiting after 5 s", i < 50);
            idle(1);
            Thread.sleep(100);
        }
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, the root itself
     * included; it returns null when nothing matches or when view is null, since isInstance and
     * instanceof are both false for null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The binding is a static field of MainActivity, read here without an activity reference.
     */
    private static BottomNavigationView nav() {
        return MainActivity.binding.bottomNavigation;
    }

    /** The next screen of the app started (the notification permission request left aside). */
    private static Intent nextStarted(MainActivity activity) {
        // Started intents without a component, which are implicit, are skipped; assertNotNull
        // fails the test if the queue runs out before an explicit one turns up.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(next);
        } while (next.getComponent() == null);
        return next;
    }

    @Test
    public void startInjectsBindsAndShowsFiveTabsOfWebPagesAfterReportingTheDevice() throws Exception {
        // Read before launch because the later checks expect this same uuid in the deviceInfo and
        // bind requests.
        String uuid = MyApplication.prefUtil.getUuid();
        MainActivity activity = launch(false, new Intent());

        // A non-null factory shows injection happened during setup.
        assertNotNull(activity.factory);
        // The playback service shows up only after background work, so it is awaited rather than
        // read after idle.
        await(() -> MyApplication.getInstance().getAudioPlaybackService() != null);
        assertEquals(View.GONE, MainActivity.binding.rlLandingLayout.getVisibility());
        assertEquals(5, nav().getMenu().size());
        // items, tabs and pages are parallel: index i gives the menu item, the container fragment
        // that must be visible once it is selected, and the URL prefix that fragment's WebView
        // must have loaded.
        int[] items = {R.id.nav_index, R.id.nav_prime, R.id.nav_we_grow, R.id.nav_topic, R.id.nav_my};
        Class<?>[] tabs = {IndexContainerFragment.class, MagazineContainerFragment.class,
                PodcastContainerFragment.class, SelectContainerFragment.class, MyContainerFragment.class};
        String[] pages = {"https://m.newsmag.example/", "https://m.newsmag.example/Prime/index.html",
                "https://m.magazine.example/WeGrow/timeline.html", "https://www.magazine.example/event/site/video",
                "https://club.magazine.example/#/"};
        // Each selection gets one idle second; e.g. i = 1 selects nav_prime and expects the
        // MagazineContainerFragment WebView to have loaded the Prime index page with the utm pair.
        for (int i = 0; i < 5; i++) {
            nav().setSelectedItemId(items[i]);
            idle(1);
            @SuppressWarnings("unchecked")
            SupportFragment tab = activity.findFragment((Class<SupportFragment>) tabs[i]);
            assertFalse(tab.isHidden());
            String loaded = shadowOf(find(tab.getView(), WebView.class)).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(pages[i]) && loaded.contains("utm_source=app&utm_medium=direct"));
        }
        // The loop ends on the my tab, so the index tab must now be hidden.
        assertTrue(activity.findFragment(IndexContainerFragment.class).isHidden());

        // The three conditions are awaited together; a non-empty whitelist shows its response has
        // been stored.
        await(() -> Standin.received("/pointManager/deviceInfo").contains(uuid)
                && Standin.received("/Member/updateBwplusUserBind").contains("deviceId=" + uuid)
                && !MyApplication.prefUtil.getWhiteList().isEmpty());
        // The whitelist must hold exactly these two entries, in this order.
        assertEquals(Arrays.asList("m.magazine.example/WeGrow", "club.magazine.example/#/Campaign"),
                MyApplication.prefUtil.getWhiteList());
        await(() -> MyApplication.prefUtil.getFcmToken().endsWith(":standin"));
    }

    @Test
    public void nativePageExtrasOpenBillingCoinsOrTheNamedTab() {
        // NativePage "1" opens BillingActivity at launch; "2", delivered to the same instance,
        // opens BillingCoinActivity; "3" with a Tab selects a tab and loads the Url in it.
        MainActivity activity = launch(false, new Intent().putExtra("NativePage", "1"));
        assertEquals(BillingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // newIntent reaches the running instance; idle lets the handling posted to the looper run.
        controller.newIntent(new Intent().putExtra("NativePage", "2"));
        idle(3);
        assertEquals(BillingCoinActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        String taskWall = "https://club.magazine.example/#/TaskWall";
        // Tab "4" counts from 0 in the order index, prime, we_grow, topic, my, so it selects
        // nav_my, whose WebView must then load the task wall URL.
        controller.newIntent(new Intent().putExtra("NativePage", "3").putExtra("Tab", "4").putExtra("Url", taskWall));
        idle(3);
        assertEquals(R.id.nav_my, nav().getSelectedItemId());
        WebView my = find(activity.findFragment(MyContainerFragment.class).getView(), WebView.class);
        assertTrue(shadowOf(my).getLastLoadedUrl().startsWith(taskWall));
    }

    @Test
    public void urlsSwitchTabOrOpenTheWebScreenThroughTheDrainageLink() throws Exception {
        // The page=3 value on this URL selects nav_topic, the fourth item when counted from 0 in
        // the same tab order.
        MainActivity activity = launch(false, new Intent().putExtra("Url", "https://m.newsmag.example/?page=3"));
        assertEquals(R.id.nav_topic, nav().getSelectedItemId());

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://newsapp.example/downloadBWApp?content=https%3A%2F%2Fwww.magazine.example%2Farticle%2F7")));
        // A one-element array lets the lambda store the intent it polled, since a lambda may only
        // capture effectively final locals.
        Intent[] web = new Intent[1];
        // Awaited instead of read after idle, because the link is handled with background work.
        await(() -> (web[0] = shadowOf(activity).getNextStartedActivity()) != null && web[0].getComponent() != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals("https://m.magazine.example/article/7", web[0].getStringExtra("Url"));

        // ActivityCheck with position 1 both selects nav_prime and opens the Url in a new screen.
        controller.newIntent(new Intent().putExtra("ActivityCheck", "1").putExtra("position", 1)
                .putExtra("Url", "https://m.magazine.example/article/8"));
        idle(3);
        assertEquals(R.id.nav_prime, nav().getSelectedItemId());
        assertEquals("https://m.magazine.example/article/8", nextStarted(activity).getStringExtra("Url"));

        // the same from a cold start, when a page asks for a tab and no main screen is open
        MainActivity cold = launch(false, new Intent().putExtra("ActivityCheck", "ActivityCheck").putExtra("position", 2)
                .putExtra("Url", "https://m.magazine.example/column/8"));
        assertEquals(R.id.nav_we_grow, nav().getSelectedItemId());
        // The content layout is visible right after this launch, with no guide in between.
        assertEquals(View.VISIBLE, MainActivity.binding.clContentLayout.getVisibility());
        assertEquals("https://m.magazine.example/column/8", nextStarted(cold).getStringExtra("Url"));
    }

    @Test
    public void firstRunGuideSkipSavesTheChoiceAndShowsTheTabs() {
        // With the first-run flag set, the guide fragment appears and its banner pager holds four
        // pages.
        MainActivity activity = launch(true, new Intent());
        assertNotNull(activity.findFragment(OperationFragment.class));
        assertEquals(4, find(activity.findViewById(R.id.banner), ViewPager.class).getAdapter().getCount());

        // Skip must clear the first-run flag, hide the landing layout, show the content layout and
        // leave a dialog showing.
        activity.findViewById(R.id.skip).performClick();
        idle(3);

        assertFalse(MyApplication.prefUtil.getFirst());
        assertEquals(View.GONE, MainActivity.binding.rlLandingLayout.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.binding.clContentLayout.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstRunGuideLastPageGoesToLoginWithTheLaunchLink() {
        String link = "https://m.magazine.example/article/9";
        // The link arrives as the VIEW intent's data and must come back as the DynamicLinkUrl
        // extra of the login screen.
        MainActivity activity = launch(true, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        View next = activity.findViewById(R.id.next_step);
        // next_step stays hidden until the pager reaches index 3, the last of the four pages.
        assertEquals(View.GONE, next.getVisibility());

        find(activity.findViewById(R.id.banner), ViewPager.class).setCurrentItem(3);
        assertEquals(View.VISIBLE, next.getVisibility());
        // The click clears the flag, starts the login WebActivity with origin=navi and finishes
        // the main screen.
        next.performClick();

        assertFalse(MyApplication.prefUtil.getFirst());
        Intent login = nextStarted(activity);
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("https://club.magazine.example/#/login?origin=navi", login.getStringExtra("Url"));
        assertEquals(link, login.getStringExtra("DynamicLinkUrl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badgesFromTheServerShowOnTheirTabsAndClear() throws Exception {
        MainActivity activity = launch(false, new Intent());
        // the server's standing badges for a device: one on the index tab, one on the my tab
        await(() -> nav().getBadge(R.id.nav_index) != null && nav().getBadge(R.id.nav_my) != null);
        assertEquals(1, nav().getBadge(R.id.nav_index).getNumber());
        assertEquals(1, nav().getBadge(R.id.nav_my).getNumber());
        assertNull(nav().getBadge(R.id.nav_prime));
        assertEquals(2, RoomDBUtil.getHistoryDataArray(activity, "badgeInfo", UserNotification.class).length);

        // Clearing with the my tab's page and MainActivity.MY removes that tab's badge and one
        // stored row, leaving the index badge and its row.
        activity.clearBadge("https://club.magazine.example/#/", false, MainActivity.MY);
        idle(1);
        assertNull(nav().getBadge(R.id.nav_my));
        assertEquals(1, nav().getBadge(R.id.nav_index).getNumber());
        assertEquals(1, RoomDBUtil.getHistoryDataArray(activity, "badgeInfo", UserNotification.class).length);
    }

    @Test
    public void lostConnectionShowsTheOfflinePageWhoseButtonReloads() {
        MainActivity activity = launch(false, new Intent());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network callback the app registered is told its network was lost, as the system
        // would on a disconnect.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(cm.getActiveNetwork());
        }
        idle(1);

        // The index tab then shows the offline title with an enabled refresh view.
        View index = activity.findFragment(IndexContainerFragment.class).getView();
        assertEquals(activity.getString(R.string.web_not_internet_title),
                ((TextView) index.findViewById(R.id.error_title)).getText().toString());
        assertTrue(index.findViewById(R.id.refresh).isEnabled());
        WebView web = find(index, WebView.class);
        // The reload count is taken before the click so the check is relative: the button under
        // the title's parent must reload exactly once.
        int reloads = shadowOf(web).getReloadInvocations();
        find((View) index.findViewById(R.id.error_title).getParent(), Button.class).performClick();
        idle(1);
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity activity = launch(false, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // First press shows the exit toast and does not finish; after three idle seconds the next
        // press counts as a first press again, and a press right after it finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.please_click_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle(3);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionNoticeShowsOnAPlainStartUntilConfirmSavesTheChoiceAndRecordsIt() throws Exception {
        // A fresh uuid per run makes this run's Record request distinguishable from earlier ones.
        String uuid = "t10-permission-" + System.nanoTime();
        MyApplication.prefUtil.setUuid(uuid);
        launch(false, new Intent());
        // On a plain start with no stored permission choice, the notice is showing.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertFalse(MyApplication.prefUtil.getPermissionAccess());

        // Confirm stores the choice, dismisses the notice and reports a Record request carrying
        // the uuid.
        notice.findViewById(R.id.confirm).performClick();

        assertTrue(MyApplication.prefUtil.getPermissionAccess());
        assertFalse(notice.isShowing());
        await(() -> Standin.received("/userCenter/Record").contains(uuid));
        // With the choice stored, a relaunch shows no new dialog, so the latest dialog is still
        // the old one.
        launch(false, new Intent());
        assertSame(notice, ShadowDialog.getLatestDialog());
    }
}
