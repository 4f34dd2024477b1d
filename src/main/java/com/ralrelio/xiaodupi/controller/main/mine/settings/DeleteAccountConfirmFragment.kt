/*
 * Fetches the account's deletion wait info and shows it in a RecyclerView with a header holding
 * the nickname and a footer holding a hint plus back and confirm buttons. The call path is
 * onViewCreated, then setupRecyclerView, then requestWaitModel, and bindWaitModel runs only on
 * success. bindWaitModel also saves the agreement text and confirm message into the
 * activity-scoped DeleteAccountViewModel, which DeleteAccountAgreementFragment reads later. The
 * confirm button opens a dialog, and a confirm result navigates on.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.setting.DeleteAccountWaitModel
import unnamed.ApiServiceProvider
import unnamed.BaseFragment
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.DeleteAccountAdapter
import unnamed.DeleteAccountConfirmBinding
import unnamed.DeleteAccountConfirmDialog
import unnamed.DeleteAccountViewModel
import unnamed.RxRequestKt
import unnamed.UserInfoManager
import unnamed.XdpRecycleFooterDeleteAccountBinding
import unnamed.XdpRecycleHeaderDeleteAccountBinding

class DeleteAccountConfirmFragment : BaseFragment() {
    override val mBinding: DeleteAccountConfirmBinding by lazy(LazyThreadSafetyMode.NONE) {
        DeleteAccountConfirmBinding.inflate(layoutInflater)
    }
    private val viewModel by activityViewModels<DeleteAccountViewModel>()
    /**
     * Re-inflated on every setupRecyclerView call; the adapter gets a header only when
     * bindWaitModel runs.
     */
    private lateinit var mHeaderBinding: XdpRecycleHeaderDeleteAccountBinding
    private lateinit var mFooterBinding: XdpRecycleFooterDeleteAccountBinding
    /**
     * Created with the fragment instance, not the view, so it keeps its header, footer and list
     * when the view is created again.
     */
    private val adapter = DeleteAccountAdapter()
    /**
     * Set only in onSuccess, so a failed request is tried again the next time the view is created.
     */
    private var loaded = false
    /**
     * Guards the footer listeners so they are attached only on the first setupRecyclerView call
     * per fragment instance.
     */
    private var listenersAttached = false

    private fun showConfirmDialog() {
        DeleteAccountConfirmDialog().apply {
            setOnResultListener { _, isConfirm ->
                if (isConfirm) {
                    // The qualifier is needed because inside apply, this is the dialog, itself a
                    // fragment; the navigation must use this fragment's controller.
                    this@DeleteAccountConfirmFragment.findNavController().navigate(R.id.y6)
                }
            }
        }.show((context as FragmentActivity).supportFragmentManager, "DeleteAccountConfirm")
    }

    private fun bindWaitModel(data: DeleteAccountWaitModel) {
        // Adds header and footer on each call, so this relies on the loaded guard to run once.
        adapter.addHeaderView(mHeaderBinding.root)
        adapter.addFooterView(mFooterBinding.root)
        // A null or empty message leaves the footer hint with its inflated text.
        if (!data.message.isNullOrEmpty()) {
            mFooterBinding.tvHint.text = data.message
        }
        adapter.setAccountList(data.accountList)
        // Must be stored before the agreement screen opens, since it reads these values without
        // fetching them.
        viewModel.setAgreementText(data.protocolInfo.content)
        viewModel.setDialogContent(data.protocolInfo.confirmMessage)
    }

    private fun requestWaitModel() {
        // The wait info is requested only once per fragment instance
        if (loaded) {
            return
        }
        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java).deleteAccountWait(
                UserInfoManager.instance.getPhone(),
                UserInfoManager.instance.getEmail(),
                viewModel.getRequestToken()
            ),
            object : BaseResponseObserver<DeleteAccountWaitModel>(lifecycle) {
                override fun onSuccess(data: DeleteAccountWaitModel) {
                    loaded = true
                    bindWaitModel(data)
                }
            }
        )
    }

    private fun setupRecyclerView() {
        mBinding.rvItems.layoutManager = LinearLayoutManager(context)
        mBinding.rvItems.adapter = adapter

        mHeaderBinding = XdpRecycleHeaderDeleteAccountBinding.inflate(layoutInflater, mBinding.rvItems, false)
        mFooterBinding = XdpRecycleFooterDeleteAccountBinding.inflate(layoutInflater, mBinding.rvItems, false)

        // Null user info leaves the name text empty.
        mHeaderBinding.tvName.text = UserInfoManager.instance.getUserInfo()?.nickName

        if (listenersAttached) {
            return
        }
        listenersAttached = true

        mFooterBinding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            findNavController().navigateUp()
        }
        mFooterBinding.btnConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            showConfirmDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after setupRecyclerView, because bindWaitModel uses the header and footer bindings
        // inflated there.
        requestWaitModel()
    }
}
