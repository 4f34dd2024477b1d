/*
 * Gson model for a delete-account check: a submitted flag plus success information.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class DeleteAccountCheck(
    @SerializedName("is_submit")
    val isSubmit: Boolean,
    @SerializedName("success_info")
    val successInfo: SuccessInfo
)
