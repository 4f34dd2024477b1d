/*
 * A reusable function object that dismisses whatever dialog it is given.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.app.Dialog

object DialogDismisser : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
