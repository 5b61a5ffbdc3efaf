/*
 * Purchase reply with an error code and message plus a list of PurchaseResponseItem under the JSON
 * key jDate.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PurchaseResponse : Serializable {
    var errorCode: String? = null

    @SerializedName("errorMsg")
    var errorMsg: String? = null

    @SerializedName("jDate")
    var jDate: MutableList<PurchaseResponseItem> = ArrayList()

    override fun toString(): String {
        return "PurchaseResponse(errorCode=$errorCode, errorMsg=$errorMsg, jDate=$jDate)"
    }

}
