/*
 * Runs the security-code step for the current user's phone. On create, the phone field is filled
 * from UserInfoManager. sendVerifyCode asks for a captcha, shows the sent tip and starts the
 * countdown. submitCode checks the typed phone and code with the server, and on success
 * navigateToNext passes both to routePath.
 */
package com.ralrelio.login.activity

import com.ralrelio.xiaodupi.R

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.login.model.SendCaptchaModel
import org.json.JSONObject
import unnamed.BaseVerifyCodeActivity
import unnamed.LoginApi
import unnamed.ApiServiceProvider
import unnamed.UserInfoManager
import unnamed.request

/**
 * 手机号安全验证页
 */
@Route(path = "/login/PhoneSecurityVerification")
class PhoneSecurityVerificationActivity : BaseVerifyCodeActivity() {
    /**
     * This is the route opened after a successful check. It is a var, so callers can change it
     * before submitting.
     */
    var routePath = "/moduleLogin/updatePhonePasswordActivity"

    override fun sendVerifyCode() {
        val phone = UserInfoManager.instance.getPhone()
        val api =
            ApiServiceProvider.getService(LoginApi::class.java)
        val lifecycle = scene
        val call = api.sendCaptcha(phone, lifecycle)
        call.request(this, object : BaseResponseObserver<SendCaptchaModel>() {
            override fun onSuccess(data: SendCaptchaModel) {
                // A non-empty captcha from the server is shown in tvVerifyCode. codeLength is
                // always updated from captchaLen, even when no captcha is shown.
                if (!data.captcha.isNullOrEmpty()) {
                    mBinding.tvVerifyCode.apply {
                        text = data.captcha
                    }
                }
                codeLength = data.captchaLen
                mBinding.tvSendTip.apply {
                    text = getString(R.string.verifyCodeSentTip)
                }
                startCountDown()
                // Focus and the soft keyboard are requested 200 ms later through a new Handler,
                // not right away.
                Handler().postDelayed({
                    mBinding.etVerificationCode.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(mBinding.etVerificationCode, 0)
                }, 200)
            }
        })
    }

    override fun submitCode() {
        // The phone is read from the editable field, not from UserInfoManager, so an edited number
        // is the one that gets checked. A null text becomes an empty string.
        val phone = mBinding.etPhoneNumber.text?.toString() ?: ""
        val code = mBinding.etVerificationCode.text?.toString() ?: ""

        val params: MutableMap<String, String> = HashMap()
        params["phone"] = phone
        params["number"] = code

        // The first callback runs when the check succeeds and moves on. The second shows the
        // confirm button again.
        requestWithCallback(
            "chsLogin/checkCaptcha",
            params,
            JSONObject::class.java,
            true,
            true,
            {
                navigateToNext(phone, code)
            },
            {
                showConfirmButton()
            },
        )
    }

    fun navigateToNext(phoneNumber: String?, verifyCode: String?) {
        // If the confirm button is visible, navigation happens at once. Otherwise the check
        // animation plays first. Both ways send the same extras and finish this screen.
        if (mBinding.btnConfirm.visibility == View.VISIBLE) {
            ARouter.getInstance().build(routePath)
                .withString("PhoneNumber", phoneNumber)
                .withString("VerifyCode", verifyCode)
                .navigation(this)
            finish()
        } else {
            playCheckAnimation {
                ARouter.getInstance().build(routePath)
                    .withString("PhoneNumber", phoneNumber)
                    .withString("VerifyCode", verifyCode)
                    .navigation(this@PhoneSecurityVerificationActivity)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 电话号码
        mBinding.etPhoneNumber.apply {
            inputType = InputType.TYPE_CLASS_PHONE
            hint = getString(R.string.phoneNumberHint)
        }

        // The field starts with the same phone number that sendVerifyCode sends the captcha to.
        mBinding.etPhoneNumber.setText(UserInfoManager.instance.getPhone())
    }

}
