package com.ralrelio.xiaodupi.model.interceptor

import unnamed.b31

/**
 * One click event; ClickEventModel keys it by id in eventMap.
 */
data class ClickEvent(
    @b31("id")
    val id: String,
    @b31("toast")
    val toast: String? = null,
    @b31("redirect")
    val redirect: String? = null)
