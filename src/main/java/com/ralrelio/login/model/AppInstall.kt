package com.ralrelio.login.model

import com.google.gson.annotations.SerializedName

/**
 * @description app 安装信息
 */
data class AppInstall(
    @SerializedName("privacy_message") val privacyMessage: String?,
    @SerializedName("privacy_title") val privacyTitle: String?
)
