/*
 * Describes one completed purchase: platform, product, price with currency, device, the bought
 * resource and its purchase token, with every field nullable.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class PurchaseCompletedItem : Serializable {
    var platform: Int? = null
    var productId: String? = null
    /**
     * Price is a nullable Double, and currencyUnit names its currency separately.
     */
    var price: Double? = null
    var currencyUnit: String? = null
    var userDeviceId: String? = null
    var resourceId: String? = null
    var resourceType: String? = null
    var purchaseToken: String? = null

    override fun toString(): String {
        return "PurchaseCompletedItem(platform=$platform, productId=$productId, price=$price, currencyUnit=$currencyUnit, userDeviceId=$userDeviceId, resourceId=$resourceId, resourceType=$resourceType, purchaseToken=$purchaseToken)"
    }
}
