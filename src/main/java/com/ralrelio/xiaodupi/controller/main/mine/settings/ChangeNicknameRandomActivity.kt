/*
 * Shows a server-supplied list of random nicknames and lets the user pick one and confirm it.
 * onCreate sets up the view model, views and observers, then requests the first list; the refresh
 * button requests it again. Each randomNicknameList emission replaces the adapter data, stores its
 * tipMessage for the confirm dialog and preselects the first name. Confirming in the dialog sends
 * the selected name to selectRandNickname. A changeNicknameInit emission returns RESULT_OK, with
 * "extraInitData" attached when the value is non-null.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.ChangeNicknameRandomBinding
import unnamed.ClickInvoker
import com.gyf.immersionbar.ImmersionBar
import unnamed.DensityUtils
import unnamed.NicknameViewModel
import unnamed.RandomNicknameAdapter
import unnamed.DeviceUtils
import unnamed.ShareDialogs
import unnamed.ViewBindingActivity

@Route(path = "/chs/ChangeNicknameRandomActivity")
class ChangeNicknameRandomActivity : ViewBindingActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChangeNicknameRandomBinding.inflate(layoutInflater) }
    private val viewModel: NicknameViewModel by viewModels()
    private val adapter: RandomNicknameAdapter = RandomNicknameAdapter()
    /**
     * Message for the confirm dialog. It stays empty until the first list arrives, so a confirm
     * tapped before then shows an empty message.
     */
    private var tipMessage: String = ""

    override fun useLightStatusBar(): Boolean = true
    override fun createBinding(): ChangeNicknameRandomBinding = binding

    private fun observeViewModel() {
        viewModel.randomNicknameList.observe(this) {
            tipMessage = it.tipMessage
            adapter.data.clear()
            adapter.data.addAll(it.result)
            adapter.notifyDataSetChanged()
            // An empty result clears the list but skips preselection.
            if (it.result.size > 0) {
                adapter.setSelected(it.result[0])
            }
        }
        viewModel.changeNicknameInit.observe(this) {
            val data = Intent()
            if (it != null) {
                data.putExtra("extraInitData", it)
            }
            setResult(Activity.RESULT_OK, data)
            exitWithAnimation()
        }
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            exitWithAnimation()
        }
        val paddingTop = ImmersionBar.getStatusBarHeight(this)
        (binding.clTop.layoutParams as ConstraintLayout.LayoutParams).topMargin = paddingTop
        // 根据可见区域为底部（如导航栏）留出空间
        binding.root.post {
            val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val bottomPadding = DeviceUtils.getScreenHeight(this) - rect.bottom
            binding.root.setPadding(0, statusBarHeight, 0, bottomPadding)
        }
        binding.rvNickname.layoutManager = LinearLayoutManager(this)
        binding.rvNickname.addItemDecoration(TopSpacingDecoration())
        binding.rvNickname.adapter = adapter
        adapter.setOnItemChildClickListener { quickAdapter, itemView, pos ->
            if (ClickInvoker.tryBrvahChildClick(quickAdapter, itemView, pos)) {
                return@setOnItemChildClickListener
            }
            // Tapping a child view of a row makes that row's nickname the selection. Nothing is
            // sent until the dialog is confirmed.
            val nickname = adapter.getItem(pos)
            adapter.setSelected(nickname)
        }

        // This 100 dp blank header pushes the first nickname down from the top of the list.
        val space = View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(100),
            )
        }
        adapter.addHeaderView(space)
        binding.btnConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            ShareDialogs.showConfirmDialog(
                this,
                tipMessage,
                {
                    // With no selection, the positive action does nothing; the empty second lambda
                    // means cancel triggers no action.
                    adapter.selectedNickname()?.let { viewModel.selectRandNickname(it) }
                },
                {},
            )
        }
        binding.btnRefresh.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            viewModel.loadRandomNicknames()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initNetworkHelper(this)
        initViews()
        observeViewModel()
        viewModel.loadRandomNicknames()
    }
}
