/*
 * Holds the list of strings read from the JSON "white_list" key; the setter is private, so other
 * code cannot assign it.
 */
package com.eltezo.businessweek.reader.newarch.data.model.gson

import com.google.gson.annotations.SerializedName

class QRCodeUrlGson {
    @SerializedName("white_list")
    var whiteList: List<String>? = null
        private set

    override fun toString(): String {
        return "QRCodeUrlGson(whiteList=$whiteList)"
    }
}
