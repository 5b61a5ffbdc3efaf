/*
 * Describes one purchase record in a PurchaseResponse: order, timing, acknowledgement, renewal,
 * cancellation, country, payload, kind, price and type.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class PurchaseResponseItem : Serializable {
    var orderId: String? = null
    /**
     * Start and expiry times are Strings, so callers must parse them before comparing them or
     * doing arithmetic.
     */
    var startTimeMillis: String? = null
    var expiryTimeMillis: String? = null
    var acknowledgementState: Int? = null
    var autoRenewing: Boolean? = null
    var cancelReason: Int? = null
    var countryCode: String? = null
    var developerPayload: String? = null
    var kind: String? = null
    /**
     * priceAmountMicros is also a String, so converting it to a number is left to callers.
     */
    var priceAmountMicros: String? = null
    var priceCurrencyCode: String? = null
    var purchaseType: Int? = null

    override fun toString(): String {
        return "PurchaseResponseItem(orderId=$orderId, startTimeMillis=$startTimeMillis, expiryTimeMillis=$expiryTimeMillis" +
                ", acknowledgementState=$acknowledgementState, autoRenewing=$autoRenewing, cancelReason=$cancelReason, " +
                "countryCode=$countryCode, developerPayload=$developerPayload, kind=$kind, priceAmountMicros=$priceAmountMicros, " +
                "priceCurrencyCode=$priceCurrencyCode, purchaseType=$purchaseType)"
    }
}
