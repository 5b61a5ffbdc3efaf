/*
 * Robolectric tests for the web screen opened with a Url extra, plus static helpers the other page
 * tests use to reach it. launch starts Standin, grants the notification permission, builds the
 * activity with the Url extra through setup and advances the main looper one second; open returns
 * just the activity and fragmentOf fetches the WebFragment in R.id.container. The tests check the
 * loaded URL, user agent, cookie and BW bridge, back handling by URL origin, and the player
 * service listener across pause and destroy.
 */
package com.eltezo.businessweek.reader.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.ui.MainActivity;

import lib.chris.mediaplayer.service.PlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The web page screen opened with its Url extra (also the other page tests' way in). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Drops the controller; tests that pause or destroy the screen call launch instead.
     */
    static WebActivity open(String url) {
        return launch(url).get();
    }

    /** Opens the screen and hands back its controller, for the tests that re-create or destroy it. */
    static ActivityController<WebActivity> launch(String url) {
        Standin.start();
        Application app = RuntimeEnvironment.getApplication();
        // The screen starts with POST_NOTIFICATIONS already held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<WebActivity> screen = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class).putExtra("Url", url)).setup();
        // One second of looper time lets startup work posted by the screen run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    static WebFragment fragmentOf(WebActivity activity) {
        // The cast needs the container to hold a WebFragment; anything else throws
        // ClassCastException.
        return (WebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensItsUrlWithTheAppCookiesUserAgentAndUtm() throws Exception {
        String url = "https://m.magazine.example/article/1.html";
        WebView web = fragmentOf(open(url)).getController().getWebView();

        // The URL has no query, so the utm pair is added after "?"; a URL with a query gets it
        // after "&" instead.
        assertEquals(url + "?utm_source=app&utm_medium=direct", shadowOf(web).getLastLoadedUrl());
        // The user agent must end with " Name/BW track_app_version:" followed by the installed
        // package's versionName.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" Name/BW track_app_version:"
                + RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                        RuntimeEnvironment.getApplication().getPackageName(), 0).versionName));
        // The cookie for the page's own URL must carry device_id set to the stored uuid.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("device_id=" + MyApplication.prefUtil.getUuid()));
        assertTrue(shadowOf(web).getJavascriptInterface("BW") instanceof JSBridge);
    }

    @Test
    public void backFinishesOrReturnsToTheMainScreenForNaviOrigin() {
        // A plain page's back just finishes and starts nothing; a login page with origin=navi
        // finishes and starts MainActivity.
        WebActivity plain = open("https://m.magazine.example/article/2.html");
        plain.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(plain.isFinishing());
        assertEquals(null, shadowOf(plain).getNextStartedActivity());

        WebActivity login = open("https://club.magazine.example/#/login?origin=navi");
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedScreenNoLongerListensToThePlayerService() {
        ActivityController<WebActivity> screen = launch("https://m.magazine.example/article/3.html");
        // After pause and an idle looper, the screen's mService field holds the PlayerService and
        // that service's listener points back at this screen.
        screen.get().pause();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerService service = ReflectionHelpers.getField(screen.get(), "mService");
        assertSame(screen.get(), ReflectionHelpers.getField(service, "listener"));

        // Destroying the screen sets the service's listener to null, so it no longer refers to the
        // closed screen.
        screen.destroy();
        assertNull(ReflectionHelpers.getField(service, "listener"));
    }
}
