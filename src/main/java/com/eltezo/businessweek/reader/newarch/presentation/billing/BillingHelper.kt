/*
 * Picks a subscription offer out of Play Billing ProductDetails by offer id, and holds the product
 * and offer id strings that callers pass in.
 */
package com.eltezo.businessweek.reader.newarch.presentation.billing

import android.util.Log
import com.android.billingclient.api.ProductDetails

object BillingHelper {

    val PRODUCT_ID_BWPLUS_ARCHIVE_1M_24_DOUBLE_11 = "bwplus_archive_1m_24_double_11"

    val DISCOUNT_OFFER_ID_2024_DOUBLE_11 = "24double11"
    val DISCOUNT_OFFER_ID_2024_DOUBLE_12 = "24double12"

    /**
     * Returns the last offer whose offerId equals discountOfferId. An empty id, a product with no
     * subscription offers or no match gives null. The loop logs every offer under the tag test and
     * does not stop at the first match.
     */
    fun getDiscountPlan(details: ProductDetails, discountOfferId:String): ProductDetails.SubscriptionOfferDetails? {
        if (discountOfferId.isEmpty()) return null
        var targetOfferDetails:ProductDetails.SubscriptionOfferDetails? = null
        details.subscriptionOfferDetails?.forEach {
            Log.d("test", "item basePlanId: ${it?.basePlanId}")
            Log.d("test", "item offerId: ${it?.offerId}")
            Log.d("test", "item pricingPhases: ${it?.pricingPhases}")
            Log.d("test", "item installmentPlanDetails: ${it?.installmentPlanDetails}")
            Log.d("test","item ----------------------------------------------------------")
            if (!it.offerId.isNullOrEmpty() && it.offerId.equals(discountOfferId)) {
                targetOfferDetails = it
            }
        }
        return targetOfferDetails
    }
}
