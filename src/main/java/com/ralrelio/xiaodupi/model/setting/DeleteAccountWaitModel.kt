package com.ralrelio.xiaodupi.model.setting

import unnamed.b31

/**
 * message and accountList may be null, but protocolInfo may not.
 */
data class DeleteAccountWaitModel(
    @b31("message")
    val message: String?,
    @b31("account_list")
    val accountList: List<AccountItem>?,
    @b31("protocol_info")
    val protocolInfo: ProtocolInfo
)
