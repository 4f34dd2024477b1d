/*
 * Screen that verifies an email address with a sent captcha, either logging in with it or only
 * checking it before routing on, as chosen by the IsLogin extra. onCreate reads the extras, then
 * setupViews and addInputWatchers wire the controls. sendCaptcha requests a code and starts the
 * CountdownTextView countdown; once the typed code reaches captchaLength, submitVerification calls
 * the API. A successful login plays the check animation before finishLogin, while check mode calls
 * finishLogin(null) straight away. Any request error removes the auto-submit watcher and shows a
 * confirm button for manual retries; sendEnabled and the send button's selected state are kept in
 * step by send, failure, countdown end and email edits.
 */
package com.ralrelio.login.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.login.R
import com.ralrelio.login.activity.view.CountdownTextView
import com.ralrelio.login.model.NewLoginModel
import com.ralrelio.login.model.SendCaptchaModel
import com.ralrelio.login.view.AgreementDialog
import unnamed.ActivityEmailVerificationBinding
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.DeviceUtils
import unnamed.HtmlTextHelper
import unnamed.JsonUtils
import unnamed.LoginApi
import unnamed.LoginSaver
import unnamed.ApiServiceProvider
import unnamed.PreferenceUtils
import unnamed.showLoading
import unnamed.ioToMain

@Route(path = "/moduleLogin/EmailVerificationActivity")
class EmailVerificationActivity : BaseBindingActivity(), CountdownTextView.CountdownTextCallback {
    /**
     * Created on first access without synchronization, so it must only be read on the main thread.
     */
    override val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmailVerificationBinding.inflate(layoutInflater)
    }

    // 当前表单状态。
    private var phoneNumber = ""
    /**
     * Non-empty only when given by the Password extra; a successful login then also stores the
     * account and this password.
     */
    private var password = ""
    private var isLogin = true
    /**
     * When non-empty, finishLogin navigates here with the email and code instead of saving login
     * data.
     */
    private var finishRoute = ""
    /**
     * Sent with each captcha request; stays login unless the CaptchaType extra overrides it.
     */
    private var captchaType = "login"
    /**
     * Code length that triggers auto-submit; replaced by captchaLen from every successful send
     * response.
     */
    private var captchaLength: Int = 6
    /**
     * Built once on first need, then reused; dismissed in onDestroy.
     */
    private var protocolDialog: CommonDialog? = null
    /**
     * False from a send tap until the request fails or the countdown ends or is reset; the send
     * button ignores taps meanwhile.
     */
    private var sendEnabled = true

    /**
     * Called by CountdownTextView for each remaining second, e.g. 42 fills 42 into the
     * captcha_count_down template.
     */
    override fun formatText(seconds: Int): String = String.format(getString(R.string.captcha_count_down), seconds)

    override fun supportsSwipeBack(): Boolean = false

    fun getBinding(): ActivityEmailVerificationBinding = mBinding


    /**
     * Reads the email and code at call time, so both the auto-submit watcher and the confirm
     * button can trigger it. In login mode, an unticked protocol box shows the explanation dialog
     * and sends nothing.
     */
    private fun submitVerification() {
        val email = mBinding.etPhoneNumber.text.toString()
        val captcha = mBinding.etVerificationCode.text.toString()

        if (isLogin) {
            if (!mBinding.btnProtocol.isSelected) {
                showProtocolDialog()
                return
            }
            // Device flag sent as clientId: 1 when DeviceUtils reports root, otherwise 0.
            val clientId = if (DeviceUtils.isRooted()) "1" else "0"
            ApiServiceProvider.getService(LoginApi::class.java).emailCaptchaLogin(email, captcha, clientId).ioToMain().showLoading(this, true).subscribe(object :
                BaseResponseObserver<NewLoginModel>(lifecycle) {
                override fun onSuccess(resultData: NewLoginModel) {
                    // The result is handled only after the check animation's full duration.
                    playCheckAnimation {
                        if (resultData.isLoginSuccess()) {
                            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(mBinding.focusView.windowToken, 0)

                            // Account and password are stored only when a password arrived via
                            // extras; the user info is parsed from the initData JSON.
                            if (password.isNotEmpty()) {
                                val userInfo = JsonUtils.getGson().fromJson(resultData.initData.toString(), UserPageModel::class.java).userInfo
                                AccountUtils.saveAccount(
                                    userInfo,
                                    true
                                )
                                AccountUtils.savePassword(userInfo.uid, password)
                            }
                            // Remembering the tick makes the protocol box start selected on the
                            // next visit.
                            PreferenceUtils.putValue("PreferenceHasTickAgreement", true)
                            finishLogin(resultData)
                        } else {
                            resultData.handleLoginFailed(this@EmailVerificationActivity, "", "", true)
                        }
                    }
                }

                override fun onRequestError(e: Throwable) {
                    super.onRequestError(e)
                    showConfirmButton()
                }
            })
        } else {
            // Check mode only validates the code with the server; finishLogin then gets a null
            // model, so only the finishRoute branch has data to use.
            ApiServiceProvider.getService(LoginApi::class.java).checkEmailCaptcha(email, captcha).ioToMain().showLoading(this, true).subscribe(object :
                BaseResponseObserver<Any>(lifecycle) {
                override fun onSuccess(resultData: Any) {
                    finishLogin(null)
                }

                override fun onRequestError(e: Throwable) {
                    super.onRequestError(e)
                    showConfirmButton()
                }
            })
        }
    }

    /**
     * In login mode, an unticked protocol box shakes for 1000 ms and shows the explanation dialog
     * instead of sending.
     */
    private fun sendCaptcha() {
        if (isLogin && !mBinding.btnProtocol.isSelected) {
            val clockwise: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
            clockwise.duration = 1000
            mBinding.btnProtocol.startAnimation(clockwise)
            showProtocolDialog()
            return
        }
        val email = mBinding.etPhoneNumber.text?.toString() ?: ""
        // Sending is disabled before the request, so further taps are ignored until the request
        // fails or the countdown ends.
        mBinding.btnSendMessage.isSelected = true
        sendEnabled = false
        ApiServiceProvider.getService(LoginApi::class.java).sendEmailCaptcha(email, captchaType).ioToMain().showLoading(this, true).subscribe(object :
            BaseResponseObserver<SendCaptchaModel>(lifecycle) {
            override fun onSuccess(resultData: SendCaptchaModel) {
                captchaLength = resultData.captchaLen
                mBinding.etVerificationCode.requestFocus()
                // When the response carries the code itself, it is shown in tvVerifyCode.
                if (!TextUtils.isEmpty(resultData.captcha)) {
                    mBinding.tvVerifyCode.text = resultData.captcha
                }
                mBinding.tvSend.visibility = View.VISIBLE
                // Uses the server's remaining seconds when positive, e.g. leftTime 35 resumes at
                // 35; otherwise the default 60.
                if (resultData.leftTime > 0) {
                    startCountdown(resultData.leftTime)
                } else {
                    startCountdown()
                }
            }

            override fun onRequestError(e: Throwable) {
                super.onRequestError(e)
                sendEnabled = true
                mBinding.btnSendMessage.isSelected = false
            }
        })
    }

    /**
     * The code watcher auto-submits; the email watcher clears any running countdown so a new
     * address can be sent at once.
     */
    private fun addInputWatchers() {
        mBinding.etVerificationCode.addTextChangedListener(codeTextWatcher)

        mBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the email stops the countdown and allows sending again.
                resetCountdownUi()
            }
        })
    }

    /**
     * Posted to the view so it runs on the main thread; unlike onCountdownFinished it also cancels
     * a countdown that is still running.
     */
    private fun resetCountdownUi() {
        mBinding.tvCountDown.post {
            mBinding.tvCountDown.cancelCountdown()
            mBinding.tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
            mBinding.tvCountDown.text = getString(R.string.get_captcha)
            sendEnabled = true
            mBinding.btnSendMessage.isSelected = false
        }
    }

    private fun setupViews() {
        mBinding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finish()
        }

        // A supplied address is locked: filled in, disabled and given the disabled background.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mBinding.etPhoneNumber.setText(phoneNumber)
            mBinding.etPhoneNumber.isEnabled = false
            mBinding.etPhoneNumber.setBackgroundResource(R.drawable.bg_input_disabled)
        }

        mBinding.btnSendMessage.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            if (sendEnabled) {
                sendCaptcha()
            }
        }

        // Password login, agreement text and protocol checkbox exist only in login mode.
        if (isLogin) {
            mBinding.btnPassword.visibility = View.VISIBLE
            mBinding.btnPassword.setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                startActivity(Intent(this, EmailPasswordLoginActivity::class.java))
                finish()
            }

            mBinding.tvAgreement.visibility = View.VISIBLE
            mBinding.tvAgreement.text = HtmlTextHelper.parseHtml(this, getString(R.string.agreement_privacy))
            mBinding.tvAgreement.setOnClickListener {
                // Rapid repeated taps are also dropped through ClickFilter.
                if (ClickInvoker.onClick(it) || ClickFilter.isFastClick()) {
                    return@setOnClickListener
                }
                showAgreementDialog(1)
            }

            mBinding.btnProtocol.visibility = View.VISIBLE
            // When the preference was never stored, the box starts ticked unless
            // ChannelUtil.isCheeseFlavor() is true.
            val hasTick = PreferenceUtils.getValue("PreferenceHasTickAgreement", !ChannelUtil.isCheeseFlavor())
            mBinding.btnProtocol.isSelected = hasTick
            mBinding.btnProtocol.setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                mBinding.btnProtocol.isSelected = !mBinding.btnProtocol.isSelected
            }
        }

        // Registers this activity as the countdown callback, so formatText and onCountdownFinished
        // get called.
        mBinding.tvCountDown.setCustomTextContent(this)

        mBinding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A second email watcher: while sending is disabled, any edit restores the send
                // state the same way a finished countdown does.
                if (!sendEnabled) {
                    onCountdownFinished()
                }
            }
        })


    }

    /**
     * Restores the idle grey label and re-enables sending; posted to the view so it runs on the
     * main thread.
     */
    override fun onCountdownFinished() {
        mBinding.tvCountDown.post {
            mBinding.tvCountDown.setTextColor(Color.parseColor("#A0A1B6"))
            mBinding.tvCountDown.text = getString(R.string.get_captcha)
            sendEnabled = true
            mBinding.btnSendMessage.isSelected = false
        }
    }

    /**
     * Hides the keyboard from whichever field has focus, then shows the agreement dialog 100 ms
     * later; tab is passed to setMode.
     */
    private fun showAgreementDialog(tab: Int) {
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (mBinding.etPhoneNumber.isFocused) {
            imm.hideSoftInputFromWindow(mBinding.etPhoneNumber.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        if (mBinding.etVerificationCode.isFocused) {
            imm.hideSoftInputFromWindow(mBinding.etVerificationCode.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        mBinding.root.postDelayed({
            val dialog = AgreementDialog(this)
            dialog.setMode(tab)
            // Confirming stores the agreement preference only; btnProtocol's selected state on
            // this screen is left unchanged.
            dialog.setConfirmCallback(AgreePreferenceRunnable)
            dialog.setCancelCallback(EmptyRunnable)
            dialog.show()
        }, 100L)
    }

    private fun showProtocolDialog() {
        if (protocolDialog == null) {
            protocolDialog = CommonDialog.Builder(this)
                .setStyle(2)
                .content(2, getString(R.string.disagree_privacy_protocol_tip), null)
                .build()
        }
        protocolDialog?.show()
    }

    /**
     * Defaults to 60 seconds; the label turns dark while counting and goes back to grey when the
     * countdown ends or is reset.
     */
    private fun startCountdown(time: Int = 60) {
        mBinding.tvCountDown.setTotalTime(time)
        mBinding.tvCountDown.setTextColor(Color.parseColor("#41426D"))
        mBinding.tvCountDown.startCountdown()
    }

    private fun playCheckAnimation(ve: () -> Unit) {
        mBinding.animCheck.visibility = View.VISIBLE
        mBinding.animCheck.setBackgroundResource(R.drawable.anim_check)
        val animationDrawable = mBinding.animCheck.background as AnimationDrawable
        animationDrawable.isOneShot = true
        // Callback delay is the sum of all frame durations, e.g. 10 frames of 40 ms give 400 ms.
        // The result is handled only after the one-shot animation ends, and not once the screen
        // is closed.
        var delay = 0
        val numberOfFrames: Int = animationDrawable.numberOfFrames
        for (i in 0 until numberOfFrames) {
            delay += animationDrawable.getDuration(i)
        }
        // The no-argument Handler binds to the calling thread's Looper, the main thread here.
        Handler().postDelayed({
            if (!isFinishing && !isDestroyed) {
                ve()
            }
        }, delay.toLong())
        // Started after the callback is scheduled with the same total duration, so ve runs as the
        // last frame ends.
        animationDrawable.start()
    }

    /**
     * Each string extra replaces its default only when non-empty; IsLogin defaults to true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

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
        isLogin = intent.getBooleanExtra("IsLogin", true)

        setupViews()
        addInputWatchers()

        // After 500 ms, focuses the email field when no address was supplied, otherwise the code
        // field, and opens the keyboard on it.
        Handler().postDelayed({
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val inputView: EditText
            if (TextUtils.isEmpty(phoneNumber)) {
                inputView = mBinding.etPhoneNumber
                inputView.requestFocus()
            } else {
                inputView = mBinding.etVerificationCode
                inputView.requestFocus()
            }
            imm.showSoftInput(inputView, 0)
        }, 500)

    }

    /**
     * Removing the auto-submit watcher stops further typing from resubmitting; from here on only
     * the confirm button submits. Calling it again just re-sets the same listener.
     */
    private fun showConfirmButton() {
        mBinding.etVerificationCode.removeTextChangedListener(codeTextWatcher)
        mBinding.btnConfirm.visibility = View.VISIBLE
        mBinding.btnConfirm.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            submitVerification()
        }
    }

    /**
     * Submits when the text length equals captchaLength, e.g. on the sixth character with the
     * default 6; any other length does nothing.
     */
    private val codeTextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (mBinding.etVerificationCode.text.length == captchaLength) {
                    submitVerification()
                }
            }
        }

    /**
     * Stops the countdown, then either forwards the email as PhoneNumber and the code as
     * VerifyCode to finishRoute, or saves the login data from model, which must then be non-null.
     * The screen is finished in both cases.
     */
    private fun finishLogin(model: NewLoginModel?) {
        mBinding.tvCountDown.cancelCountdown()
        if (!TextUtils.isEmpty(finishRoute)) {
            val phoneNumber = mBinding.etPhoneNumber.text.toString()
            val code = mBinding.etVerificationCode.text.toString()
            ARouter.getInstance()
                .build(finishRoute)
                .withString("PhoneNumber", phoneNumber)
                .withString("VerifyCode", code)
                .navigation(
                    this
                )
        } else {
            LoginSaver.INSTANCE.saveLoginData(applicationContext, model!!)
        }

        finish()
    }

    /**
     * Dismisses the protocol dialog if it was ever built.
     */
    override fun onDestroy() {
        super.onDestroy()
        protocolDialog?.dismiss()
    }

    companion object
}
