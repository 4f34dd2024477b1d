/*
 * Gson model for a protocol's title, body content and confirmation message text.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class ProtocolInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("confirm_message")
    val confirmMessage: String
)
