package com.ralrelio.xiaodupi.model.setting

import unnamed.b31

/**
 * All three strings are declared non-null, unlike AccountItem's texts.
 */
data class ProtocolInfo(
    @b31("title")
    val title: String,
    @b31("content")
    val content: String,
    @b31("confirm_message")
    val confirmMessage: String
)
