/*
 * Gson model for one account row, with optional left and right text.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class AccountItem(
    @SerializedName("text_left")
    val textLeft: String?,
    @SerializedName("text_right")
    val textRight: String?
)
