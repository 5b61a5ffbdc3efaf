/*
 * Holds the subscription offer reply: a return code and message, plus, under jData, title and
 * subtitle lines, the products and an attention text. Any list may be null or empty, and a caller
 * has to handle both cases. toString prints Data only by its default identity string.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import java.io.Serializable

class PurchaseSubscribeResponse : Serializable {
    var returnCode: String? = null
    var returnMessage: String? = null
    var jData: Data? = null

    inner class Data {
        var title: List<String>? = null
        var subtitle: List<String>? = null
        var products: List<Product>? = null
        /**
         * May carry the two characters \n, which the caller turns into line breaks.
         */
        var attention: String? = null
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
        var bannerUrl: String? = null
    }

    override fun toString(): String {
        return "PurchaseSubscribeResponse(returnCode=$returnCode, returnMessage=$returnMessage, jData=$jData)"
    }
}
