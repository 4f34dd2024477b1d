/*
 * A dialog action callback that does nothing when it is invoked.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import unnamed.ShareDialogs

internal object EmptyDismissCallback : ShareDialogs.ActionCallback {
    override fun onAction() { }
}
