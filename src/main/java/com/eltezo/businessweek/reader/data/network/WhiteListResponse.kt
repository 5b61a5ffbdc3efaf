/*
 * Holds the string list Gson reads from the JSON key white_list, and stays null when that key is
 * absent.
 */
package com.eltezo.businessweek.reader.data.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WhiteListResponse : Serializable {

    @JvmField
    @SerializedName("white_list")
    var whiteList: List<String>? = null
}
