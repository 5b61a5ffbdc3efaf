package com.eltezo.businessweek.reader.newarch.data.model.gson

/**
 * The page's discount purchase request; the fields become the paywall's extras.
 */
class InAppGson {
    var productId: String? = null
    var productType: String? = null
    var resourceId: String? = null
    var resourceType: String? = null
}
