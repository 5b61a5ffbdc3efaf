/*
 * Request pairing adid and bwId with a list of PurchaseRequestItem, where Gson uses the JSON keys
 * bw_id and purchases_list for the last two.
 */
package com.eltezo.businessweek.reader.newarch.data.model.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PurchaseRequest : Serializable {
    var adid: String? = null

    @SerializedName("bw_id")
    var bwId: String? = null

    @SerializedName("purchases_list")
    var purchasesList: MutableList<PurchaseRequestItem> = ArrayList()
    override fun toString(): String {
        return "PurchaseParamsGson(adid=$adid, bwId=$bwId, purchasesList=$purchasesList)"
    }


}
