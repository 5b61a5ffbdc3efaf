/*
 * Serializable data class holding one notification record; every field is nullable and defaults to
 * null.
 */
package com.eltezo.businessweek.reader.data.network

import java.io.Serializable

data class UserNotification(
        var id: Int? = null,
        var deviceId: String? = null,
        var tabPage: Int? = null,
        var url: String? = null,
        var createTime: String? = null,
        var updateTime: String? = null
) : Serializable
