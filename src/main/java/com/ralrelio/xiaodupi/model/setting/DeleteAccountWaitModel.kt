/*
 * Gson model with an optional message, an optional list of account rows and required protocol
 * info.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class DeleteAccountWaitModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("account_list")
    val accountList: List<AccountItem>?,
    @SerializedName("protocol_info")
    val protocolInfo: ProtocolInfo
)
