/*
 * Holds one album and its episode list. Album and Audio implement Serializable, as the wrapper
 * does, and any field the payload leaves out stays null, so readers must null-check every value.
 */
package com.eltezo.businessweek.reader.data.network

import java.io.Serializable

/**
 * One podcast album with its episodes. All fields are nullable and default to null.
 */
class PodcastAlbumResponse : Serializable {

    var result: Album? = null

    class Album : Serializable {
        var imgurl: String? = null
        var categoryname: String? = null
        var subtitle: String? = null
        var categoryid: String? = null
        /**
         * Null when no episode list was set.
         */
        var audioList: List<Audio>? = null
    }

    class Audio : Serializable {
        var id: Int? = null
        var audiocategoryid: String? = null
        var title: String? = null
        var imgurl: String? = null
        var audiourl: String? = null
        var duration: Int? = null
        var price: String? = null
        var state: String? = null
        var index: Int? = null
        var audioId: Int? = null
        var isWhiteDiamonPay: Int? = null
        var isGoldDiamonPay: Int? = null
        var whiteDiamond: Int? = null
        var goldDiamond: Int? = null
    }
}
