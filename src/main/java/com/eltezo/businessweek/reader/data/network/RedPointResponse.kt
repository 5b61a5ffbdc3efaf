package com.eltezo.businessweek.reader.data.network

import java.io.Serializable

/**
 * Badge info for one device: the notifications still unread, each naming its tab page and url.
 */
class RedPointResponse : Serializable {
    var result: Array<UserNotification>? = null
}
