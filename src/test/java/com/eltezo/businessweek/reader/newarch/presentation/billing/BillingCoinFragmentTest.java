/*
 * Drives BillingCoinActivity against the server started by Standin and BillingClient's test hooks.
 * One test checks the coin rows, the balance, the best-plan card, the failure dialog when no
 * purchase is recorded, and the contact-us mail intent. The other opens a coin's detail page, buys
 * with a recorded purchase, finds the upload the server received, and expects the activity to
 * finish after the success dialog. setUp starts the server, clears recorded purchases and logs in
 * with cookies carrying this test's token.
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BillingCoinFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so every test logs in with its own token.
     */
    private final String token = "t14-" + UUID.randomUUID();

    @Before
    public void setUp() {
        Standin.start();
        // Keeps a purchase recorded by one test from reaching the next.
        BillingClient.clearPurchasesForTest();
        PreferenceUtility prefs = new PreferenceUtility(app);
        // The token stored here is the one serverPurchase credits in the first test.
        prefs.setCookies("token=" + token + "; user_id=u14");
        prefs.setLogin(true);
    }

    private static RecyclerView coinsShown(BillingCoinActivity activity) {
        RecyclerView coins = activity.findViewById(R.id.recyclerCoin);
        // Five rows means the product list has loaded; waitFor polls because the list fills
        // asynchronously.
        waitFor(() -> coins.getChildCount() == 5);
        return coins;
    }

    @Test
    public void coinPageShowsBalanceProductsAndBestPlan() throws Exception {
        // Records a bwplus_coin_1000 purchase for this token before the activity opens, so the
        // balance is loaded after it exists.
        serverPurchase(token, "bwplus_coin_1000", "t14-" + UUID.randomUUID());
        BillingCoinActivity activity = Robolectric.buildActivity(BillingCoinActivity.class).setup().get();

        RecyclerView coins = coinsShown(activity);
        View root = activity.getWindow().getDecorView();
        // The balance is compared as formatted text, with a thousands separator.
        waitFor(() -> "1,150".equals(text(root, R.id.textViewCoinsValue)));
        assertEquals("500 金幣", text(coins.getChildAt(3), R.id.textSubscribePlanTitle));
        assertEquals("TWD$150", text(coins.getChildAt(3), R.id.textSubscribePrice));
        View best = activity.findViewById(R.id.layoutBest);
        // The best-plan card is expected to show the same 500-coin product as row 3.
        assertEquals(View.VISIBLE, best.getVisibility());
        assertEquals("500 金幣", text(best, R.id.textSubscribePlanTitle));

        // Nothing has been recorded for row 0's product, so this purchase is expected to end in
        // the failure dialog.
        coins.getChildAt(0).findViewById(R.id.textSubscribe).performClick();
        waitFor(() -> activity.getString(R.string.in_app_dialog_purchase_fail_message).equals(dialogMessage()));

        clickLink(activity.findViewById(R.id.textContactUs));
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The address's @ appears percent-encoded in the data string.
        assertTrue(mail.getDataString().startsWith("mailto:support%40publisher.example?subject="));
    }

    @Test
    public void coinBoughtOnTheDetailPageIsConsumedAndUploaded() throws Exception {
        BillingCoinActivity activity = Robolectric.buildActivity(BillingCoinActivity.class).setup().get();
        coinsShown(activity).getChildAt(1).performClick();
        View detail = page(activity, "BillingCoinDetailPage");
        assertEquals(activity.getString(R.string.buy_coin_coins_introduce_description),
                text(activity.findViewById(R.id.includeLayout), R.id.textTitle));

        // Recorded before Buy is tapped so the purchase succeeds; its token is used below to find
        // the matching upload.
        Purchase paid = BillingClient.recordPurchaseForTest(app, "bwplus_coin_200");
        detail.findViewById(R.id.layoutBuy).performClick();
        waitFor(() -> activity.getString(R.string.buy_coin_dialog_purchase_success_message).equals(dialogMessage()));
        JSONArray posted = new JSONArray(Standin.received("/order/v1/app/purchase"));
        JSONObject body = null;
        // The log may hold requests to this path from earlier tests, so the body containing this
        // purchase's token is picked; if none matches, body stays null and the next line fails.
        for (int i = 0; i < posted.length(); i++) {
            String b = posted.getJSONObject(i).getString("body");
            if (b.contains(paid.getPurchaseToken())) body = new JSONObject(b);
        }
        // The upload is expected to carry price 60 in TWD for bwplus_coin_200.
        assertEquals(60.0, body.getDouble("price"), 0);
        assertEquals("TWD", body.getString("currencyUnit"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog should close the activity; waitFor polls until it is
        // finishing.
        waitFor(activity::isFinishing);
    }
}
