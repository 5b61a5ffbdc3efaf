/*
 * Robolectric tests of the podcast episode sheet, opened either from the album screen or from a
 * web page through the JavaScript bridge. Each test takes its shared podcast environment from
 * PodcastAlbumActivityTest through setUp and tearDown. openEpisode logs a member in through
 * cookies, opens the album and taps a row. sheet then polls until the newest PodcastPlayerFragment
 * shows the expected title, and the tests drive its views. The controller field holds whichever
 * activity is current so tearDown can destroy it.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcastplay;

import static com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest.ALBUM;
import static com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest.album;
import static com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest.imageRes;
import static com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest.playedToTheEnd;
import static com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest.playerService;
import static com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.databinding.FragmentPodcastPlayerBinding;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinActivity;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivity;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivityTest;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.eltezo.businessweek.reader.ui.web.WebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PodcastPlayerFragmentTest {

    /**
     * Set by openEpisode or by a test that builds its own activity; only the last value is
     * destroyed in tearDown, so a test that opens a second activity must destroy the first itself.
     */
    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void setUp() {
        PodcastAlbumActivityTest.startPodcastTest();
    }

    @After
    public void tearDown() {
        // Null when a test failed before any activity was built; destroying first lets the shared
        // podcast environment be ended with no screen still attached to it.
        if (controller != null) controller.pause().stop().destroy();
        PodcastAlbumActivityTest.endPodcastTest();
    }

    /** Opens the album as the member of the cookies and taps the episode row at the position. */
    private PodcastAlbumActivity openEpisode(String cookies, int row) throws InterruptedException {
        // The cookie string decides who is logged in: an empty string means a guest, and a
        // "token=" entry identifies the member whose coins and purchases apply.
        MyApplication.prefUtil.setCookies(cookies);
        controller = Robolectric.buildActivity(PodcastAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PodcastAlbumActivity.class)
                        .putExtra("podcast_album_url", ALBUM)).setup();
        PodcastAlbumActivity activity = (PodcastAlbumActivity) controller.get();
        RecyclerView list = album(activity).recycler;
        // The album loads asynchronously, so the rows are polled for; three is the episode count
        // the album data provides, and clicking before the rows exist would hit a null child.
        waitUntil(() -> list.getChildCount() == 3);
        list.getChildAt(row).performClick();
        return activity;
    }

    /** The newest episode sheet, once its episode has loaded. */
    private static FragmentPodcastPlayerBinding sheet(FragmentActivity activity, String title) throws InterruptedException {
        // A one-slot array because the polling lambda cannot assign a local variable but can fill
        // an array element.
        FragmentPodcastPlayerBinding[] binding = new FragmentPodcastPlayerBinding[1];
        waitUntil(() -> {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            // The last fragment is taken because switching episodes adds a new sheet, so the
            // newest one is the one under test.
            Fragment last = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
            if (!(last instanceof PodcastPlayerFragment) || last.getView() == null) return false;
            binding[0] = ((PodcastPlayerFragment) last).getBinding();
            // Returning false until the title matches keeps the wait going while a sheet still
            // shows the previous or an unloaded episode.
            return title.equals(binding[0].textTitle.getText().toString());
        });
        return binding[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void episodeSheetShowsTheEpisodePlaysItAndSwitchesEpisode() throws Exception {
        PodcastAlbumActivity activity = openEpisode("token=t13-sheet; uv=t13sheet", 0);
        // Row 0 is the first episode, so this sheet's title is the first lecture's.
        FragmentPodcastPlayerBinding sheet = sheet(activity, "第一講：定價的學問");

        assertEquals("第 1 集", sheet.textEpisode.getText().toString());
        assertEquals("共 3 集", sheet.textTotalEpisode.getText().toString());
        assertEquals("製作人：商周編輯部｜作者：王小明｜主講：林主播", sheet.textAuthorInformation.getText().toString());
        // The intro and transcript are web views, so their HTML is checked through the data last
        // loaded into them rather than through view text.
        assertTrue(shadowOf(sheet.wvIntroDescription).getLastLoadData().data.contains("從三個案例談定價策略。"));
        assertTrue(shadowOf(sheet.wvTranscriptDescription).getLastLoadData().data.contains("價值的溝通"));
        // The redeem button is hidden for the first episode, while the third episode below shows
        // it with a coin price.
        assertEquals(View.GONE, sheet.btnRedeemPlayer.getVisibility());
        waitUntil(() -> sheet.recycler.getChildCount() == 3);

        sheet.imagePodcastPlay.performClick();
        // Playback is driven to completion for the member named by the uv cookie, so the media and
        // player-bar checks below run after a full play.
        waitUntil(() -> playedToTheEnd("uv=t13sheet"));
        assertEquals(1201, playerService().getCurrentMedia().getMediaId());
        assertEquals("第一講：定價的學問", text(activity.findViewById(R.id.player_bar), R.id.text_title));

        // Tapping the third row inside the sheet opens another sheet, which sheet() finds by the
        // third episode's title.
        sheet.recycler.getChildAt(2).performClick();
        FragmentPodcastPlayerBinding next = sheet(activity, "第三講：組織的韌性");
        assertEquals("第 3 集", next.textEpisode.getText().toString());
        assertEquals(View.VISIBLE, next.btnRedeemPlayer.getVisibility());
        assertEquals("金鑽 50 兌換收聽", next.btnRedeemPlayer.getText().toString());
    }

    /** The stand-in records a coin purchase for the member, as the coin shop's purchase report does. */
    private static void buyCoins(String token) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("https://localhost/order/v1/app/purchase?productId=bwplus_coin_100"
                + "&purchaseToken=" + token + "-coins&token=" + token).openConnection();
        post.setRequestMethod("POST");
        try (InputStream in = post.getInputStream()) {
            // Checked here so that a failed purchase stops the test at setup instead of surfacing
            // later as a redeem failure.
            assertTrue(new String(in.readAllBytes()).contains("\"0000\""));
        }
    }

    @Test
    public void redeemingALockedEpisodeSpendsCoinsAndUnlocksIt() throws Exception {
        // Coins are bought before the album opens, so the member already has a balance when the
        // redeem button is pressed.
        buyCoins("t13-redeem");
        PodcastAlbumActivity activity = openEpisode("token=t13-redeem", 2);
        FragmentPodcastPlayerBinding sheet = sheet(activity, "第三講：組織的韌性");

        sheet.btnRedeemPlayer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.ll_redeem_content_layout);
        assertEquals("確認兌換", text(content, R.id.tv_title));
        assertEquals("將使用金鑽 50 顆兌換本集。", text(content, R.id.tv_msg));
        // Confirming starts the pay request; the dialog then shows a completion message, and the
        // two waits below follow that order.
        dialog.findViewById(R.id.btn_confirm).performClick();

        waitUntil(() -> "兌換成功".equals(text(dialog.getWindow().getDecorView(), R.id.tv_redeem_complete_msg)));
        // The pay request sent to the server must name the third episode's resource id.
        assertTrue(Standin.received("/resources/resources/pay").contains("resourcesId=1203"));
        // The dialog closes itself and the sheet refreshes, and only then is the episode playable,
        // so both conditions are polled together.
        waitUntil(() -> !dialog.isShowing() && sheet.btnRedeemPlayer.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, sheet.imagePodcastPlay.getVisibility());
    }

    @Test
    public void redeemAsksToLogInOrToBuyCoinsFirst() throws Exception {
        PodcastAlbumActivity guest = openEpisode("", 2);
        sheet(guest, "第三講：組織的韌性").btnRedeemPlayer.performClick();
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        // A guest is sent to the login page in a WebActivity, with the payment origin carried in
        // the URL fragment.
        assertEquals("https://member.example/#/login?origin=payment&action=0", login.getStringExtra("Url"));
        // Destroyed here because openEpisode below overwrites controller, so tearDown would never
        // reach this guest activity.
        controller.pause().stop().destroy();

        // This member bought no coins, so redeeming shows the insufficient-coins dialog instead of
        // the confirmation.
        PodcastAlbumActivity poor = openEpisode("token=t13-poor", 2);
        sheet(poor, "第三講：組織的韌性").btnRedeemPlayer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("鑽石不足", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        // Confirming from the insufficient-coins dialog opens the coin shop and dismisses the
        // dialog.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(BillingCoinActivity.class.getName(),
                shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webPagePlaysAnEpisodeThroughTheSheetAndWebActivityBar() throws Exception {
        // Cookies are set directly because this test builds a WebActivity instead of going through
        // openEpisode.
        MyApplication.prefUtil.setCookies("token=t13-web; uv=t13web");
        controller = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebActivity.class).putExtra("Url", "https://m.magazine.example/article/1.html")).setup();
        WebActivity activity = (WebActivity) controller.get();
        WebFragment page = (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The page's JavaScript interface is registered under the name "BW"; calling it directly
        // plays the part of the web page's script.
        JSBridge bridge = (JSBridge) shadowOf(page.getController().getWebView()).getJavascriptInterface("BW");

        // The JSON names the album URL and episode 1, which is why the sheet below shows the first
        // lecture.
        bridge.playPodcast("{\"topicURL\":\"" + ALBUM + "\",\"topicID\":\"12\",\"episodeID\":1}");
        FragmentPodcastPlayerBinding sheet = sheet(activity, "第一講：定價的學問");
        // A sheet opened from a web page hides the episode-number text that the album path shows.
        assertEquals(View.GONE, sheet.textEpisode.getVisibility());
        waitUntil(() -> sheet.recycler.getChildCount() == 3);
        sheet.imagePodcastPlay.performClick();

        waitUntil(() -> playedToTheEnd("uv=t13web"));
        View bar = activity.findViewById(R.id.player_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("第一講：定價的學問", text(bar, R.id.text_title));
        // Once playback has ended, the bar is expected to show the play drawable.
        assertEquals(R.drawable.ic_play_black_normal, imageRes(bar.findViewById(R.id.image_play)));
        assertEquals(1201, playerService().getCurrentMedia().getMediaId());
    }
}
