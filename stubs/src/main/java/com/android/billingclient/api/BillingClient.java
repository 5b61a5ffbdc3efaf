// Stand-in for Google Play Billing (com.android.billingclient:billing, 7.x API), left out because it only talks to Google Play.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A billing client without Google Play: it answers unpaid. Products come from the catalog
 * billing-catalog.json (on the class path, else stubs/billing-catalog.json under the working
 * directory). Nobody can pay here, so a purchase flow ends with USER_CANCELED; the only
 * purchases are those a test records with recordPurchaseForTest, which a flow for that product
 * then delivers and which queries, acknowledging and consuming then see. Listeners are called
 * on the main thread, after the call returns.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The account's purchases: recorded by tests only, removed when consumed. */
    private static final List<Purchase> sPurchases = new ArrayList<>();
    private static List<ProductDetails> sCatalog;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook: the account now owns the catalog product productId (purchased, not yet
     * acknowledged), as if the user had paid for it.
     */
    public static Purchase recordPurchaseForTest(Context context, String productId) {
        ProductDetails product = findProduct(productId);
        if (product == null) {
            throw new IllegalArgumentException("not in the billing catalog: " + productId);
        }
        boolean subscription = ProductType.SUBS.equals(product.getProductType());
        Purchase purchase = new Purchase("GPA.test-" + UUID.randomUUID(), context.getPackageName(), productId,
                product.getProductType(), System.currentTimeMillis(), UUID.randomUUID().toString(), subscription);
        synchronized (sPurchases) {
            sPurchases.add(purchase);
        }
        return purchase;
    }

    /** Test hook: forgets every recorded purchase. */
    public static void clearPurchasesForTest() {
        synchronized (sPurchases) {
            sPurchases.clear();
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    /** Nothing is held open. */
    public void endConnection() {
    }

    /** The catalog products asked for, in the order asked, whose type matches. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product asked : params.productList) {
            ProductDetails product = findProduct(asked.productId);
            if (product != null && product.getProductType().equals(asked.productType)) {
                found.add(product);
            }
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (sPurchases) {
            for (Purchase purchase : sPurchases) {
                if (purchase.productType.equals(params.productType)) {
                    owned.add(purchase);
                }
            }
        }
        post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * Returns OK (the flow started); the listener then gets the outcome: the recorded purchase of
     * the product if one awaits acknowledging, ITEM_ALREADY_OWNED if it was acknowledged, else
     * USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase paid = null;
        synchronized (sPurchases) {
            for (Purchase purchase : sPurchases) {
                if (purchase.getSkus().contains(productId)) {
                    paid = purchase;
                }
            }
        }
        if (paid == null) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "no payment can be made here"), null));
        } else if (paid.isAcknowledged()) {
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED, "already owned"), null));
        } else {
            List<Purchase> purchases = Collections.singletonList(paid);
            post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = findPurchase(params.purchaseToken, false);
        if (purchase != null) {
            purchase.acknowledge();
        }
        post(() -> responseListener.onAcknowledgePurchaseResponse(ownedResult(purchase)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = findPurchase(params.purchaseToken, true);
        post(() -> responseListener.onConsumeResponse(ownedResult(purchase), params.purchaseToken));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    private static BillingResult ownedResult(Purchase purchase) {
        return purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static Purchase findPurchase(String purchaseToken, boolean remove) {
        synchronized (sPurchases) {
            for (Purchase purchase : sPurchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    if (remove) {
                        sPurchases.remove(purchase);
                    }
                    return purchase;
                }
            }
        }
        return null;
    }

    private static synchronized ProductDetails findProduct(String productId) {
        if (sCatalog == null) {
            sCatalog = readCatalog();
        }
        for (ProductDetails product : sCatalog) {
            if (product.getProductId().equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private static List<ProductDetails> readCatalog() {
        try (InputStream in = openCatalog()) {
            ProductDetails[] products = new Gson().fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8), ProductDetails[].class);
            return Arrays.asList(products);
        } catch (IOException e) {
            throw new IllegalStateException("billing catalog unreadable", e);
        }
    }

    private static InputStream openCatalog() throws IOException {
        InputStream in = BillingClient.class.getResourceAsStream("/billing-catalog.json");
        return in != null ? in : new FileInputStream("stubs/billing-catalog.json");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases never occur here. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
