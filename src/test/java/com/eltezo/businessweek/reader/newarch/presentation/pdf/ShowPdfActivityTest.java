/*
 * Tests ShowPdfActivity: it downloads the PDF named in the pdfData JSON extra and stores it in app
 * files. It shows the title and a page counter and pages with next and previous. In landscape full
 * screen, a single tap shows the controls and a double tap zooms. A file that cannot be downloaded
 * ends loading with a toast. Robolectric cannot render PDFs, so PdfEngine and PdfPage shadow
 * PdfRenderer. The engine counts the page objects in the raw bytes, and every page measures 60 by
 * 80 and renders nothing, so the page counter still reflects the real file. Each test waits until
 * the view model stops loading before reading files or labels.
 */
package com.eltezo.businessweek.reader.newarch.presentation.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Robolectric has no PDF engine: the shadows below count the file's pages and render blank pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShowPdfActivityTest.PdfEngine.class, ShowPdfActivityTest.PdfPage.class})
public class ShowPdfActivityTest {

    // Replaces PdfRenderer for every test in this class through the @Config shadows list.
    @Implements(PdfRenderer.class)
    public static class PdfEngine {
        /**
         * The page count, set once when the renderer is built from the file descriptor.
         */
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // ISO-8859-1 maps every byte to exactly one char, so binary streams in the file decode
            // without errors.
            String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
            // Splitting on each page-object marker gives one more piece than there are markers.
            // The word boundary keeps "/Pages" from matching. For example, two page objects give
            // three pieces and a count of 2, which the "1/2" label below relies on.
            pages = pdf.split("/Type\\s*/Page\\b").length - 1;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Calls Page's real constructor with a null renderer. The PdfPage shadow replaces that
            // constructor, so no native renderer is needed.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, null), ClassParameter.from(int.class, index));
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class PdfPage {
        /**
         * Left empty, so building a Page sets up no native state.
         */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        /**
         * A fixed portrait size; every page reports 60 wide and 80 high.
         */
        @Implementation
        protected int getWidth() {
            return 60;
        }

        @Implementation
        protected int getHeight() {
            return 80;
        }

        /**
         * Leaves the bitmap blank; the tests check only paging and gestures, not pixels.
         */
        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    public void downloadsThePdfAndPagesThroughIt() throws Exception {
        Standin.start();
        String json = "{\"url\":\"https://m.magazine.example/files/sample.pdf\",\"title\":\"圓桌紀要\",\"subtitle\":\"第一場\",\"watermark\":\"會員專用\"}";
        ActivityController<ShowPdfActivity> controller = Robolectric.buildActivity(ShowPdfActivity.class,
                new Intent().putExtra("pdfData", json)).setup();
        ShowPdfActivity activity = controller.get();
        // FLAG_SECURE is set on the window, which keeps screenshots and screen recording from
        // capturing the PDF.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        PdfViewModel vm = activity.getViewModel();
        // The download runs on a real thread, so each round sleeps real time and also advances the
        // looper. The loop gives up after 5 s, and the byte comparison then fails if the download
        // never finished.
        for (long end = System.currentTimeMillis() + 5000; vm.isLoading().getValue() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The saved file must match the fixture file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/sample.pdf")),
                Files.readAllBytes(new File(activity.getFilesDir(), "shared_pdf/temp.pdf").toPath()));
        assertEquals("圓桌紀要", ((TextView) activity.findViewById(R.id.textMainTitle)).getText().toString());
        TextView label = activity.findViewById(R.id.textPageNumber);
        // The label is the current page over the count from PdfEngine: page 1 of 2.
        assertEquals("1/2", label.getText().toString());

        activity.findViewById(R.id.buttonNext).performClick();
        // ViewPager2 animates the page change, and a second of looper time lets it settle before
        // the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/2", label.getText().toString());
        activity.findViewById(R.id.buttonPrevious).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1/2", label.getText().toString());

        activity.findViewById(R.id.layoutFullScreen).performClick();
        // Full screen only requests landscape here, so the test applies the land qualifier itself
        // and triggers the configuration change.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // full screen shows the page alone: a tap shows its controls, a double tap zooms
        RuntimeEnvironment.setQualifiers("+land");
        // The activity is read back from the controller, since the configuration change may give a
        // new instance.
        ShowPdfActivity full = controller.configurationChange().visible().get();
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) ((ViewPager2) full.findViewById(R.id.viewPager)).getChildAt(0);
        Standin.waitUntil(5000, () -> pages.getChildCount() > 0);
        TouchImageView page = (TouchImageView) pages.getChildAt(0);
        // Full screen starts with the controls hidden.
        assertEquals(View.GONE, full.findViewById(R.id.buttonBack).getVisibility());
        tap(page, 0);
        // A single tap is confirmed only after the double-tap timeout passes, so the looper is
        // advanced a second before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, full.findViewById(R.id.buttonBack).getVisibility());
        // Two taps 100 ms apart fall inside the double-tap timeout, so the second tap completes a
        // double tap.
        tap(page, 0);
        tap(page, 100);
        assertTrue(page.isZoomed());

        full.findViewById(R.id.buttonBack).performClick();
        // Leaving full screen hands orientation back to the sensor.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, full.getRequestedOrientation());
    }

    @Test
    public void aPdfThatCannotBeDownloadedEndsTheSpinnerWithAToast() {
        Standin.start();
        String json = "{\"url\":\"https://m.magazine.example/files/missing.pdf\",\"title\":\"\",\"subtitle\":\"\",\"watermark\":\"\"}";
        ShowPdfActivity activity = Robolectric.buildActivity(ShowPdfActivity.class,
                new Intent().putExtra("pdfData", json)).setup().get();
        // Loading must end even though the download failed.
        Standin.waitUntil(5000, () -> !activity.getViewModel().isLoading().getValue());
        assertEquals("PDF下載失敗，請稍後再試", ShadowToast.getTextOfLatestToast());
    }

    /** A finger's down and up on the view, offset milliseconds from now. */
    private static void tap(View view, long offset) {
        // The tap begins at now plus offset. Events at offsets 0 and 100 therefore lie 100 ms
        // apart, which the gesture detector reads as a double tap.
        long down = SystemClock.uptimeMillis() + offset;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The up event comes 10 ms after its down, at the same point (20, 20), inside the 60
            // by 80 page.
            MotionEvent event = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 10 : 0), action, 20, 20, 0);
            view.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool, since obtain() takes one from it.
            event.recycle();
        }
    }
}
