/*
 * Tests for the page host's jobs, driven by calling the WebViewClient, WebChromeClient, JSBridge
 * and floating action mode of a screen opened with WebActivityTest.open. Each test calls open
 * first, which stores the activity and its WebView in fields the helpers and assertions share.
 * Checks read Robolectric shadows: the next started intent, the last loaded URL, and the last
 * evaluated script with its callback, which tests invoke by hand to play the page's answer.
 * request builds a main-frame GET with a gesture, and find looks up a view by exact text.
 */
package com.eltezo.businessweek.reader.ui.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Jobs of the page host: link routing, the page's action bar, the selection menu, the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentPageTest {

    /**
     * Set by open; every test calls open before any helper reads them.
     */
    private WebActivity activity;
    private WebView web;

    private void open(String url) {
        activity = WebActivityTest.open(url);
        web = WebActivityTest.fragmentOf(activity).getController().getWebView();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A request for the shouldOverrideUrlLoading overload that takes one: main frame, not a
     * redirect, with a gesture, GET and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Depth-first, pre-order search for the first TextView, buttons included, whose text equals
     * exactly; contentEquals compares characters, so styled text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pageLinksOpenByTheirActionValue() {
        open("https://m.magazine.example/index.html");
        WebViewClient client = shadowOf(web).getWebViewClient();

        // action=2 opens a new WebActivity and passes the current page as AppReferrer.
        client.shouldOverrideUrlLoading(web, "https://m.magazine.example/a.html?action=2");
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.magazine.example/a.html?action=2", page.getStringExtra("Url"));
        assertEquals(web.getUrl(), page.getStringExtra("AppReferrer"));

        // A podcast path opens PodcastAlbumActivity with the URL as podcast_album_url.
        client.shouldOverrideUrlLoading(web, "https://m.magazine.example/podcast/12/index.html");
        Intent album = nextStarted();
        assertEquals(PodcastAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("https://m.magazine.example/podcast/12/index.html", album.getStringExtra("podcast_album_url"));

        // action=1 loads in place, starting nothing; the URL already has a query, so the utm pair
        // is added after "&".
        client.shouldOverrideUrlLoading(web, "https://m.magazine.example/b.html?action=1");
        assertEquals("https://m.magazine.example/b.html?action=1&utm_source=app&utm_medium=direct",
                shadowOf(web).getLastLoadedUrl());
        assertEquals(null, nextStarted());
    }

    @Test
    public void tapsOnOutsideLinksGoToCustomTabsAndOtherSchemesToApps() {
        open("https://m.magazine.example/index.html");
        WebViewClient client = shadowOf(web).getWebViewClient();

        // a script-driven load (no anchor under the finger) stays in the WebView
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://other.example/x")));
        assertEquals(null, nextStarted());

        // Once the hit test reports an anchor, an outside host opens as a VIEW intent with the
        // custom tabs session extra and the call returns true.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "x"));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://other.example/x")));
        Intent tab = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://other.example/x", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // a test host's prefix in another site's path doesn't make that site internal
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://other.example/www3.x")));
        assertEquals("https://other.example/www3.x", nextStarted().getDataString());

        // a tap on a www. link of the site's own domains goes once through the drainage link, in
        // place of the link
        String site = "https://www.frontdev.magazine.example/article/1";
        assertTrue(client.shouldOverrideUrlLoading(web, request(site)));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/apis/utils/drainage?bwUrl=" + URLEncoder.encode(site)));

        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        assertTrue(client.shouldOverrideUrlLoading(web, request("intent://m.magazine.example/p#Intent;scheme=https;end")));
        Intent app = nextStarted();
        assertEquals("https://m.magazine.example/p", app.getDataString());
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageActionBarIsBuiltAndItsButtonsAct() {
        open("https://m.magazine.example/index.html");
        JSBridge bridge = (JSBridge) shadowOf(web).getJavascriptInterface("BW");
        ViewGroup bar = WebActivityTest.fragmentOf(activity).getViewDataBinding().barLayout;

        // A type 2 bar holds the search field with the keyword hint.
        bridge.setActionBar("{\"type\":2,\"title\":\"\",\"backgroundColor\":\"#ffffff\",\"behavior\":0,"
                + "\"leftButton\":[],\"rightButton\":[]}");
        EditText search = bar.findViewById(R.id.search);
        assertEquals(activity.getString(R.string.search_please_enter_keyword), search.getHint().toString());
        search.setText("kw");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://m.magazine.example/searchResult.html?keyword=kw", nextStarted().getStringExtra("Url"));
        // The keyword is URL-encoded, so "R&D" becomes "R%26D" and the "&" does not split the
        // query.
        search.setText("R&D");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("https://m.magazine.example/searchResult.html?keyword=R%26D", nextStarted().getStringExtra("Url"));
        bar.findViewById(R.id.qrcode).performClick();
        // The script call is checked only after half a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("javascript:clickARVerify()", shadowOf(web).getLastEvaluatedJavascript());

        // A type 0 bar has no search field, shows title T, and its right button X with action 1
        // evaluates its event name as a call, javascript:foo().
        bridge.setActionBar("{\"type\":0,\"title\":\"T\",\"backgroundColor\":\"#cd0505\",\"behavior\":0,"
                + "\"leftButton\":[{\"order\":1,\"icon\":\"back\",\"name\":\"\",\"action\":0,\"event\":\"back\"}],"
                + "\"rightButton\":[{\"order\":1,\"icon\":\"\",\"name\":\"X\",\"action\":1,\"event\":\"foo\"}]}");
        assertEquals(null, bar.findViewById(R.id.search));
        assertNotNull(find(bar, "T"));
        find(bar, "X").performClick();
        assertEquals("javascript:foo()", shadowOf(web).getLastEvaluatedJavascript());

        ViewGroup left = bar.findViewById(R.id.left_layout);
        // The last child of left_layout wraps the back button; clicking it finishes the screen.
        Button back = (Button) ((ViewGroup) left.getChildAt(left.getChildCount() - 1)).getChildAt(0);
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playBarReadsTheArticleAloudWithPauseAndStop() {
        open("https://m.magazine.example/article/4.html");
        ((JSBridge) shadowOf(web).getJavascriptInterface("BW")).setActionBar("{\"type\":1,\"title\":\"\","
                + "\"backgroundColor\":\"#ffffff\",\"behavior\":0,\"leftButton\":[],"
                + "\"rightButton\":[{\"order\":1,\"icon\":\"voice\",\"name\":\"\",\"action\":0,\"event\":\"play\"}]}");
        // the voice button asks the page for the article's text
        assertEquals("javascript:getArticleContent()", shadowOf(web).getLastEvaluatedJavascript());
        // The page answers with a JSON-quoted string holding an escaped \n; the text is split at
        // the newline into two sentences.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"第一句。\\n第二句。\"");
        ViewGroup right = WebActivityTest.fragmentOf(activity).getViewDataBinding().barLayout.findViewById(R.id.right_layout);

        ((ViewGroup) right.getChildAt(0)).getChildAt(0).performClick();
        // the device's speech engine comes up
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Speech starts only after the engine reports SUCCESS; both sentences are spoken, and
        // right_layout then holds two buttons.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Arrays.asList("第一句。", "第二句。"), shadowOf(engine).getSpokenTextList());
        assertEquals(2, right.getChildCount()); // pause, stop
    }

    /** The menu the WebView shows when the user selects text. */
    private Menu selectText() {
        // The callback adds no items of its own, so the menu holds only the entries the WebView
        // adds.
        return web.startActionMode(new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode m, Menu menu) { return true; }
            @Override public boolean onPrepareActionMode(ActionMode m, Menu menu) { return false; }
            @Override public boolean onActionItemClicked(ActionMode m, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(ActionMode m) { }
        }, ActionMode.TYPE_FLOATING).getMenu();
    }

    @Test
    public void selectionMenuCopiesPastesUnderlinesAndTakesNotes() throws Exception {
        open("https://m.magazine.example/article/3.html");
        Menu menu = selectText();
        String[] titles = new String[menu.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = menu.getItem(i).getTitle().toString();
        // The titles must match R.array.web_actions in order.
        assertArrayEquals(activity.getResources().getStringArray(R.array.web_actions), titles);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "pasted \"text\""));
        // expected[i] is the script for menu item id i: copy, paste, underline, notes; paste
        // embeds the clipboard text as a JSON string with its quotes escaped.
        String[] expected = {
                "SelectJavaScriptInterface.selectCallBack(window.getSelection().toString())",
                "document.execCommand('insertText', false, \"pasted \\\"text\\\"\");",
                "javascript:addUnderline()",
                "javascript:addNotes()"};
        for (int i = 0; i < expected.length; i++) {
            // A fresh menu each time; every entry first evaluates getSelection, and only the
            // page's answer through the callback sends the entry's own script.
            selectText().performIdentifierAction(i, 0);
            assertEquals("window.getSelection().toString()", shadowOf(web).getLastEvaluatedJavascript());
            shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"chosen words\"");
            assertEquals(expected[i], shadowOf(web).getLastEvaluatedJavascript());
        }

        // the page answers the copy entry through SelectJavaScriptInterface
        Object select = shadowOf(web).getJavascriptInterface("SelectJavaScriptInterface");
        // Reached by reflection because the interface object's class is not visible here; invoking
        // it with the text puts that text on the clipboard.
        Method callBack = select.getClass().getMethod("selectCallBack", String.class);
        callBack.setAccessible(true);
        callBack.invoke(select, "chosen words");
        assertEquals("chosen words", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fileInputOffersTheChooserWithCameraAndHandsBackThePick() {
        // Granted before open so the chooser offers a camera entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open("https://m.magazine.example/form.html");
        Uri[][] picked = new Uri[1][];
        // The callback stores the picked URIs in the array for the final assertion.
        ValueCallback<Uri[]> callback = uris -> picked[0] = uris;

        // Returning true means the screen took charge of the callback.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo's output Uri uses the app's fileprovider authority.
        assertEquals("com.bwplus.reader.fileprovider", photo.getAuthority());

        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // Delivering RESULT_OK with the chosen Uri as data must hand the callback a one-element
        // array holding it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(chosen));
        assertArrayEquals(new Uri[] {chosen}, picked[0]);
    }
}
