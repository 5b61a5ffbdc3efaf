// Stand-in for Google Play Billing (com.android.billingclient:billing, 7.x API), left out because it only talks to Google Play.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
