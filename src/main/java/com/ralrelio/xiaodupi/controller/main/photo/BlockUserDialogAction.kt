/*
 * Serves as a dialog confirm action: invoking it with the dialog sends the blacklist request for
 * the stored user's uid, hands the response to BlockUserObserver, then dismisses the dialog.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import android.app.Dialog

import com.ralrelio.component.base.model.base.UserInfo

import unnamed.ChsApi
import unnamed.ApiServiceProvider
import unnamed.request
import unnamed.ioToMain
import unnamed.showLoading

class BlockUserDialogAction(private val activity: PhotoDetailActivity,private val user: UserInfo) : (Dialog) -> Unit{

    override fun invoke(dialog: Dialog) {
        onConfirm(dialog)
    }
    private fun onConfirm(dialog:Dialog){
        ApiServiceProvider.getService(ChsApi::class.java).addBlacklist(user.uid).
        ioToMain().showLoading(activity, true).subscribe(BlockUserObserver(activity, user))
        // Dismissal follows subscribe directly, so the dialog closes while the request may still
        // be running.
        dialog.dismiss()
    }

}
