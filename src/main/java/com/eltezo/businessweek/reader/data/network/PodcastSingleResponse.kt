/*
 * Models a single-podcast reply: a status code, a message and a Jdate result with an audio item's
 * details, pricing, diamond payment flags and credits. Every field is a nullable var that defaults
 * to null, so any key absent from the data stays null. Both classes implement Serializable.
 */
package com.eltezo.businessweek.reader.data.network

import java.io.Serializable

class PodcastSingleResponse : Serializable {

    var result: Jdate? = null
    var code: Int? = null
    var message: String? = null

    /**
     * The labels jDate, errorCode and errorMsg differ from the property names result, code and
     * message.
     */
    override fun toString(): String {
        return "PodcastSingleResponse(jDate=$result, errorCode=$code, errorMsg=$message)"
    }

    /**
     * As an inner class, each Jdate keeps a reference to its enclosing PodcastSingleResponse,
     * which is serialized together with it.
     */
    inner class Jdate : Serializable {
        var categoryCount: Int? = null

        var extendvalue: String? = null

        var index: Int? = null

        var websiteid: String? = null

        var audiocategoryid: String? = null

        var categoryid: String? = null

        var audioId: Int? = null

        var title: String? = null

        var subtitle: String? = null

        var issale: String? = null

        var price: String? = null

        var duration: Int? = null

        var isenable: String? = null

        var createtime: String? = null

        var speakor: String? = null

        var description: String? = null

        var planning: String? = null

        var imgurl: String? = null

        var photographer: String? = null

        var endtime: String? = null

        var audiourl: String? = null

        var voicedoer: String? = null

        var soundeditor: String? = null

        var id: Int? = null

        var author: String? = null

        var whiteDiamond: Int? = null

        var incidentalmusicdoer: String? = null

        var goldDiamond: Int? = null

        var content: String? = null

        var starttime: String? = null

        var producer: String? = null

        var state: String? = null

        /**
         * These four pay flags are Int? rather than Boolean, so callers compare numbers and must
         * handle null.
         */
        var isWhiteDiamonPay: Int? = null

        var isGoldDiamonPay: Int? = null

        var isCanPayWhiteDiamon: Int? = null

        var isCanPayGoldDiamon: Int? = null

        var coproducer: String? = null

        var reviewer: String? = null

        var authoreditor: String? = null

        var point: String? = null

        var extendtitle: String? = null

        var isLogin: Int? = null
    }
}
