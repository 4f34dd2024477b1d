package com.ralrelio.xiaodupi.model.setting

import unnamed.b31

/**
 * Carries only successInfo, which is declared non-null.
 */
data class DeleteAccount(
    @b31("success_info")
    val successInfo: SuccessInfo
)
