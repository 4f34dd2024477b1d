package com.ralrelio.login.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.BaseHTTPClient
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.login.R
import com.ralrelio.login.model.SendCaptchaModel
import org.json.JSONObject
import unnamed.ApiServiceProvider
import unnamed.BaseVerificationActivity
import unnamed.ErrorHandler
import unnamed.LoginApi
import unnamed.RxRequestKt
import unnamed.SuccessCallback
import unnamed.UserInfoManager

@Route(path = "/login/EmailSecurityVerification")
class EmailSecurityVerificationActivity : BaseVerificationActivity() {

    /**
     * This is a var, so the target route can be reassigned before navigateNext runs.
     */
    var updatePasswordPath: String = "/moduleLogin/updateEmailPasswordActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.etPhoneNumber.inputType = android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        binding.etPhoneNumber.hint = getString(R.string.input_email_hint)
        // The field is prefilled with the stored email.
        binding.etPhoneNumber.setText(UserInfoManager.instance.getEmail())
    }

    override fun fetchCaptcha() {
        // The code is sent to the stored email rather than to the field text, while
        // verifyEmailCaptcha reads the field.
        val email = UserInfoManager.instance.getEmail()
        RxRequestKt.request(
            ApiServiceProvider.getService(LoginApi::class.java)
                .sendEmailCaptcha(email, getCaptchaType()),
            this, object : BaseResponseObserver<SendCaptchaModel>() {
                override fun onSuccess(result: SendCaptchaModel) {
                    // A captcha included in the response is shown in tvVerifyCode. A null or empty
                    // one leaves that text unchanged.
                    if (!result.captcha.isNullOrEmpty()) {
                        binding.tvVerifyCode.text = result.captcha
                    }
                    // The server's captchaLen sets how many digits the code input expects.
                    setCaptchaLength(result.captchaLen)
                    binding.tvSendTip.text = getString(R.string.captcha_sent_tip)
                    startCountdown()
                    // Focus and the soft keyboard are requested 200 ms after the countdown starts,
                    // not immediately.
                    Handler().postDelayed({
                        binding.etVerificationCode.requestFocus()
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(binding.etVerificationCode, 0)
                    }, 200)
                }
            })
    }

    override fun verifyEmailCaptcha() {
        // Null field text becomes "", so both request values are always non-null strings.
        val email = binding.etPhoneNumber.text?.toString() ?: ""
        val code = binding.etVerificationCode.text?.toString() ?: ""
        val params = HashMap<String, String?>()
        params["email"] = email
        params["number"] = code

        requestJson(
            "chsLogin/checkEmailCaptcha",
            params,
            JSONObject::class.java,
            true,
            true,
            object : SuccessCallback {
                override fun onSuccess(response: Any?) {
                    navigateNext(email, code)
                }
            },
            object : ErrorHandler {
                override fun onError(error: BaseHTTPClient.ApiError?) {
                    submitVerification()
                }
            })
    }

    // Goes on directly when the confirm button is shown, otherwise after the confirm step
    fun navigateNext(emailAddress: String, verificationCode: String) {
        // Both branches open updatePasswordPath with the same extras and finish this screen.
        if (binding.btnConfirm.visibility == View.VISIBLE) {
            ARouter.getInstance()
                .build(updatePasswordPath)
                .withString("emailAddress", emailAddress)
                .withString("VerifyCode", verificationCode)
                .navigation(this)
            finish()
        } else {
            showConfirm({
                ARouter.getInstance()
                    .build(updatePasswordPath)
                    .withString("emailAddress", emailAddress)
                    .withString("VerifyCode", verificationCode)
                    .navigation(this)
                finish()
            })
        }
    }
}
