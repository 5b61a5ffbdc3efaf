/*
 * Checks that the completed page, placed with isPurchaseProcess false, offers login while the
 * cookies hold a token but no user_id. Its finish button opens the login screen for a payment
 * origin. When that result comes back with a user_id now in the cookies, the page moves to the
 * after-login page and posts the owned purchase to the restore endpoint. Setup order matters:
 * Standin is started and the store purchases are cleared first, so the one recorded purchase is
 * the only purchase the store reports. That purchase's token is then also registered on the member
 * server before the activity starts.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing;

import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.page;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.serverPurchase;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.local.PreferenceUtility;
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BillingCompletedFragmentTest {

    @Test
    public void loginFromTheCompletedPageRestoresAfterLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A random suffix gives each run its own member token, so the restore body checked at the
        // end can only come from this run.
        String token = "t14-" + UUID.randomUUID();
        Standin.start();
        BillingClient.clearPurchasesForTest();
        Purchase owned = BillingClient.recordPurchaseForTest(app, "bwplus_archive_3m");
        // Registers the store purchase's token under this member on the server, so the member
        // already owns it there when the restore runs.
        serverPurchase(token, "bwplus_archive_3m", owned.getPurchaseToken());
        new PreferenceUtility(app).setCookies("token=" + token);
        // setup() drives create, start and resume, so the activity's container exists before a
        // fragment is replaced into it.
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // the page after a restore, put in as the paywall puts it
        Bundle restored = new Bundle();
        restored.putBoolean("isPurchaseProcess", false);
        // The tag must match the one page() looks up next, or the wait inside page() runs out.
        FragmentUtility.Companion.replaceFragment(activity, R.id.container, BillingCompletedFragment.Companion.newInstance(),
                "BillingCompletedPage", restored, false);

        TextView finish = page(activity, "BillingCompletedPage").findViewById(R.id.textFinish);
        assertEquals(activity.getString(R.string.in_app_completed_btn_login), finish.getText().toString());
        finish.performClick();
        // The click starts the login screen for a result; the same intent is handed back below, so
        // the activity can match the result to its request.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("https://club.reader.example/#/login?origin=payment", login.getStringExtra("Url"));

        // The user_id is added before the result arrives, so the activity sees a logged-in member
        // when it handles RESULT_OK.
        new PreferenceUtility(app).setCookies("token=" + token + "; user_id=u14");
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        TextView title = page(activity, "BillingCompletedAfterLoginPage").findViewById(R.id.textTitle);
        // The restore finishes off the main thread, so the title is polled until it reads the
        // restore-success text rather than read once.
        waitFor(() -> activity.getString(R.string.in_app_completed_title_restore_ok).equals(title.getText().toString()));
        assertTrue(Standin.received("/order/v1/app/purchase/restore").contains(owned.getPurchaseToken()));
    }
}
