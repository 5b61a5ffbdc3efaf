/*
 * Checks that CustomUpdateManager.getForceUpdateForJava reads a version config and answers the
 * page with window.setForceUpdate: a JSON payload with the result and versions when the config is
 * found, and an empty string when it isn't.
 */
package com.common.updatelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.eltezo.businessweek.reader.Standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CustomUpdateManagerTest {

    private static String check(Activity activity, String url) throws InterruptedException {
        WebView web = new WebView(activity);
        CustomUpdateManager.getForceUpdateForJava(activity, web, url);
        // The answer is not synchronous, so the loop polls for evaluated script, sleeping and
        // running 20 ms of main-looper tasks per pass, for up to 5 s of real time; null comes back
        // on timeout.
        for (long end = System.currentTimeMillis() + 5000;
                shadowOf(web).getLastEvaluatedJavascript() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void pageIsToldWhetherThisVersionMustOrMayUpdate() throws Exception {
        // Must run before the checks so the config URLs below get answers.
        Standin.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 1.18.14 is at least the forced 1.10.0 but below the suggested 1.19.0
        String js = check(activity, "https://config.publisher.example/assets/app-config/prod/app-version.json");
        assertTrue(js, js.startsWith("javascript:window.setForceUpdate(\"{"));
        // The JSON is passed as a JavaScript string, so its quotes appear backslash-escaped.
        assertTrue(js, js.contains("\\\"result\\\":\\\"suggest_update\\\""));
        assertTrue(js, js.contains("\\\"local_version\\\":\\\"1.18.14\\\""));
        assertTrue(js, js.contains("\\\"force_update_version\\\":\\\"1.10.0\\\""));

        assertEquals("javascript:window.setForceUpdate(\"\")", check(activity, "https://config.publisher.example/assets/none.json"));
    }
}
