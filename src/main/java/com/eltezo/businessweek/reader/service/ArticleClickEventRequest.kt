/*
 * Request body for an article click event; device defaults to "2" and status to true.
 */
package com.eltezo.businessweek.reader.service

data class ArticleClickEventRequest(
    val contenttype: String,
    val device: String = "2",
    val eventname: String,
    val sourceid: String,
    val status: Boolean = true,

    val deviceID: String,
    val ssoID: String,
    val speedvalue: String,
)
