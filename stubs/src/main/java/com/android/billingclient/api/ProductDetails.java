// Stand-in for Google Play Billing (com.android.billingclient:billing, 7.x API), left out because it only talks to Google Play.
package com.android.billingclient.api;

import java.util.List;

/**
 * A product of the catalog (stubs/billing-catalog.json, read with Gson into these fields): a
 * subscription has offers, a one-time product has one price.
 */
public class ProductDetails {

    private String productId;
    private String productType;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public String getProductId() {
        return productId;
    }

    /** BillingClient.ProductType.SUBS or INAPP. */
    public String getProductType() {
        return productType;
    }

    /** Null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static class SubscriptionOfferDetails {
        private String basePlanId;
        private String offerId;
        private String offerToken;
        private PricingPhases pricingPhases;
        private InstallmentPlanDetails installmentPlanDetails;

        public String getBasePlanId() {
            return basePlanId;
        }

        /** Null for the base plan itself. */
        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        /** Null: the catalog has no instalment plans. */
        public InstallmentPlanDetails getInstallmentPlanDetails() {
            return installmentPlanDetails;
        }
    }

    /** The prices of an offer in the order they apply. */
    public static class PricingPhases {
        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static class PricingPhase {
        private String formattedPrice;
        private String priceCurrencyCode;

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static class OneTimePurchaseOfferDetails {
        private String formattedPrice;
        private String priceCurrencyCode;

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static class InstallmentPlanDetails {
    }
}
