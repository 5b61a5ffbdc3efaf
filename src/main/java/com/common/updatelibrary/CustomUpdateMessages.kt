/*
 * Message texts nested in the payload; Gson writes each under its snake_case key from
 * @SerializedName.
 */
package com.common.updatelibrary

import com.google.gson.annotations.SerializedName

data class CustomUpdateMessages(
    @SerializedName("suggest_update")
    val suggestUpdate: String,
    @SerializedName("force_update_quotaremaining")
    val forceUpdateQuotaRemaining: String,
    @SerializedName("force_update")
    val forceUpdate: String,
)
