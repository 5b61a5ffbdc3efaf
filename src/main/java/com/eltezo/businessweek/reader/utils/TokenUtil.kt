/*
 * Holds the token, device id and task-wall flag for the whole process in one object.
 */
package com.eltezo.businessweek.reader.utils

object TokenUtil {
    /**
     * Each of the three properties below reads and writes through this instance, so replacing it
     * switches all three at once.
     */
    var tokenData = TokenUtilData()

    var token: String
        get() = tokenData.token
        set(value) {tokenData.token = value}
    var deviceId: String
        get() = tokenData.deviceId
        set(value) {tokenData.deviceId = value}
    var isFromTaskWall: Boolean
        get() = tokenData.isFromTaskWall
        set(value) {tokenData.isFromTaskWall = value}

    data class TokenUtilData(
        var token: String = "",
        var deviceId: String = "",
        var isFromTaskWall: Boolean = false
    )
}
