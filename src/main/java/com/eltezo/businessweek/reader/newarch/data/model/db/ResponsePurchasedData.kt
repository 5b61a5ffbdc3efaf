/*
 * Holds an optional title plus start and expiry times, all null by default.
 */
package com.eltezo.businessweek.reader.newarch.data.model.db

data class ResponsePurchasedData(
    var title: String? = null,
    var startTime: Long? = null,
    var expiryTime: Long? = null
)
