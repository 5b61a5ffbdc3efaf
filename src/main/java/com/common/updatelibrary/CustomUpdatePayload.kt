/*
 * The payload's version thresholds and messages; the sender fills any missing config value with an
 * empty string.
 */
package com.common.updatelibrary

import com.google.gson.annotations.SerializedName

data class CustomUpdatePayload(
    @SerializedName("suggest_update_version")
    val suggestUpdateVersion: String,
    @SerializedName("force_update_version")
    val forceUpdateVersion: String,
    val messages: CustomUpdateMessages,
    @SerializedName("config_version")
    val configVersion: String
)
