/*
 * Drives a phone-number and SMS-code screen that either logs the user in or, when the IsLogin
 * extra is false, only checks the code before moving on. Intent extras seed the fields in
 * onCreate. The send button requests a code, starts the CountdownTextView timer and learns the
 * expected code length from the reply. Typing that many digits auto-submits through submitLogin,
 * which calls the login or check endpoint and then hands off to navigateAfterLogin. The flag
 * canSendCode is shared by the send button, request callbacks, countdown callbacks and phone-field
 * watchers to gate resends.
 */
package com.ralrelio.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.login.R
import com.ralrelio.login.activity.view.CountdownTextView
import com.ralrelio.login.model.NewLoginModel
import com.ralrelio.login.model.SendCaptchaModel
import com.ralrelio.login.view.AgreementDialog
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.AccountUtils
import unnamed.DeviceUtils
import unnamed.JsonUtils
import unnamed.LoginApi
import unnamed.LoginSaver
import unnamed.PreferenceUtils
import unnamed.RxRequestKt
import unnamed.SmsVerificationBinding
import unnamed.ToastHelper

/**
 * Desc 短信验证页面
 */
@Route(path = "/moduleLogin/SMSVerificationActivity")
class SMSVerificationActivity : BaseBindingActivity(), CountdownTextView.CountdownTextCallback {

    /**
     * Inflated on first access with no locking, so it must only be touched from the main thread;
     * every view call below goes through it.
     */
    override val mBinding: SmsVerificationBinding by lazy(LazyThreadSafetyMode.NONE) { SmsVerificationBinding.inflate(layoutInflater) }
    /**
     * Filled from the PhoneNumber extra; a non-empty value locks the phone field and moves the
     * initial keyboard focus to the code field.
     */
    private var phoneNumber: String = ""
    /**
     * Filled from the Password extra; a successful login stores the account and this password only
     * when it is non-empty.
     */
    private var password: String = ""
    /**
     * True selects the captcha-login flow with the agreement checkbox; false selects the
     * code-check flow that ends in navigateAfterLogin(null).
     */
    private var isLogin: Boolean = true
    /**
     * When non-empty, navigateAfterLogin routes here with the phone and code instead of saving
     * login data.
     */
    private var finishRoute: String = ""
    /**
     * Passed as the type argument of sendCaptcha; the CaptchaType extra overrides it.
     */
    private var captchaType: String = "login"
    /**
     * Digit count that triggers auto-submit; it starts at 6 and is replaced by captchaLen from
     * each successful send.
     */
    private var captchaLength: Int = 6
    /**
     * False from the moment a send is requested until the request fails, the countdown ends or the
     * phone field is edited; while it is false the send button does nothing.
     */
    private var canSendCode = true

    /**
     * Auto-submits once the code field holds exactly captchaLength characters; with the default 6,
     * typing the sixth digit calls submitLogin. Held in a field so showConfirmButton can detach
     * this exact instance.
     */
    private val verificationCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (mBinding.etVerificationCode.text.length == captchaLength) {
                submitLogin()
            }

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Called by the countdown view to render each tick, filling the remaining seconds into the
     * captcha_count_down format string.
     */
    override fun formatText(seconds: Int): String {
        return String.format(getString(R.string.captcha_count_down), seconds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra is copied only when non-empty, so a missing or blank extra keeps the field's
        // default.
        if (!TextUtils.isEmpty(intent.getStringExtra("PhoneNumber"))) {
            phoneNumber = intent.getStringExtra("PhoneNumber")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("Password"))) {
            password = intent.getStringExtra("Password")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("FinishRoute"))) {
            finishRoute = intent.getStringExtra("FinishRoute")!!
        }

        if (!TextUtils.isEmpty(intent.getStringExtra("CaptchaType"))) {
            captchaType = intent.getStringExtra("CaptchaType")!!
        }

        // A missing IsLogin extra defaults to the login flow.
        isLogin = intent.getBooleanExtra("IsLogin", true)

        // setupViews pre-fills the phone field before any phone watcher is attached, so the
        // prefill does not trigger the countdown reset logic.
        setupViews()
        addTextWatchers()

        // 弹出键盘
        android.os.Handler().postDelayed({
            // Runs 500 ms after creation; it focuses the phone field when no number was passed,
            // otherwise the code field, and opens the soft keyboard on that field.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val focusView = if (TextUtils.isEmpty(phoneNumber)) {
                mBinding.etPhoneNumber.requestFocus()
                mBinding.etPhoneNumber
            } else {
                mBinding.etVerificationCode.requestFocus()
                mBinding.etVerificationCode
            }
            imm.showSoftInput(focusView, 0)
        }, 500)

    }

    private fun setupViews() {
        mBinding.btnBack.setOnClickListener {
            // When ClickInvoker.onClick returns true the click is dropped; every click handler in
            // this class uses the same guard.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finish()
        }
        // A passed-in number is shown but locked, so the user can only enter the code.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mBinding.etPhoneNumber.setText(phoneNumber)
            mBinding.etPhoneNumber.isEnabled = false
            mBinding.etPhoneNumber.setBackgroundResource(R.drawable.bg_phone_number_disabled)
        }
        mBinding.btnSendMessage.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Ignored while a send is pending or the countdown runs.
            if (canSendCode) {
                sendVerificationCode()
            }
        }
        // Only the login flow sets up the password-login switch, the agreement text and the
        // agreement checkbox.
        if (isLogin) {
            mBinding.btnPassword.visibility = View.VISIBLE
            mBinding.btnPassword.setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                // Switches to password login and closes this screen.
                startActivity(Intent(this, PhonePasswordLoginActivity::class.java))
                finish()
            }
            mBinding.tvAgreement.visibility = View.VISIBLE
            // Span indices count the characters of this literal: 11 to 15 covers the four
            // characters of the user-agreement title and 18 to 22 the four of the privacy-policy
            // title, each after a space. Changing the text means recomputing both ranges.
            val stringAgreement = SpannableString("登录注册表示您已同意 用户协议 和 隐私政策")
            stringAgreement.setSpan(ForegroundColorSpan(Color.parseColor("#FE9C00")), 11, 15, 0)
            stringAgreement.setSpan(ForegroundColorSpan(Color.parseColor("#FE9C00")), 18, 22, 0)
            mBinding.tvAgreement.text = stringAgreement
            mBinding.tvAgreement.setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                // Tapping anywhere on the text opens AgreementDialog in mode 1.
                showAgreementDialog(1)
            }
            mBinding.btnProtocol.visibility = View.VISIBLE
            // The checkbox starts ticked if a previous login on this screen succeeded, since
            // submitLogin stores true under this key.
            val hasTickAgreement = PreferenceUtils.getValue(PREFERENCE_HAS_TICK_AGREEMENT, false)
            mBinding.btnProtocol.isSelected = hasTickAgreement
            mBinding.btnProtocol.setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                // Toggles only the view's selected state, which submitLogin and
                // sendVerificationCode read back; nothing is saved here.
                mBinding.btnProtocol.isSelected = !mBinding.btnProtocol.isSelected
            }
        }

        // Registers this activity as the countdown view's callback, supplying formatText and
        // onCountdownFinished.
        mBinding.tvCountDown.setCustomTextContent(this)

        // 手机号改变时，若正在倒计时则恢复发送按钮
        mBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit while sending is blocked re-enables sending without cancelling the
                // running timer; the phone watcher in addTextWatchers also cancels it when the
                // length is not 11.
                if (!canSendCode) {
                    onCountdownFinished()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

    }

    private fun submitLogin() {
        // Both fields are read at submit time, so a retry through the confirm button uses whatever
        // is currently typed.
        val phoneNumber = mBinding.etPhoneNumber.text.toString()
        val verifyCode = mBinding.etVerificationCode.text.toString()
        if (isLogin) {
            // The login request is refused until the agreement checkbox is ticked.
            if (!mBinding.btnProtocol.isSelected) {
                ToastHelper.show(resources.getString(R.string.please_agree_agreement))
                return
            }
            // Sends the phone, the code and a root flag of "1" or "0" taken from
            // DeviceUtils.isRooted.
            RxRequestKt.showLoading(
                    RxRequestKt.ioToMain(ApiServiceProvider.getService(LoginApi::class.java)
                            .phoneCaptchaLogin(phoneNumber, verifyCode, if (DeviceUtils.isRooted()) "1" else "0")),
                    this,
                    true
            , true).subscribe(object : BaseResponseObserver<NewLoginModel>(lifecycle) {
                override fun onRequestError(throwable: Throwable) {
                    super.onRequestError(throwable)
                    // After a failed request, auto-submit is dropped and a confirm button takes
                    // over retries.
                    showConfirmButton()
                }

                override fun onSuccess(data: NewLoginModel) {
                    // The result is acted on only after the check animation ends, so both success
                    // and failure wait for it.
                    playCheckAnimation {
                        if (data.isLoginSuccess()) {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(mBinding.root.windowToken, 0)
                            // Only a flow that arrived with a password saves the account parsed
                            // from initData and stores that password under its uid.
                            if (password.isNotEmpty()) {
                                val userInfo = JsonUtils.getGson().fromJson(data.initData.toString(), UserPageModel::class.java).userInfo
                                AccountUtils.saveAccount(userInfo, true)
                                AccountUtils.savePassword(userInfo.uid, password)
                            }
                            // Remembers the agreement so the checkbox starts ticked next time.
                            PreferenceUtils.putValue(PREFERENCE_HAS_TICK_AGREEMENT, true)
                            navigateAfterLogin(data)
                        } else {
                            // A reply that is not a login success goes to handleLoginFailed with
                            // two empty strings, and the screen stays open.
                            data.handleLoginFailed(this@SMSVerificationActivity, "", "")
                        }
                    }
                }
            })
        } else {
            // The non-login flow only verifies the code and, on success, navigates with a null
            // model without playing the animation.
            RxRequestKt.showLoading(
                    RxRequestKt.ioToMain(ApiServiceProvider.getService(LoginApi::class.java)
                            .checkCaptcha(phoneNumber, verifyCode)),
                    this,
                    true
            , true).subscribe(object : BaseResponseObserver<Any>(lifecycle) {
                override fun onRequestError(throwable: Throwable) {
                    super.onRequestError(throwable)
                    showConfirmButton()
                }

                override fun onSuccess(data: Any) {
                    navigateAfterLogin(null)
                }
            })
        }
    }

    private fun resetCountdownUi() {
        // Posted to the view's queue so it runs after the current text-change callback; unlike
        // onCountdownFinished, it also cancels the running timer.
        mBinding.tvCountDown.post {
            mBinding.tvCountDown.cancelCountdown()
            mBinding.tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
            mBinding.tvCountDown.text = getString(R.string.send_captcha)
            canSendCode = true
            mBinding.btnSendMessage.isSelected = false
        }
    }

    override fun onCountdownFinished() {
        // Restores the send label and colour and re-enables sending, posted the same way as
        // resetCountdownUi.
        mBinding.tvCountDown.post {
            mBinding.tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
            mBinding.tvCountDown.text = getString(R.string.send_captcha)
            canSendCode = true
            mBinding.btnSendMessage.isSelected = false
        }
    }

    private fun showAgreementDialog(mode: Int) {
        // The keyboard is dropped from both fields before the dialog opens.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.etPhoneNumber.windowToken, 0)
        imm.hideSoftInputFromWindow(mBinding.etVerificationCode.windowToken, 0)
        val dialog = AgreementDialog(this).apply {
            setMode(mode)
            setConfirmCallback(object : Runnable {
                override fun run() {
                    // Confirming stores true under the agree-agreement key; cancelling does
                    // nothing.
                    PreferenceUtils.putValue(PREFERENCE_LOGIN_AGREE_AGREEMENT, true)
                }
            })
            setCancelCallback(object : Runnable {
                override fun run() {

                }
            })
        }
        dialog.show()
    }

    private fun sendVerificationCode() {
        // In the login flow an unticked checkbox blocks sending: a toast appears and the checkbox
        // shakes for 1000 ms.
        if (isLogin && !mBinding.btnProtocol.isSelected) {
            ToastHelper.show(resources.getString(R.string.please_agree_agreement))
            val anim = AnimationUtils.loadAnimation(this, R.anim.shake)
            anim.duration = 1000
            mBinding.btnProtocol.startAnimation(anim)
            return
        }
        val phone = mBinding.etPhoneNumber.text?.toString() ?: ""
        // Sending is blocked before the request leaves, so repeated taps cannot fire a second send
        // while one is pending.
        mBinding.btnSendMessage.isSelected = true
        canSendCode = false
        RxRequestKt.showLoading(
                RxRequestKt.ioToMain(ApiServiceProvider.getService(LoginApi::class.java).sendCaptcha(phone, captchaType)),
                this,
                true
        , true).subscribe(object : BaseResponseObserver<SendCaptchaModel>(this.lifecycle) {
            override fun onRequestError(throwable: Throwable) {
                super.onRequestError(throwable)
                // A failed send re-enables the button at once, without a countdown.
                canSendCode = true
                mBinding.btnSendMessage.isSelected = false
            }

            override fun onSuccess(data: SendCaptchaModel) {
                // The server's length replaces the auto-submit threshold for later typing.
                captchaLength = data.captchaLen
                mBinding.etVerificationCode.requestFocus()
                // A code returned in the reply is shown in tvVerifyCode.
                if (!TextUtils.isEmpty(data.captcha)) {
                    mBinding.tvVerifyCode.text = data.captcha
                }
                mBinding.tvSend.visibility = View.VISIBLE
                // A positive leftTime resumes from the server's remaining seconds, so 42 starts
                // the countdown at 42; otherwise it runs the default 60 seconds.
                if (data.leftTime > 0) {
                    startCountdown(data.leftTime)
                } else {
                    startCountdown()
                }
            }
        })
    }

    /**
     * Sets the length, switches to the active colour and starts the timer, whose ticks formatText
     * renders.
     */
    private fun startCountdown(totalTime: Int = 60) {
        mBinding.tvCountDown.setTotalTime(totalTime)
        mBinding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
        mBinding.tvCountDown.startCountdown()
    }

    private fun playCheckAnimation(callback: () -> Unit) {
        mBinding.animCheck.visibility = View.VISIBLE
        mBinding.animCheck.setBackgroundResource(R.drawable.anim_check)
        // The cast requires anim_check to inflate as an AnimationDrawable.
        val animationDrawable = mBinding.animCheck.background as AnimationDrawable
        animationDrawable.isOneShot = true
        // 计算动画总帧时间
        var animationDuration = 0
        // Sums every frame's duration, so 12 frames of 40 ms give 480 ms and the callback fires as
        // the one-shot animation ends.
        for (i in 0 until animationDrawable.numberOfFrames) {
            animationDuration += animationDrawable.getDuration(i)
        }
        android.os.Handler().postDelayed({
            // Skips the callback if the screen is finishing or destroyed by then, so no navigation
            // or saving happens after the activity ends.
            if (!isFinishing && !isDestroyed) {
                callback()
            }
        }, animationDuration.toLong())
        // Started right after the delay is posted, so the timer and the animation begin together.
        animationDrawable.start()
    }

    private fun addTextWatchers() {
        mBinding.etVerificationCode.addTextChangedListener(verificationCodeWatcher)

        mBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any length other than 11, such as deleting one digit from an 11-digit number,
                // cancels the countdown and re-enables sending.
                if (mBinding.etPhoneNumber.text.length != 11) {
                    resetCountdownUi()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun showConfirmButton() {
        // 登录失败时删除输入框的校验点和显示确认按钮
        mBinding.etVerificationCode.removeTextChangedListener(verificationCodeWatcher)
        // The button resubmits with the current field values; each failure sets the listener
        // again, replacing the previous one.
        mBinding.btnConfirm.visibility = View.VISIBLE
        mBinding.btnConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            submitLogin()
        }
    }

    /**
     * 登录成功后的导航分支
     * 若有 finishRoute 则跳转到该路由，否则交由 LoginRouter 处理登录结果。
     */
    private fun navigateAfterLogin(newLoginModel: NewLoginModel?) {
        // Stops the timer before the screen closes.
        mBinding.tvCountDown.cancelCountdown()
        // A route is followed with PhoneNumber and VerifyCode extras; otherwise the login model is
        // handed to LoginSaver.
        if (!TextUtils.isEmpty(finishRoute)) {
            val phone = mBinding.etPhoneNumber.text.toString()
            val code = mBinding.etVerificationCode.text.toString()
            ARouter.getInstance().build(finishRoute)
                    .withString("PhoneNumber", phone)
                    .withString("VerifyCode", code)
                    .navigation(this)
        } else {
            LoginSaver.INSTANCE.saveLoginData(applicationContext, newLoginModel!!)
        }
        // Closes this screen in both branches.
        finish()
    }

    /**
     * Returns false to the base class's keyboard-adjust check for this screen.
     */
    override fun isKeyboardAdjustEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Key recording that the agreement was ticked at a successful login; it is read to preset
         * the checkbox.
         */
        private const val PREFERENCE_HAS_TICK_AGREEMENT = "PreferenceHasTickAgreement"
        private const val PREFERENCE_LOGIN_AGREE_AGREEMENT = "preferenceLoginAgreeAgreement"
    }
}
