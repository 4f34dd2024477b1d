package com.ralrelio.xiaodupi.model.setting

import unnamed.b31

/**
 * isSubmit and successInfo are both declared non-null.
 */
data class DeleteAccountCheck(
    @b31("is_submit")
    val isSubmit: Boolean,
    @b31("success_info")
    val successInfo: SuccessInfo
)
