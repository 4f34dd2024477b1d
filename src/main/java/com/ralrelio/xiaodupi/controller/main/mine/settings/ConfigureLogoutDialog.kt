/*
 * Wires the logout confirm button of a dialog config so that tapping it runs LogoutConfirmAction.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import unnamed.EmoticonData

internal object ConfigureLogoutDialog : (EmoticonData) -> Unit {
    override fun invoke(config: EmoticonData) {
        config.setOnClick(LogoutConfirmAction)
    }
}
