/*
 * Holds one purchase entry sent inside PurchaseRequest: order, package, product, time, state,
 * token, renewal, resource and acknowledgement, all nullable.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class PurchaseRequestItem : Serializable {
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseTime: Long? = null
    var purchaseState: Int? = null
    var purchaseToken: String? = null
    var autoRenewing: Boolean? = null
    var resourceId: String? = null
    var resourceType: String? = null
    var acknowledged: Boolean? = null

    override fun toString(): String {
        // The string is built from three concatenated literals but reads as one line listing every
        // field.
        return "PurchaseRequestItem(orderId=$orderId, packageName=$packageName, productId=$productId, " +
                "purchaseTime=$purchaseTime, purchaseState=$purchaseState, purchaseToken=$purchaseToken, " +
                "autoRenewing=$autoRenewing, resourceId=$resourceId, resourceType=$resourceType, acknowledged=$acknowledged)"
    }
}
