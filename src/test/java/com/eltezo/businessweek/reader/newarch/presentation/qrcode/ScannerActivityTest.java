/*
 * Robolectric tests of the QR scanner screen covering the result of a scanned code, the white-list
 * dialog and the AR switch. open builds the screen with a web URL. It then checks that the camera
 * permission is requested once and clears any started activity, so that each test sees only what
 * its own action starts. scan feeds a decoded QR result straight into the view model's barcode
 * callback, skipping the camera, and runs the main looper so the reaction takes place.
 */
package com.eltezo.businessweek.reader.newarch.presentation.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.ui.web.WebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    private ScannerActivity open() {
        // the device plays the scanner's beep sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class,
                new Intent().putExtra("Url", "https://m.reader-portal.example/ar.html")).setup();
        ScannerActivity activity = controller.get();
        // Runs tasks posted during setup, including the permission request checked next.
        shadowOf(Looper.getMainLooper()).idle();
        // without the camera permission the screen asks for it (request code 101), once: a denial
        // closes the request and the screen resumes without asking again
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        controller.pause().resume();
        // The same request object after a pause and resume shows that no second request was made.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        // Drains any activity started during setup so later getNextStartedActivity calls return
        // only what a scan or tap starts.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    private static void scan(ScannerActivity activity, String code) {
        activity.getViewModel().getBarcodeCallback().barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        // The callback's work is posted to the main thread, so the looper is idled before a test
        // checks dialogs or intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void whiteListedCodeWithDataOpensThePageTheBarcodeApiNames() throws Exception {
        // Only this test reaches the barcode API, so only it starts Standin; the other tests
        // decide on the code without a network call.
        Standin.start();
        ScannerActivity activity = open();

        scan(activity, "https://m.reader-portal.example/qr?data=event-2024");

        Intent next = null;
        // The barcode request runs off the main thread: the loop sleeps in real time for the
        // response and advances the main looper, so the posted navigation runs, giving up after 5
        // seconds.
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://m.magazine.example/event/2024.html", next.getStringExtra("Url"));
        // The value of the code's "data" parameter is sent to the barcode API, whose answer
        // supplies the page URL asserted above.
        assertTrue(Standin.received("/system/v1/barcode").contains("event-2024"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whiteListedCodeWithoutDataOpensItAndOtherCodesAsk() {
        ScannerActivity activity = open();
        // A host that is not on the white list opens nothing and raises the not-in-white-list
        // dialog.
        scan(activity, "https://evil.example/x");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.qrcode_dialog_not_in_white_list_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // "rescan" resumes scanning; a code on the list without "data" opens as it is.
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scan(activity, "https://www.reader-portal.example/page.html");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.reader-portal.example/page.html", next.getStringExtra("Url"));
    }

    @Test
    public void arSwitchOpensTheArPageAndCloses() {
        ScannerActivity activity = open();
        // The AR switch reopens the URL the scanner was started with and then finishes the
        // scanner.
        activity.findViewById(R.id.llar).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.reader-portal.example/ar.html", next.getStringExtra("Url"));
        assertTrue(activity.isFinishing());
    }
}
