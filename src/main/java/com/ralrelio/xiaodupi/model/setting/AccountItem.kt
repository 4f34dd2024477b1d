package com.ralrelio.xiaodupi.model.setting

import unnamed.b31

/**
 * Both texts are nullable, so either side may be missing.
 */
data class AccountItem(
    @b31("text_left")
    val textLeft: String?,
    @b31("text_right")
    val textRight: String?
)
