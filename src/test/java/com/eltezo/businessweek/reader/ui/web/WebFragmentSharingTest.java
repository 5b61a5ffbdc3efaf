/*
 * Checks the sharing paths a page can ask for through the BW bridge. They are a share that
 * shortens the link and opens the system chooser, a share without shortening that tells the page
 * once an app is picked, the share sheet fragment with its link entry, a Facebook share, and a
 * sheet that does not survive recreation. Each test opens its own page with WebActivityTest, gets
 * the bridge with WebFragmentNavigationTest.bridgeOf and reads back the intents the shadow
 * activity recorded. waitForStarted polls for those intents because some shares start their screen
 * only after other work has finished.
 */
package com.eltezo.businessweek.reader.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.newarch.presentation.share.ShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/** Sharing asked by the page: short link and system chooser, the share sheet, Facebook. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentSharingTest {

    /**
     * Runs up to 100 rounds of idling the main looper and checking for an activity started for
     * result, with a 50 ms sleep between rounds. That allows about 5 seconds (100 × 50 ms) of
     * sleeping before it fails with AssertionError. Idling runs posted main-thread work, and
     * sleeping gives background threads time.
     */
    private static ShadowActivity.IntentForResult waitForStarted(WebActivity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) return started;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    /**
     * Unwraps a chooser intent: it fails unless the outer action is ACTION_CHOOSER and the wrapped
     * EXTRA_INTENT is ACTION_SEND, then returns the wrapped text.
     */
    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTheShortLinkThroughTheSystemChooser() throws Exception {
        WebActivity activity = WebActivityTest.open("https://m.magazine.example/share/1.html");
        // The unique long URL lets the genShortUrl check below match only this test's request.
        String longUrl = "https://m.magazine.example/article/" + System.nanoTime() + ".html";

        WebFragmentNavigationTest.bridgeOf(activity).share("{\"url\":\"" + longUrl + "\",\"title\":\"T\",\"origin\":\"article\"}");

        ShadowActivity.IntentForResult started = waitForStarted(activity);
        String text = sharedText(started.intent);
        // The shared text is the title, a newline and the link. With title "T", substring(2) drops
        // "T\n" and leaves only the link, so the title must stay one character long.
        assertTrue(text, text.startsWith("T\nhttps://"));
        assertTrue(Standin.received("/genShortUrl").contains(longUrl));
        // the shared link is the stand-in's short link, which leads back to the article
        HttpURLConnection link = (HttpURLConnection) new URL(text.substring(2)).openConnection();
        // Redirects are not followed, so the Location header of the short link itself is compared
        // with the long URL.
        link.setInstanceFollowRedirects(false);
        assertEquals(longUrl, link.getHeaderField("Location"));
    }

    @Test
    public void shareWithoutShortLinkTellsThePageOnceAnAppWasChosen() throws Exception {
        WebActivity activity = WebActivityTest.open("https://m.magazine.example/share/2.html");
        WebFragmentNavigationTest.bridgeOf(activity).shareRedEnvelopeWithoutFDL(
                "{\"url\":\"https://m.magazine.example/envelope.html\",\"title\":\"R\",\"origin\":\"envelope\"}");
        Intent chooser = waitForStarted(activity).intent;
        // Without shortening, the page's URL is shared exactly as given.
        assertEquals("R\nhttps://m.magazine.example/envelope.html", sharedText(chooser));

        // the chooser reports the app the user picked, then returns
        IntentSender picked = chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER);
        // Sending the chooser's IntentSender with EXTRA_CHOSEN_COMPONENT reports a picked app.
        // Idling delivers that report before the chooser's own result arrives, and finishShare is
        // expected only after both.
        picked.sendIntent(activity, Activity.RESULT_OK, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                new ComponentName("com.example.chat", "com.example.chat.Share")), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("javascript:finishShare()",
                shadowOf(WebFragmentNavigationTest.webOf(activity)).getLastEvaluatedJavascript());
    }

    @Test
    public void shareSheetOpensItsLinkAndFacebookShareGoesToTheFacebookApp() throws Exception {
        WebActivity activity = WebActivityTest.open("https://m.magazine.example/share/3.html");
        JSBridge bw = WebFragmentNavigationTest.bridgeOf(activity);

        bw.weGrowShare("{\"jData\":[{\"type\":\"link\",\"name\":\"Open\",\"textColor\":\"#333333\","
                + "\"url\":\"https://m.magazine.example/wegrow/1.html\",\"isShow\":true,\"isOpenLink\":true,\"order\":1}]}");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet must be added under the tag "ShareFragment"; the recreation test looks it up
        // the same way.
        ShareFragment sheet = (ShareFragment) activity.getSupportFragmentManager().findFragmentByTag("ShareFragment");
        assertNotNull(sheet);
        RecyclerView list = sheet.requireView().findViewById(R.id.list);
        // A RecyclerView creates its item views only during layout. Measuring and laying it out at
        // 1000 by 1000 exactly makes getChildAt(0) return the single link entry.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The link entry has isOpenLink set, so clicking it is expected to start a screen for
        // result that carries the entry's url in the "Url" extra.
        assertEquals("https://m.magazine.example/wegrow/1.html", waitForStarted(activity).intent.getStringExtra("Url"));

        bw.shareFB("{\"url\":\"https://m.magazine.example/fb.html\",\"title\":\"F\"}");
        // The Facebook share is read with getNextStartedActivity rather than the for-result
        // variant, and it targets the Facebook package directly instead of going through a
        // chooser.
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals("https://m.magazine.example/fb.html", facebook.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aShareSheetOpenWhenTheScreenIsRecreatedCloses() {
        ActivityController<WebActivity> screen = WebActivityTest.launch("https://m.magazine.example/share/4.html");
        WebFragmentNavigationTest.bridgeOf(screen.get()).weGrowShare("{\"jData\":[{\"type\":\"link\",\"name\":\"Open\",\"textColor\":\"#333333\","
                + "\"url\":\"https://m.magazine.example/wegrow/1.html\",\"isShow\":true,\"isOpenLink\":true,\"order\":1}]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("ShareFragment"));

        // After recreate, screen.get() returns the new activity, so the lookup below checks the
        // rebuilt fragment manager.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ShareFragment"));
    }
}
