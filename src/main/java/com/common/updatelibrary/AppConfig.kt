/*
 * Update configuration parsed by Gson from JSON: suggested and forced update versions as strings,
 * separate iOS and Android update URLs, message texts, and the version of the configuration
 * itself.
 */
package com.common.updatelibrary

import com.google.gson.annotations.SerializedName

data class AppConfig(
    // 建議更新的版本號
    @SerializedName("suggest_update_version")
    val suggestUpdateVersion: String,

    // 強制更新的版本號
    @SerializedName("force_update_version")
    val forceUpdateVersion: String,

    // iOS 更新網址
    @SerializedName("update_url_ios")
    val updateUrlIos: String,

    // Android 更新網址
    @SerializedName("update_url_android")
    val updateUrlAndroid: String,

    // 文案設定
    @SerializedName("messages")
    val messages: CustomUpdateMessages,

    // 設定檔版本號
    @SerializedName("config_version")
    val configVersion: String
)
