/*
 * Lets the user type a custom nickname, submits it through NicknameViewModel, then closes.
 * onCreate sets up the view model's network helper and wires the views before subscribing to
 * results. Input passes through a width filter and a watcher that toggles the confirm button. The
 * confirm tap trims the text and passes it to setDiyNickname. A changeNicknameInit emission
 * returns RESULT_OK with the value under "extraInitData", while a nicknameChanged emission just
 * finishes.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import com.ralrelio.xiaodupi.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.ChangeNicknameDiyBinding
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import com.gyf.immersionbar.ImmersionBar
import unnamed.NicknameViewModel
import unnamed.StringUtils
import unnamed.ToastHelper
import unnamed.ViewBindingActivity

@Route(path = "/chs/ChangeNicknameDiyActivity")
class ChangeNicknameDiyActivity : ViewBindingActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChangeNicknameDiyBinding.inflate(layoutInflater) }
    private val viewModel: NicknameViewModel by viewModels()
    override fun useLightStatusBar(): Boolean = true
    override fun createBinding(): ChangeNicknameDiyBinding = binding

    /**
     * Both observers close the screen, but only changeNicknameInit sets a result; a null value
     * still gives RESULT_OK with an empty Intent.
     */
    private fun observeViewModel() {
        viewModel.changeNicknameInit.observe(this) {
            val data = Intent()
            if (it != null) {
                data.putExtra("extraInitData", it)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        viewModel.nicknameChanged.observe(this) {
            finish()
        }
    }

    private fun initViews() {
        binding.clContent.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // The cheese flavor shows the rules title and description. Other flavors use INVISIBLE
        // rather than GONE, so both views still take their layout space.
        val isCheese = ChannelUtil.isCheeseFlavor()
        if (isCheese) {
            binding.tvTipRulesTitle.visibility = View.VISIBLE
        } else {
            binding.tvTipRulesTitle.visibility = View.INVISIBLE
        }
        if (isCheese) {
            binding.tvDes.visibility = View.VISIBLE
        } else {
            binding.tvDes.visibility = View.INVISIBLE
        }
        binding.ivBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        binding.btnConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Trimming happens here and not in the watcher, so input of only spaces enables the
            // button, but tapping it shows the empty-nickname toast instead of calling
            // setDiyNickname.
            val inputStr = binding.etNickname.text.toString()
            val name = inputStr.trim()
            if (name.isEmpty()) {
                ToastHelper.show(getString(R.string.nickname_empty_tip))
                return@setOnClickListener
            }
            viewModel.setDiyNickname(name)
        }
        // 限制输入内容的总长度不超过 10
        binding.etNickname.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (
                source != null
                && StringUtils.getDisplayWidth(
                    StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
                ) <= 10
            ) {
                // The filter tests the text that would result: dest with dstart..dend replaced by
                // the new characters. If its display width stays within the limit, the insert is
                // kept. Otherwise "" drops the whole insert, so a paste that would overflow is
                // discarded, not cut. For example, typing "d" at the end of "abc" tests "abcd".
                source
            } else {
                ""
            }
        })
        // The button starts disabled because the watcher only reacts to later edits; from then on
        // any non-empty text enables it.
        binding.btnConfirm.isEnabled = false
        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    binding.btnConfirm.setBackgroundResource(R.drawable.btn_confirm_enabled)
                    binding.btnConfirm.isEnabled = true
                } else {
                    binding.btnConfirm.setBackgroundResource(R.drawable.btn_confirm_disabled)
                    binding.btnConfirm.isEnabled = false
                }
            }
        })
        // After 500 ms on the main thread, this focuses the field and asks the input method to
        // show the keyboard.
        Handler().postDelayed({
            binding.etNickname.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etNickname, 0)
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initNetworkHelper(this)
        initViews()
        observeViewModel()
    }

    companion object

}
