/*
 * Applies a submitted red envelope to the publish screen. It stores the envelope in the activity's
 * view model, hides the keyboard for the envelope dialog's window, and shows the red packet button
 * with the gold amount.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope.PhotoPublishEnvelopeDialog
import com.ralrelio.xiaodupi.model.photo.PhotoRedEnvelope

class RedEnvelopeSelectionListener(
    private val dialog: PhotoPublishEnvelopeDialog,
    private val activity: ArticlePublishVMActivity,
) : PhotoPublishEnvelopeDialog.OnEnvelopeSubmitListener {
    override fun onEnvelopeSubmit(envelope: PhotoRedEnvelope) {
        activity.viewModel.setRedEnvelope(envelope)
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dialog.window?.peekDecorView()?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
        activity.mBinding.btnRedPacket.visibility = View.VISIBLE
        // The amount is read back from the view model, not from the submitted envelope.
        activity.mBinding.tvRedNum.text = "${activity.viewModel.redEnvelope?.gold}"
    }
}
