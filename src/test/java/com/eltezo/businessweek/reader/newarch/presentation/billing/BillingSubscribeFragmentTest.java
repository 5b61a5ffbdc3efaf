/*
 * Drives BillingActivity's subscribe paywall under Robolectric, using Standin as the server and
 * the test hooks of BillingClient as the store. It covers product listing and copy, the
 * single-product variant for a logged-out reader, buying, and restoring. setUp starts Standin,
 * empties the recorded store purchases and logs a member in with a token and a user_id, so each
 * test starts with nothing owned. The tests then decide what the store reports by calling
 * recordPurchaseForTest. The helpers wait for the product rows to be laid out and confirm the
 * latest dialog to reach the completed page.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing;

import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.clickLink;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.dialogMessage;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.page;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.serverPurchase;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.text;
import static com.eltezo.businessweek.reader.newarch.presentation.billing.BillingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.eltezo.businessweek.reader.R;
import com.eltezo.businessweek.reader.Standin;
import com.eltezo.businessweek.reader.data.local.PreferenceUtility;
import com.eltezo.businessweek.reader.utils.DateTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.ZonedDateTime;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BillingSubscribeFragmentTest {

    /**
     * The application Robolectric builds for the test, used for preferences and for recording
     * store purchases.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh random member token.
     */
    private final String token = "t14-" + UUID.randomUUID();

    @Before
    public void setUp() {
        Standin.start();
        BillingClient.clearPurchasesForTest();
        new PreferenceUtility(app).setCookies("token=" + token + "; user_id=u14");
    }

    /**
     * Rows bind only after the asynchronous product load, so this waits until exactly count rows
     * are laid out. A different number of products times out, so the count also serves as an
     * assertion.
     */
    private static RecyclerView productsShown(Activity activity, int count) {
        RecyclerView products = activity.findViewById(R.id.recyclerProduct);
        waitFor(() -> products.getChildCount() == count);
        return products;
    }

    /**
     * Presses the positive button of the latest dialog, which is what leads to the completed page.
     * Call it only after a dialog has been shown, since the cast and button lookup need one.
     */
    private static View completedPage(BillingActivity activity) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return page(activity, "BillingCompletedPage");
    }

    @Test
    public void paywallShowsStoreProductsWithTheServerCopy() {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();

        // Rows are read by position, so these checks depend on the order in which the products are
        // served.
        RecyclerView products = productsShown(activity, 3);
        assertEquals("季訂閱", text(products.getChildAt(1), R.id.textSubscribePlanTitle));
        assertEquals("TWD$150", text(products.getChildAt(0), R.id.textSubscribePrice));
        // the yearly plan is priced by its 24double12 offer
        assertEquals("TWD$1,490", text(products.getChildAt(2), R.id.textSubscribePrice));
        // The title and subtitle lists have their own adapters, and their item counts follow the
        // server copy.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerTitle)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerSubTitle)).getAdapter().getItemCount());
        assertEquals("訂閱將自動續訂，可隨時於 Google Play 取消。\n購買前請先登入會員。",
                text(activity.getWindow().getDecorView(), R.id.textNoticeContent));
        // The login strip stays hidden because setUp has already logged the member in.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutLogin).getVisibility());
    }

    @Test
    public void taskWallPaywallOffersItsProductAndLoginWhenLoggedOut() {
        // Empty cookies log the member out for this test only, overriding setUp.
        new PreferenceUtility(app).setCookies("");
        // The extras ask for one product of type 10 and a business type. The type decides which
        // offer phase sets the shown price.
        Intent intent = new Intent(app, BillingActivity.class)
                .putExtra("productId", "bwplus_archive_anniversary_6m").putExtra("productType", "10")
                .putExtra("resourceId", "").putExtra("resourceType", "")
                .putExtra("businessType", "ANNIVERSARY").putExtra("businessName", "ANNIVERSARY");
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();

        RecyclerView products = productsShown(activity, 1);
        assertEquals("半年訂閱", text(products.getChildAt(0), R.id.textSubscribePlanTitle));
        // type 10 shows the second phase of the half-price offer
        assertEquals("TWD$840", text(products.getChildAt(0), R.id.textSubscribePrice));
        // The business type from the intent reaches the product-list request as a query parameter.
        assertTrue(Standin.received("/product/v1/list").contains("businessType=ANNIVERSARY"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutLogin).getVisibility());

        // The login link is a span inside the text, so clickLink fires the span directly.
        clickLink(activity.findViewById(R.id.textIsMemberLogin));
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("https://club.reader.example/#/login?origin=payment", login.getStringExtra("Url"));
    }

    @Test
    public void buyIsRefusedUnpaidAndOpensThePlanOncePaid() {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        RecyclerView products = productsShown(activity, 3);
        // No purchase is recorded yet, so the store reports none and the app shows the
        // purchase-failure dialog.
        products.getChildAt(0).findViewById(R.id.textSubscribe).performClick();
        waitFor(() -> activity.getString(R.string.in_app_dialog_purchase_fail_message).equals(dialogMessage()));

        // Once this monthly purchase is recorded, the next tap on the first row succeeds, and the
        // completed page shows the monthly plan.
        Purchase paid = BillingClient.recordPurchaseForTest(app, "bwplus_archive_1m");
        products.getChildAt(0).findViewById(R.id.textSubscribe).performClick();
        waitFor(() -> activity.getString(R.string.in_app_dialog_purchase_success_message).equals(dialogMessage()));
        // A successful buy must both acknowledge the purchase with the store and post its token to
        // the order endpoint.
        assertTrue(paid.isAcknowledged());
        assertTrue(Standin.received("/order/v1/app/purchase").contains(paid.getPurchaseToken()));

        View page = completedPage(activity);
        // The expected period runs from today to one month later, formatted with the same
        // DateTimeUtil as the page. plusMonths clamps to the month's end, so a purchase on January
        // 31 renews on the last day of February.
        String today = DateTimeUtil.Companion.getDate(System.currentTimeMillis());
        String renew = DateTimeUtil.Companion.getDate(ZonedDateTime.now().plusMonths(1).toInstant().toEpochMilli());
        assertEquals("（月訂閱）", text(page, R.id.textPlanValue));
        assertEquals(today + " ～ " + renew, text(page, R.id.textPeriodValue));
        assertEquals(activity.getString(R.string.in_app_completed_auto_renew, renew), text(page, R.id.textAutoRenew));
        assertEquals(activity.getString(R.string.in_app_completed_btn_read), text(page, R.id.textFinish));
        // For a fresh purchase the finish button reads "read", and pressing it closes the activity
        // with RESULT_OK.
        page.findViewById(R.id.textFinish).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void restorePostsTheOwnedPurchaseOrSaysThereIsNone() throws Exception {
        // This first activity runs with no purchase recorded. The no-record dialog is asserted
        // without waiting, so it must already be showing when the link handler returns.
        BillingActivity none = Robolectric.buildActivity(BillingActivity.class).setup().get();
        productsShown(none, 3);
        clickLink(none.findViewById(R.id.textRestoreSubscription));
        assertEquals(none.getString(R.string.in_app_dialog_no_purchase_record_message), dialogMessage());

        Purchase owned = BillingClient.recordPurchaseForTest(app, "bwplus_archive_12m");
        // The earlier order sits on the server under a different member token, and the restore
        // still has to post its purchase token.
        serverPurchase("t14-earlier-" + token, "bwplus_archive_12m", owned.getPurchaseToken());
        // A new activity runs the restore while the yearly purchase is recorded in the store.
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        productsShown(activity, 3);
        clickLink(activity.findViewById(R.id.textRestoreSubscription));
        waitFor(() -> activity.getString(R.string.in_app_dialog_restore_purchase_success_message).equals(dialogMessage()));
        assertTrue(Standin.received("/order/v1/app/purchase/restore").contains(owned.getPurchaseToken()));
        // The completed page after the restore names the yearly plan of the restored purchase.
        assertEquals("（年訂閱）", text(completedPage(activity), R.id.textPlanValue));
    }
}
