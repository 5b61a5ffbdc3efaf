/*
 * A short-link reply whose fields are all nullable and need checks.
 */
package com.eltezo.businessweek.reader.connect.response

import java.io.Serializable

data class GenShortUrlResponse(
    val errcode: String?,
    val errmsg: String?,
    val short_url: String?
) : Serializable
