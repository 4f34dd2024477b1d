/*
 * Checks the signed-in user's email with a captcha before opening the email password update
 * screen. sendVerifyCode asks LoginApi for a captcha for the email stored in UserInfoManager and
 * the current scene, then shows any returned captcha, takes its length and starts the countdown.
 * submitCode posts that stored email and the typed code to chsLogin/checkEmailCaptcha; success
 * passes both values to navigateNext, which routes to updatePasswordPath, and an error calls
 * showConfirmButton.
 */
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
import unnamed.BaseVerifyCodeActivity
import unnamed.ErrorHandler
import unnamed.LoginApi
import unnamed.RxRequestKt
import unnamed.SuccessCallback
import unnamed.UserInfoManager

@Route(path = "/login/EmailSecurityVerification")
class EmailSecurityVerificationActivity : BaseVerifyCodeActivity() {

    /**
     * Route target for both branches of navigateNext, which pass it the emailAddress and
     * VerifyCode extras.
     */
    var updatePasswordPath: String = "/moduleLogin/updateEmailPasswordActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.etPhoneNumber.inputType =
            android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        mBinding.etPhoneNumber.hint = getString(R.string.input_email_hint)
        // Prefills the field with the stored email, so the user sees the address the code goes to.
        mBinding.etPhoneNumber.setText(UserInfoManager.instance.getEmail())
    }

    override fun sendVerifyCode() {
        // The code is sent to the stored email rather than to the field text, and
        // submitCode checks it against the same stored email.
        val email = UserInfoManager.instance.getEmail()
        RxRequestKt.request(
            ApiServiceProvider.getService(LoginApi::class.java)
                .sendEmailCaptcha(email, scene),
            this, object : BaseResponseObserver<SendCaptchaModel>() {
                override fun onSuccess(result: SendCaptchaModel) {
                    // A non-empty captcha from the response is shown in tvVerifyCode; otherwise
                    // the earlier text stays.
                    if (!result.captcha.isNullOrEmpty()) {
                        mBinding.tvVerifyCode.text = result.captcha
                    }
                    // captchaLen from each response replaces codeLength, so the expected length
                    // follows the latest send.
                    codeLength = result.captchaLen
                    mBinding.tvSendTip.text = getString(R.string.captcha_sent_tip)
                    startCountDown()
                    // After 200 ms the code field takes focus and the soft keyboard is requested
                    // for it.
                    Handler().postDelayed({
                        mBinding.etVerificationCode.requestFocus()
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(mBinding.etVerificationCode, 0)
                    }, 200)
                }
            })
    }

    override fun submitCode() {
        // Null values become "", so both request values are always non-null strings.
        val email = UserInfoManager.instance.getEmail() ?: ""
        val code = mBinding.etVerificationCode.text?.toString() ?: ""
        val params = HashMap<String, String?>()
        params["email"] = email
        // The typed code goes under the key "number", next to "email".
        params["number"] = code

        requestWithCallback(
            "chsLogin/checkEmailCaptcha",
            params,
            JSONObject::class.java,
            true,
            true,
            object : SuccessCallback {
                override fun onSuccess(response: Any?) {
                    // Passes the email and code captured before the request, not values read again
                    // from the field.
                    navigateNext(email, code)
                }
            },
            object : ErrorHandler {
                override fun onError(error: BaseHTTPClient.ApiError?) {
                    showConfirmButton()
                }
            })
    }

    // Goes on directly when the confirm button is shown, otherwise after the confirm step
    fun navigateNext(emailAddress: String, verificationCode: String) {
        if (mBinding.btnConfirm.visibility == View.VISIBLE) {
            ARouter.getInstance()
                .build(updatePasswordPath)
                .withString("emailAddress", emailAddress)
                .withString("VerifyCode", verificationCode)
                .navigation(this)
            // finish() after navigating takes this screen off the back stack.
            finish()
        } else {
            // The navigation is passed as a lambda, so it and finish run only when
            // playCheckAnimation invokes it.
            playCheckAnimation({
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
