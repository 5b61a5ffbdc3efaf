/*
 * Request body for a TTS listen event, carrying action type, progress and session; no field has a
 * default.
 */
package com.eltezo.businessweek.reader.service

data class ArticleTTSListenRequest(
    val contenttype: String,
    val device: String,
    val sourceid: String,
    val voicetype: String,

    val deviceID: String,
    val ssoID: String,
    val actionType: String,
    val progress: String,
    val sessionID: String,
)
