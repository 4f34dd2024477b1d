package com.ralrelio.xiaodupi.controller.main.mine.settings

import unnamed.MessageUtils

/**
 * No-op dismiss handler for confirm dialogs that require a callback.
 */
internal object EmptyDismissCallback : MessageUtils.DismissCallback {
    override fun onDismiss() { }
}
