package com.eltezo.businessweek.reader.newarch.presentation.billing;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eltezo.businessweek.reader.Standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

/** Waits and look-ups shared by the billing tests. */
final class BillingTestSupport {

    private BillingTestSupport() {
    }

    /** Runs the main looper until the condition holds (background work runs on real threads). */
    static void waitFor(BooleanSupplier done) {
        Standin.waitUntil(10_000, done);
    }

    /** The view of the fragment with the tag, once it is shown. */
    static View page(FragmentActivity activity, String tag) {
        waitFor(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog shown, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the link of a text view, as a tap on its text would. */
    static void clickLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    /** The member server records a purchase by the member (as one made earlier, on another device). */
    static void serverPurchase(String token, String productId, String purchaseToken) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("https://club.reader.example/api/order/v1/app/purchase").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"platform\":2,\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken + "\"}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IOException("purchase not recorded: " + c.getResponseCode());
    }
}
