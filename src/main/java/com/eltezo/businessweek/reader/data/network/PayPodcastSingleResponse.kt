package com.eltezo.businessweek.reader.data.network

import java.io.Serializable

/**
 * Result of redeeming one podcast episode: 200 done, 999 not signed in, 5001 or 1030 not enough
 * diamonds.
 */
class PayPodcastSingleResponse : Serializable {
    var code: Int? = null
}
