/*
 * Gson model for a delete-account response, wrapping its success information.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class DeleteAccount(
    @SerializedName("success_info")
    val successInfo: SuccessInfo
)
