/*
 * Exercises the services a loaded page reaches through the JavaScript interface registered as "BW"
 * on the WebActivity's WebView, under Robolectric. Each test opens the same page in openPage,
 * takes the bridge object from the shadow WebView and calls a bridge method directly, as page
 * script would. It then checks either the script the app evaluated back into the WebView, read
 * through lastJs, or what Standin.received reports for a server path. Work that finishes off the
 * main thread is polled with waitUntil, which other test classes in this package import. Ids built
 * from System.nanoTime make each contains check match only the request made by that test.
 */
package com.eltezo.businessweek.reader.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.other.MyApplication;
import com.eltezo.businessweek.reader.other.point.PointerManager;
import com.eltezo.businessweek.reader.other.point.PointerManagerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Services a page reaches through window.BW, and the side effects of a page load, in WebActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentServicesTest {

    /**
     * WebFragmentToolsTest opens this same URL, so changing it moves both classes.
     */
    static final String PAGE = "https://m.magazine.example/t11b/page.html";

    private WebActivity activity;
    private WebView webView;
    private JSBridge bw;

    @Before
    public void openPage() {
        activity = WebActivityTest.open(PAGE);
        webView = WebActivityTest.fragmentOf(activity).getController().getWebView();
        // Calls on bw go straight into the app's JSBridge without running any page script, so each
        // test controls the exact JSON the bridge receives.
        bw = (JSBridge) shadowOf(webView).getJavascriptInterface("BW");
    }

    @Test
    public void readPointAndTaskAreSentAndThePageAskedToUploadPoints() {
        String uid = "t11b-read-" + System.nanoTime();
        bw.setUserPoint("{\"uid\":\"" + uid + "\",\"url\":\"https://m.magazine.example/a/1?x=1\",\"action\":\"1\"}");
        // The read point is expected to be posted first and the page then asked to upload its
        // points. Waiting for that script before reading the received requests puts the two checks
        // in that order.
        waitUntil(() -> "javascript:uploadPointsData()".equals(lastJs()));
        assertTrue(Standin.received("/pointManager/producePointPost").contains(uid));

        bw.getTaskInfo("{\"actiid\":\"A2024\",\"missionid\":\"read3\",\"token\":\"" + uid + "\"}");
        // The JSON fields actiid, missionid and token are expected to arrive renamed as
        // activityId, taskId and token, in that order and joined with &.
        waitUntil(() -> Standin.received("/campaign/finishTask").contains("activityId=A2024&taskId=read3&token=" + uid));
    }

    @Test
    public void readingAtTheDailyMaximumAlertsThePage() {
        String uid = "t11b-max-" + System.nanoTime();
        // Thirty points for the same uid are stored locally first, which brings the uid to the
        // daily maximum. The next read, for article 30, is then expected to raise the page alert
        // instead of an upload.
        PointerManager points = new PointerManager(activity);
        for (int i = 0; i < 30; i++) {
            points.saveToLocal(PointerManagerTest.point(uid, "https://m.magazine.example/a/" + i, "1"));
        }

        bw.setUserPoint("{\"uid\":\"" + uid + "\",\"url\":\"https://m.magazine.example/a/30\",\"action\":\"1\"}");
        // No wait here, because the alert must already be evaluated when setUserPoint returns.
        assertEquals("javascript:alertTitle('" + activity.getString(R.string.today_points_max) + "')", lastJs());
    }

    @Test
    public void pickedAvatarIsUploadedAndItsUrlGivenToThePage() throws Exception {
        // A unique token cookie is stored in the app's preferences before the editUserPhoto bridge
        // call, so each run starts its upload with a fresh token.
        MyApplication.prefUtil.setCookies("token=t11b-avatar-" + System.nanoTime());
        bw.editUserPhoto();
        pickPhoto();

        waitUntil(() -> lastJs().startsWith("javascript:updateUserPhoto('https://"));
        // Passing lastJs as the message makes a failure print the script that was actually
        // evaluated.
        assertTrue(lastJs(), lastJs().contains("/uploads/"));
    }

    @Test
    public void photoWithThumbnailIsUploadedAndTheResultGivenToThePage() throws Exception {
        MyApplication.prefUtil.setCookies("token=t11b-thumb-" + System.nanoTime());
        bw.getOriginPhotoWithThumbnail();
        pickPhoto();

        waitUntil(() -> lastJs().startsWith("javascript:updatePhotoWithThumbnail("));
        // The page is expected to get a JSON result holding code 200 and an https thumbnailUrl.
        assertTrue(lastJs(), lastJs().contains("\"code\":200") && lastJs().contains("\"thumbnailUrl\":\"https://"));
    }

    @Test
    public void pageImageIsSavedToThePicturesAlbum() throws Exception {
        // from Android 10 saving to the album needs no storage permission (the app holds none)
        File image = new File(activity.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The output stream below is registered at the images URI with id 1, so the bytes the app
        // writes for its insert land in saved.
        resolver.setNextDatabaseIdForInserts(0);
        CountDownLatch written = new CountDownLatch(1);
        // close only counts the latch down. waitUntil can therefore return as soon as the app
        // closes its stream, and the bytes stay readable for the size check.
        ByteArrayOutputStream saved = new ByteArrayOutputStream() {
            @Override public void close() { written.countDown(); }
        };
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);

        bw.saveToAlbum(image.toURI().toString());
        waitUntil(() -> written.getCount() == 0);

        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The saved entry is named BW_ followed by digits with a .jpg ending, even though the
        // source file is a PNG.
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("BW_\\d+\\.jpg"));
        assertEquals("Pictures", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(saved.size() > 0);

        // an image that can't be loaded is reported as not saved
        bw.saveToAlbum(new File(activity.getCacheDir(), "missing.png").toURI().toString());
        // The failed load is reported asynchronously, so the test waits for the fail toast rather
        // than asserting it at once.
        waitUntil(() -> activity.getString(R.string.save_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The user picks a photo in the page's media menu. */
    private void pickPhoto() throws Exception {
        // A 40 by 40 PNG is written to the cache so that the picker can return a real file Uri.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Precondition: the bridge call just before must have shown the media menu, because the
        // latest dialog is the one that gets clicked.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.rl_pick_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The picker result is delivered by hand as RESULT_OK, with the photo's file Uri as data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void forcedUpdateCheckAnswersThePageWithTheServersConfig() {
        bw.getForceUpdate();

        waitUntil(() -> lastJs().startsWith("javascript:window.setForceUpdate("));
        // 1.18.14 is above force_update_version 1.10.0 and below suggest_update_version 1.19.0
        assertTrue(lastJs(), lastJs().contains("\\\"result\\\":\\\"suggest_update\\\""));
        assertTrue(lastJs(), lastJs().contains("\\\"local_version\\\":\\\"1.18.14\\\""));
    }

    @Test
    public void pageLoadStoresCookiesReportsTheLoggedInClientAndTracks() {
        String token = "t11b-login-" + System.nanoTime();
        // The cookie is placed in the CookieManager before the page events, so the app finds it
        // when the load ends.
        CookieManager.getInstance().setCookie(PAGE, "token=" + token);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // onPageStarted is expected to evaluate a script that reads the page's storage. The test
        // answers that script's callback with a JSON string "k,v".
        client.onPageStarted(webView, PAGE, null);
        // the page's localStorage goes to the Crashlytics page keys
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"k,v\"");
        client.onPageFinished(webView, PAGE);
        // onPageFinished must ask the page for its track data, and that call must be the last
        // script evaluated.
        assertEquals("javascript:getAppTrackData()", lastJs());
        // The callback value arrives JSON-quoted, and the assertion below expects it stored
        // without the quotes.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"t11bTrack=" + token + "\"");

        // The token from the CookieManager must have been copied into the app's preferences.
        assertTrue(MyApplication.prefUtil.getCookies().contains("token=" + token));
        assertEquals("t11bTrack=" + token, MyApplication.prefUtil.getAppTrackData());
        waitUntil(() -> Standin.received("/Member/lastUseClient").contains(token)
                && Standin.received("/apis/track/track2/v2").contains("t11bTrack=" + token));
    }

    /**
     * Returns "" instead of null, so the startsWith and equals checks in the waiting conditions
     * can run before any script is evaluated.
     */
    private String lastJs() {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        return js == null ? "" : js;
    }

    /**
     * Shared with the other test classes here; it hands the condition to Standin.waitUntil with a
     * fixed limit of 8000.
     */
    static void waitUntil(BooleanSupplier condition) {
        Standin.waitUntil(8000, condition);
    }
}
