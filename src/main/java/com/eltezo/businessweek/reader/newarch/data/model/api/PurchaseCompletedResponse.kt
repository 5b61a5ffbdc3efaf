/*
 * Holds the reply to a finished purchase: a return code and message, plus, under jData, the
 * product title and the start and expiry times. Every property may be null. toString prints Data
 * only by its default identity string.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class PurchaseCompletedResponse : Serializable {
    var returnCode: String? = null
    var returnMessage: String? = null
    var jData: Data? = null

    /**
     * Times are epoch milliseconds.
     */
    inner class Data {
        var productTitle: String? = null
        var startTime: Long? = null
        var expiredTime: Long? = null
    }

    override fun toString(): String {
        return "PurchaseCompletedResponse(returnCode=$returnCode, returnMessage=$returnMessage, jData=$jData)"
    }
}
