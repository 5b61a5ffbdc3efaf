/*
 * Tests call JSBridge methods directly, as a page script would through window.BW, and check what
 * the web screen starts, reloads, returns or finishes. webOf and bridgeOf reach the WebView and
 * its BW interface on a screen opened with WebActivityTest.open. Results are read from
 * Robolectric's activity shadow: the next started intent, the result code and intent, and
 * isFinishing.
 */
package com.eltezo.businessweek.reader.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.data.model.other.IndexResponse;
import com.eltezo.businessweek.reader.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page's navigation calls on window.BW: open, reload, go to a tab or the main screen, leave with a result. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentNavigationTest {

    static WebView webOf(WebActivity activity) {
        return WebActivityTest.fragmentOf(activity).getController().getWebView();
    }

    static JSBridge bridgeOf(WebActivity activity) {
        // Casts the object registered on the WebView under the name BW.
        return (JSBridge) shadowOf(webOf(activity)).getJavascriptInterface("BW");
    }

    @Test
    public void pageOpensAPageReloadsAndGoesToATabOrTheMainScreen() {
        WebActivity activity = WebActivityTest.open("https://m.magazine.example/nav/1.html");
        JSBridge bw = bridgeOf(activity);

        // openNewPage starts a WebActivity with the given URL as its Url extra.
        bw.openNewPage("https://m.magazine.example/nav/2.html");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.magazine.example/nav/2.html", page.getStringExtra("Url"));

        // A fresh screen has no reloads, so one doReload gives a count of 1.
        bw.doReload();
        assertEquals(1, shadowOf(webOf(activity)).getReloadInvocations());

        // tabIndex 2 becomes the position extra and url the Url extra, with ActivityCheck set to
        // "ActivityCheck", the extras the main screen uses to select nav_we_grow.
        bw.gotoTabAndPage("{\"tabIndex\":2,\"url\":\"https://m.magazine.example/nav/tab.html\"}");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("https://m.magazine.example/nav/tab.html", tab.getStringExtra("Url"));
        assertEquals("ActivityCheck", tab.getStringExtra("ActivityCheck"));
        assertEquals(2, tab.getIntExtra("position", -1));

        // With action 0, goToIndex starts MainActivity with IndexPosition equal to index and
        // finishes this screen.
        bw.goToIndex("{\"action\":0,\"index\":4}");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(4, main.getIntExtra("IndexPosition", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageClosesWithItsResultOrClosesTheStackedPages() {
        WebActivity answered = WebActivityTest.open("https://m.magazine.example/nav/3.html");
        // back returns RESULT_OK with the raw JSON string as the data extra and finishes.
        bridgeOf(answered).back("{\"action\":1,\"event\":\"refresh\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(answered).getResultCode());
        assertEquals("{\"action\":1,\"event\":\"refresh\"}", shadowOf(answered).getResultIntent().getStringExtra("data"));
        assertTrue(answered.isFinishing());

        WebActivity toIndex = WebActivityTest.open("https://m.magazine.example/nav/4.html");
        // With action 3, goToIndex starts nothing; it sets result code 1000 with an IndexResponse
        // whose index is 2 and finishes.
        bridgeOf(toIndex).goToIndex("{\"action\":3,\"index\":2}");
        assertEquals(1000, shadowOf(toIndex).getResultCode());
        IndexResponse index = shadowOf(toIndex).getResultIntent().getParcelableExtra("data");
        assertEquals(2, index.getIndex());
        assertTrue(toIndex.isFinishing());

        // pages that set no bar get back + closeOther once loaded; closeOther closes every such page
        WebActivity first = WebActivityTest.open("https://m.magazine.example/nav/5.html");
        WebActivity second = WebActivityTest.open("https://m.magazine.example/nav/6.html");
        // onPageFinished is called by hand on each screen, which builds the default bar.
        for (WebActivity a : new WebActivity[] {first, second}) {
            shadowOf(webOf(a)).getWebViewClient().onPageFinished(webOf(a), webOf(a).getUrl());
        }
        // The first child of right_layout wraps the closeOther button; clicking it on the second
        // screen must finish both screens.
        ViewGroup right = WebActivityTest.fragmentOf(second).getViewDataBinding().barLayout.findViewById(R.id.right_layout);
        ((ViewGroup) right.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
