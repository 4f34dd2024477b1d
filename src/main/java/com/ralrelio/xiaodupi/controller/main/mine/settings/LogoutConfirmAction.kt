/*
 * Handles a confirmed logout by posting a LogoutEvent on the default EventBus and then dismissing
 * the dialog it was given.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.app.Dialog

import com.ralrelio.component.base.model.event.LogoutEvent

import de.greenrobot.event.EventBus

internal object LogoutConfirmAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        EventBus.getDefault().post(LogoutEvent())
        dialog.dismiss()
    }
}
