/*
 * Gson serializes this as the top-level message sent to the WebView's JavaScript handler.
 */
package com.common.updatelibrary

import com.google.gson.annotations.SerializedName

/**
 * The event field keeps its default name unless a caller passes another.
 */
data class CustomUpdateJson(
    val event: String = "APP_VERSION_INFO_RESPONSE",
    val payload: CustomUpdatePayload,
    val result: String,
    @SerializedName("update_url")
    val updateUrl: String,
    @SerializedName("local_version")
    val localVersion: String,
)
