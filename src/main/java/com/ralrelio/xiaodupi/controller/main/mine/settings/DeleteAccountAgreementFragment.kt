/*
 * Loads nothing itself; it shows the agreement text that DeleteAccountConfirmFragment stored in
 * the activity-scoped DeleteAccountViewModel and lets the user tick or untick the agreement. Next
 * is allowed only while it is ticked, and it opens a final confirmation dialog whose message also
 * comes from the view model. Only a confirmed dialog sends the delete request, with the stored
 * phone, email and request token. On success it opens the finish route and then posts
 * DeleteAccountEvent.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.event.DeleteAccountEvent
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.setting.DeleteAccount
import unnamed.ApiServiceProvider
import de.greenrobot.event.EventBus
import unnamed.BaseFragment
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DeleteAccountAgreementBinding
import unnamed.DeleteAccountFinalConfirmDialog
import unnamed.DeleteAccountViewModel
import unnamed.HtmlTextHelper
import unnamed.RxRequestKt
import unnamed.ToastHelper
import unnamed.UserInfoManager

class DeleteAccountAgreementFragment: BaseFragment() {
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be touched from a single
     * thread.
     */
    override val mBinding: DeleteAccountAgreementBinding by lazy(LazyThreadSafetyMode.NONE) {
        DeleteAccountAgreementBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the hosting activity, so this is the same instance DeleteAccountConfirmFragment
     * fills in bindWaitModel; the getters here read those values.
     */
    private val viewModel by activityViewModels<DeleteAccountViewModel>()

    private fun setupViews() {
        mBinding.tvContent.text = HtmlTextHelper.setHtmlText(context!!, mBinding.tvContent, viewModel.getAgreementText())
        // Starts ticked, so Next works unless the user unticks it.
        mBinding.btnProtocol.isSelected = true
        mBinding.btnProtocol.setOnClickListener {
            // When ClickInvoker.onClick returns true the click is dropped; every listener in both
            // fragments follows this pattern.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            mBinding.btnProtocol.isSelected = !mBinding.btnProtocol.isSelected
        }
        mBinding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            findNavController().navigateUp()
        }
        mBinding.btnNext.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Unticked agreement stops the flow with a toast, and no dialog is shown.
            if (mBinding.btnProtocol.isSelected.not()) {
                ToastHelper.show(getString(R.string.t))
                return@setOnClickListener
            }
            val dialog = DeleteAccountFinalConfirmDialog(viewModel.getDialogContent())
            // Only a confirm result sends the request; a cancel result does nothing.
            dialog.setOnResultListener { _, isConfirm ->
                if (isConfirm) {
                    RxRequestKt.request(
                        ApiServiceProvider.getService(ChsApi::class.java).deleteAccount(
                            UserInfoManager.instance.getPhone(),
                            UserInfoManager.instance.getEmail(),
                            viewModel.getRequestToken()
                        ),
                        context,
                        object : BaseResponseObserver<DeleteAccount>() {
                            // The finish screen gets the server's success text as the "text"
                            // extra, and the event is posted only after that navigation call.
                            override fun onSuccess(data: DeleteAccount) {
                                ARouter.getInstance()
                                    .build("/chs/DeleteAccountFinish")
                                    .withString("text", data.successInfo.content)
                                    .navigation(context)
                                EventBus.getDefault().post(DeleteAccountEvent())
                            }
                        }
                    )
                }
            }
            // Requires the fragment's context to be a FragmentActivity; otherwise the cast throws.
            dialog.show((context as FragmentActivity).supportFragmentManager, "DeleteAccountFinalConfirmDialog")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

}
