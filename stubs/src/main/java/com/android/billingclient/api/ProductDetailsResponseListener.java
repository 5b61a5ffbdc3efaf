// Stand-in for Google Play Billing (com.android.billingclient:billing, 7.x API), left out because it only talks to Google Play.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
