package com.ralrelio.xiaodupi.model.interceptor

import unnamed.b31

/**
 * clickEvent is nullable, so check it before calling listToMap.
 */
data class ForbiddenPathModel (
    @b31("click_event")
    val clickEvent: ClickEventModel?)
