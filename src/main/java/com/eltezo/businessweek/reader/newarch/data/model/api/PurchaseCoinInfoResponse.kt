/*
 * Holds the coin purchase page reply: a return code and message, plus, under jData, the page texts
 * and the offered products. Every property is nullable and starts null. toString shows jData only
 * by its default identity string, since Data has no toString of its own.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class PurchaseCoinInfoResponse : Serializable {
    var returnCode: String? = null
    var returnMessage: String? = null
    var jData: Data? = null

    inner class Data {
        var title: String? = null
        var subTitle: String? = null
        var attention: String? = null
        var productList: List<Product>? = null
    }

    inner class Product {
        var productId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var buttonText: String? = null
        /**
         * A Boolean that may be null, so null stays distinct from false.
         */
        var recommend: Boolean? = null
        var imageUrl: String? = null
        var instruction: String? = null
        var attention: String? = null
    }

    override fun toString(): String {
        return "PurchaseCoinInfoResponse(returnCode=$returnCode, returnMessage=$returnMessage, jData=$jData)"
    }
}
