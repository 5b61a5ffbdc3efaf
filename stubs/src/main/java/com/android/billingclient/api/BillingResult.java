// Stand-in for Google Play Billing (com.android.billingclient:billing, 7.x API), left out because it only talks to Google Play.
package com.android.billingclient.api;

/**
 * A response code (BillingClient.BillingResponseCode) with a message for the log.
 */
public class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
