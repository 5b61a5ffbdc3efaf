/*
 * Drives the BW bridge entries that reach device information, a page key-value store and token,
 * the calendar, and native screens such as billing, PDF, the QR scanner, the Play Store and
 * support mail. Setup matches WebFragmentServicesTest: the same page is opened and the bridge is
 * taken by its registered name. getAPPVersion returns its value directly. Most other entries
 * answer by evaluating a script, read through lastJs, or by starting an activity, read through
 * next. The calendar and purchase results arrive asynchronously and are polled with the imported
 * waitUntil.
 */
package com.eltezo.businessweek.reader.ui.web;

import static com.eltezo.businessweek.reader.ui.web.WebFragmentServicesTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.webkit.WebView;

import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.data.model.bridge.JSBridge;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingActivity;
import com.eltezo.businessweek.reader.newarch.presentation.billing.BillingCoinActivity;
import com.eltezo.businessweek.reader.newarch.presentation.pdf.ShowPdfActivity;
import com.eltezo.businessweek.reader.newarch.presentation.qrcode.ScannerActivity;
import com.eltezo.businessweek.reader.newarch.data.model.db.CalendarEventInfo;
import com.eltezo.businessweek.reader.newarch.utils.CalendarUtilTest;
import com.eltezo.businessweek.reader.newarch.utils.dbjava.RoomDBUtil;
import com.eltezo.businessweek.reader.other.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The page's window.BW entries into device information, its own store, the calendar and the native screens. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentToolsTest {

    private WebActivity activity;
    private WebView webView;
    private JSBridge bw;

    @Before
    public void openPage() {
        activity = WebActivityTest.open(WebFragmentServicesTest.PAGE);
        webView = WebActivityTest.fragmentOf(activity).getController().getWebView();
        bw = (JSBridge) shadowOf(webView).getJavascriptInterface("BW");
    }

    @Test
    public void deviceAppLocationPermissionAndNotificationInfoReachThePage() throws Exception {
        // getAPPVersion returns the package's versionName directly instead of answering through a
        // script.
        assertEquals(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName, bw.getAPPVersion());

        // A known ANDROID_ID makes the exact setDeviceId script predictable.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "t11bdevice");
        bw.getDeviceId();
        assertEquals("javascript:setDeviceId('t11bdevice')", lastJs());

        // With notifications disabled for the app, the page must be told isOpen false.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        bw.getNotificationStatus();
        assertEquals("javascript:sendNotificationStatus('{\"isOpen\":false}')", lastJs());

        // With camera and both location permissions already granted, the type 2 request is
        // answered 'true' by the time requestPermission returns.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        bw.requestPermission("{\"type\":2}");
        assertEquals("javascript:responsePermission('true')", lastJs());

        LocationManager locations = activity.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(25.04);
        fix.setLongitude(121.5);
        // The network provider's last known fix is used, and latitude 25.04 and longitude 121.5
        // come back as lat and lng in the JSON.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        bw.getGeoLocation();
        assertEquals("javascript:updateLocation('{\"lat\":25.04,\"lng\":121.5}')", lastJs());
    }

    @Test
    public void pageKeyValueStoreAndTokenAreKeptForThePage() {
        bw.setCookies("t11bKey", "v1");
        bw.getCookies("t11bKey");
        // getCookies answers asynchronously, with a JSON holding cookieName and cookieValue.
        waitUntil(() -> lastJs().startsWith("javascript:getCookies("));
        assertTrue(lastJs(), lastJs().contains("\"cookieName\":\"t11bKey\"") && lastJs().contains("\"cookieValue\":\"v1\""));

        bw.clearCookies("t11bKey");
        bw.getCookies("t11bKey");
        // After clearCookies the same key reads back as an empty string rather than being missing.
        waitUntil(() -> lastJs().contains("\"cookieValue\":\"\""));
        // a page's key that an app setting also uses leaves the setting alone
        String cookies = MyApplication.prefUtil.getCookies();
        bw.setCookies("Cookies", "t11b-page");
        assertEquals(cookies, MyApplication.prefUtil.getCookies());

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "t11bdevice");
        // The token is saved from the JSON field "Token", and checkToken echoes it as "token"
        // together with the device id and the isFromTaskWall flag.
        bw.saveToken("{\"Token\":\"t11b-token\",\"isFromTaskWall\":true}");
        bw.checkToken();
        assertEquals("javascript:getSaveToken('{\"token\":\"t11b-token\",\"deviceId\":\"t11bdevice\",\"isFromTaskWall\":true}')", lastJs());
    }

    @Test
    public void calendarReminderIsAddedAndRemovedThroughTheCalendarProvider() {
        // The calendar provider class is registered under the calendar authority, and read and
        // write permissions are granted, before the reminder is added.
        Robolectric.setupContentProvider(CalendarUtilTest.Calendars.class, CalendarContract.AUTHORITY);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        long start = System.nanoTime();
        String remind = "{\"title\":\"t11b\",\"message\":\"m\",\"url\":\"https://u\",\"eventTime\":" + start + ",\"remindMinutes\":15}";
        // The lookup key is the event time written twice; for example, start 123 gives "123123".
        String key = start + "" + start;

        bw.addCalendarRemind(remind);
        // The stored record appears asynchronously, so the test waits for it before checking the
        // toast and the stored event id.
        waitUntil(() -> RoomDBUtil.getHistoryData(activity, key, CalendarEventInfo.class) != null);
        assertEquals(activity.getString(R.string.add_event_success), ShadowToast.getTextOfLatestToast());
        assertEquals(42L, RoomDBUtil.getHistoryData(activity, key, CalendarEventInfo.class).getEventId());

        bw.removeCalendarRemind(remind);
        // Removing the same reminder must delete the stored record under the same key.
        waitUntil(() -> RoomDBUtil.getHistoryData(activity, key, CalendarEventInfo.class) == null);
    }

    @Test
    public void purchaseEntriesOpenTheBillingScreensAndTheirResultReachesThePage() {
        bw.goToInAppPurchase();
        assertEquals(BillingActivity.class.getName(), next().getComponent().getClassName());

        bw.goToInAppTaskWallPurchase();
        // The task-wall entry starts billing with a fixed product id and business type, and the
        // page does not supply them.
        Intent taskWall = next();
        assertEquals("bwplus_archive_anniversary_6m", taskWall.getStringExtra("productId"));
        assertEquals("ANNIVERSARY", taskWall.getStringExtra("businessType"));

        bw.goToCoinIAP();
        assertEquals(BillingCoinActivity.class.getName(), next().getComponent().getClassName());

        // The space in the product id is expected to be dropped, so "bwplus_archive_1m_ar20 0"
        // arrives as "bwplus_archive_1m_ar200".
        bw.goToInAppPurchaseWithDiscount("{\"productId\":\"bwplus_archive_1m_ar20 0\",\"productType\":\"1\",\"resourceId\":\"r9\",\"resourceType\":\"2\"}");
        ShadowActivity.IntentForResult discount = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BillingActivity.class.getName(), discount.intent.getComponent().getClassName());
        assertEquals("bwplus_archive_1m_ar200", discount.intent.getStringExtra("productId"));
        assertEquals("r9", discount.intent.getStringExtra("resourceId"));
        shadowOf(activity).receiveResult(discount.intent, Activity.RESULT_OK, null);
        // A RESULT_OK from the billing screen must reach the page as inAppFinish.
        waitUntil(() -> "javascript:inAppFinish()".equals(lastJs()));
    }

    @Test
    public void nativeToolsOpenFromThePage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        bw.showPDF("{\"url\":\"https://m.magazine.example/sample.pdf\"}");
        Intent pdf = next();
        assertEquals(ShowPdfActivity.class.getName(), pdf.getComponent().getClassName());
        // The whole JSON argument is passed on unparsed as pdfData.
        assertEquals("{\"url\":\"https://m.magazine.example/sample.pdf\"}", pdf.getStringExtra("pdfData"));

        bw.openAppQRCode("{\"url\":\"https://m.magazine.example/qr\"}");
        Intent scanner = next();
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // Only the url field is taken from the JSON, and it is passed as the "Url" extra.
        assertEquals("https://m.magazine.example/qr", scanner.getStringExtra("Url"));

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bwplus.reader")).setPackage("com.android.vending");
        ResolveInfo playStore = new ResolveInfo();
        playStore.activityInfo = new ActivityInfo();
        playStore.activityInfo.packageName = "com.android.vending";
        playStore.activityInfo.name = "Store";
        // An activity is registered for exactly this Play Store intent, so the app's lookup for it
        // resolves.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, playStore);
        bw.goToGooglePlay();
        assertEquals("market://details?id=com.bwplus.reader", next().getDataString());

        bw.sendSupportMail("");
        // Support mail starts a chooser that wraps an ACTION_SENDTO intent, in which the @ of the
        // mailto address is percent-encoded as %40.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString(), mail.getDataString().startsWith("mailto:mailbox%40publisher.example?subject="));
    }

    private Intent next() {
        // Returns the next activity started without a result and removes it from the shadow's
        // list, so each call reads a different start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String lastJs() {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Returns "" rather than null, so the conditions passed to waitUntil are safe before any
        // script has been evaluated.
        return js == null ? "" : js;
    }
}
