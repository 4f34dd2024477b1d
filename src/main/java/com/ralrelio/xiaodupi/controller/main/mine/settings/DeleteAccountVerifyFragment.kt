/*
 * Runs the identity check before account deletion, using either a captcha or the account password.
 * Sending a captcha goes to the phone in cheese builds and to the email otherwise, then starts a
 * 60-second countdown on the send button. Once the captcha field reaches the expected length, the
 * code is checked with the server. A correct code is saved into the activity-scoped view model.
 * Accounts with a password then switch to the password form; others see a check animation and then
 * move to the confirm screen. A correct md5-hashed password also moves to the confirm screen.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import com.ralrelio.xiaodupi.R

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.model.setting.SendCaptchaModel
import java.util.concurrent.TimeUnit
import unnamed.BaseBindingFragment
import unnamed.ChannelUtil
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.BaseObserver
import unnamed.DeleteAccountVerifyBinding
import unnamed.DeleteAccountViewModel
import unnamed.KeyboardUtils
import unnamed.ApiServiceProvider
import unnamed.StringUtils
import unnamed.UserInfoManager
import io.reactivex.Observable
import androidx.navigation.fragment.NavHostFragment
import unnamed.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.request

class DeleteAccountVerifyFragment : BaseBindingFragment() {
    /**
     * Inflated once on first use and kept for the fragment's lifetime; createBinding returns this
     * same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DeleteAccountVerifyBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the host activity, so it outlives this fragment when navigation moves to the
     * confirm screen.
     */
    private val viewModel by activityViewModels<DeleteAccountViewModel>()

    /**
     * Starts at 6 and changes only when a send response reports a different captchaLen. Both the
     * done key and the text watcher compare input against it.
     */
    private var captchaLength = 6

    /**
     * Holds the code that passed and led to navigation, and is set only in the no-password branch.
     * The watcher skips verifying text equal to it, so an unchanged accepted code is not checked
     * again.
     */
    private var lastCaptcha = ""

    /**
     * Kept so setupViews can detach an earlier watcher before adding a new one, which avoids
     * duplicate verify calls on the same field.
     */
    private var captchaWatcher: TextWatcher? = null

    /**
     * Only used for the delayed callback in playCheckAnimation.
     */
    private val handler = Handler()

    override fun createBinding(): DeleteAccountVerifyBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Drops any pending animation callback so it cannot navigate or touch the views after they
        // are torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.tvPhone.text = getPhoneNumber()

        // This first cap matches the default captchaLength of 6. sendCaptchaCode replaces it if
        // the server reports another length.
        binding.etCaptcha.filters = arrayOf(InputFilter.LengthFilter(6))

        // 获取验证码
        binding.dpbSendCaptcha.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is ignored.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            sendCaptchaCode()
        }

        // 点击键盘完成键时校验验证码
        binding.etCaptcha.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val captcha = binding.etCaptcha.text
                // Elvis binds tighter than >=, so an empty field counts as length 0. Unlike the
                // watcher, this path does not consult lastCaptcha, so pressing done re-checks even
                // an accepted code.
                if (captcha?.length ?: 0 >= captchaLength) {
                    verifyCaptcha(captcha.toString())
                }

                // Returning true marks DONE as handled whether or not a check was started, so the
                // default done behaviour does not run.
                true
            } else {
                false
            }
        }

        captchaWatcher?.let { binding.etCaptcha.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val captcha = binding.etCaptcha.text

                // 输入位数达到验证码的位数，开始验证
                if (captcha.length == captchaLength && captcha.toString() != lastCaptcha) {
                    verifyCaptcha(captcha.toString())
                }

                // 如果输入内容变化了，重置lastCaptcha
                if (captcha.toString() != lastCaptcha) {
                    lastCaptcha = ""
                }
            }
        }
        captchaWatcher = watcher
        binding.etCaptcha.addTextChangedListener(watcher)

        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val pwdLength = binding.etPassword.text.length
                // Both buttons follow whether the password is non-empty. INVISIBLE keeps their
                // layout space so the row does not shift.
                binding.btnClear.visibility = if (pwdLength > 0) View.VISIBLE else View.INVISIBLE
                binding.btnShow.visibility = binding.btnClear.visibility
            }
        })

        binding.btnClear.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            binding.etPassword.setText("")
        }

        binding.btnShow.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            val showPwd = binding.btnShow
            showPwd.isSelected = !showPwd.isSelected

            // Selection is read before the transformation swap and restored after it, so the
            // cursor stays where the user left it.
            val startSelection = binding.etPassword.selectionStart
            val endSelection = binding.etPassword.selectionEnd

            // Selected means show plain text; unselected masks the input.
            binding.etPassword.transformationMethod =
                if (showPwd.isSelected) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()

            binding.etPassword.setSelection(startSelection, endSelection)
        }

        binding.btnSubmit.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            verifyPassword(binding.etPassword.text.toString())
        }

        showPasswordLayoutIfNeeded()
    }

    private fun showPasswordLayoutIfNeeded() {
        // Only non-cheese builds skip straight to the password form, and only for users with a
        // password but no email to send a captcha to.
        if (!ChannelUtil.isCheeseFlavor()) {
            val userInfo = UserInfoManager
            if (!userInfo.hasEmail() && userInfo.hasPassword()) {
                binding.clCaptcha.visibility = View.GONE
                binding.clPassword.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Non-cheese builds return the email here. The result is the target for every send and check
     * call.
     */
    private fun getPhoneNumber(): String =
        if (ChannelUtil.isCheeseFlavor()) {
            UserInfoManager.getPhone()
        } else {
            UserInfoManager.getEmail()
        }

    /**
     * 发送验证码
     */
    private fun sendCaptchaCode() {
        // The non-cheese request tags the email captcha with the "delete_account" purpose.
        val api = if (ChannelUtil.isCheeseFlavor()) {
            ApiServiceProvider.getService(ChsApi::class.java).sendCaptcha(getPhoneNumber())
        } else {
            ApiServiceProvider.getService(ChsApi::class.java).sendEmailCaptcha(getPhoneNumber(), "delete_account")
        }

        val observer = object : BaseResponseObserver<SendCaptchaModel>(lifecycle) {
            override fun onSuccess(data: SendCaptchaModel) {
                // 显示接口返回的验证码
                if (!data.captcha.isNullOrEmpty()) {
                    binding.tvCode.text = data.captcha
                }

                // Only a non-null length other than 6 is applied. The new filter also moves the
                // auto-verify point; for example, captchaLen 4 makes the fourth character trigger
                // a check.
                if (data.captchaLen != null && data.captchaLen != 6) {
                    captchaLength = data.captchaLen!!
                    binding.etCaptcha.filters = arrayOf(InputFilter.LengthFilter(captchaLength))
                }

                KeyboardUtils.showKeyboard(binding.etCaptcha)
                // The countdown starts only on success, so after a failed send the button stays
                // enabled.
                startCountdown()
            }
        }

        api.request(observer)
    }

    // 60秒倒计时，期间禁用发送按钮
    private fun startCountdown() {
        // Tick 0 arrives at once and maps to 59, and tick 59 maps to 0. Tick 60 maps to -1, which
        // takeWhile rejects, completing the stream after 59s down to 0s.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .map {
                60 - (it + 1)
            }
            .takeWhile {
                it >= 0
            }
            .subscribe(object : BaseObserver<Long>(lifecycle) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Disabled on subscription, before the first tick, so the button cannot be
                    // tapped again during the countdown.
                    binding.dpbSendCaptcha.isEnabled = false
                }

                override fun onNext(t: Long) {
                    binding.dpbSendCaptcha.text = "${t}s"
                }

                override fun onComplete() {
                    super.onComplete()
                    binding.dpbSendCaptcha.isEnabled = true
                    binding.dpbSendCaptcha.text = getString(R.string.send_captcha)
                }
            })
    }

    /// 校验验证码
    private fun verifyCaptcha(captcha: String) {
        val api = if (ChannelUtil.isCheeseFlavor()) {
            ApiServiceProvider.getService(ChsApi::class.java).checkCaptcha(getPhoneNumber(), captcha)
        } else {
            ApiServiceProvider.getService(ChsApi::class.java).checkEmailCaptcha(getPhoneNumber(), captcha)
        }

        val observer = object : BaseResponseObserver<Any>(lifecycle) {
            override fun onSuccess(data: Any) {
                // Saved before branching, so both the password path and direct navigation follow a
                // verified code.
                viewModel.saveVerifyCode(captcha)
                KeyboardUtils.hideKeyboard(binding.etCaptcha)

                // Password accounts must still confirm the password after the captcha, so only the
                // forms are swapped.
                if (UserInfoManager.hasPassword()) {
                    binding.clCaptcha.visibility = View.GONE
                    binding.clPassword.visibility = View.VISIBLE
                } else {
                    playCheckAnimation {
                        lastCaptcha = captcha
                        NavHostFragment.findNavController(this@DeleteAccountVerifyFragment)
                            .navigate(R.id.deleteAccountConfirmFragment)
                        binding.animCheck.visibility = View.INVISIBLE
                    }
                }
            }
        }

        api.request(observer)
    }

    /**
     * Sums every frame's duration to time the callback. For example, 10 frames of 50 ms delay
     * onComplete by 500 ms. One-shot stops the animation on its last frame.
     */
    private fun playCheckAnimation(onComplete: () -> Unit) {
        binding.animCheck.visibility = View.VISIBLE
        binding.animCheck.setBackgroundResource(R.drawable.check_right_ani)
        val animation = binding.animCheck.background as AnimationDrawable
        animation.isOneShot = true
        var totalDuration = 0
        for (index in 0 until animation.numberOfFrames) {
            totalDuration += animation.getDuration(index)
        }

        // Posted through handler so that onDestroyView can cancel it.
        handler.postDelayed({
            onComplete()
        }, totalDuration.toLong())

        animation.start()
    }

    private fun verifyPassword(password: String) {
        // Only the md5 hash of the password is sent to checkPassword.
        val md5String = StringUtils.md5(password)
        val api = ApiServiceProvider.getService(ChsApi::class.java).checkPassword(md5String)

        val observer = object : BaseResponseObserver<Any>(lifecycle) {
            override fun onSuccess(data: Any) {
                KeyboardUtils.hideKeyboard(binding.etCaptcha)
                NavHostFragment.findNavController(this@DeleteAccountVerifyFragment)
                    .navigate(R.id.deleteAccountConfirmFragment)
            }
        }

        api.request(observer)
    }

    companion object
}
