/*
 * Runs the phone-and-password login screen. When login is pressed, it first checks that the
 * protocol has been agreed to. It then sends the phone number, an MD5 of the password and a root
 * flag to the login API, and handles the reply in one of three ways. A successful login saves the
 * login data and the account. A reply saying the number is unregistered shows a dialog that leads
 * to SMS verification. Any other reply goes to the model's failure handling. Resetting the
 * password opens SMS verification and closes this screen.
 */
package com.ralrelio.login.activity

import com.ralrelio.xiaodupi.R

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.login.model.NewLoginModel
import unnamed.AccountUtils
import unnamed.BaseLoginActivity
import unnamed.DeviceUtils
import unnamed.ApiException
import unnamed.JsonUtils
import unnamed.KeyboardUtils
import unnamed.LoginApi
import unnamed.LoginSaver
import unnamed.ApiServiceProvider
import unnamed.StringUtils
import unnamed.ToastHelper
import unnamed.ioToMain
import unnamed.showLoading

/**
 * 手机号登录
 */
class PhonePasswordLoginActivity : BaseLoginActivity() {

    override fun checkLoginPressed() {
        // The protocol button's selected state is the agreement flag. While it is unset, the
        // keyboard is hidden, a tip is shown and the button shakes for 1000 ms, and no request is
        // sent.
        if (!createBinding().btnProtocol.isSelected) {
            val inputMethodManager =
                this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(createBinding().etPassword.windowToken, 0)
            ToastHelper.showToast(resources.getString(R.string.agreeProtocolTip))
            val animation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.shake)
            animation.duration = 1000
            createBinding().btnProtocol.startAnimation(animation)
        } else {
            KeyboardUtils.hideKeyboard(createBinding().etPassword)
            val phone: String = createBinding().etPhoneNumber.text.toString()
            // Only the MD5 of the typed password is used from here on, both in the request and
            // when the account is saved later, so the plain text is never sent or stored.
            val password: String = StringUtils.md5(createBinding().etPassword.text.toString())
            val isRoot = DeviceUtils.isRooted()
            // The root check is sent as the string "1" or "0", not as a boolean.
            val rootFlag = if (isRoot) "1" else "0"
            val api =
                ApiServiceProvider.getService(LoginApi::class.java)
            val call = api.passwordLogin(
                phone,
                password,
                rootFlag
            )
            // The observer is tied to this activity's lifecycle, so the callbacks below run
            // against this screen's binding.
            call.ioToMain().showLoading(
                this,
                true
            ).subscribe(object : BaseResponseObserver<NewLoginModel>(
                lifecycle,
                false
            ) {
                // Only an ApiException with a non-empty message is shown in tvError. Any other
                // error, or an empty message, leaves the screen unchanged.
                override fun onErrorHandled(e: Throwable) {
                    if (e is ApiException) {
                        if (!e.message.isNullOrEmpty()) {
                            createBinding().tvError.apply {
                                visibility = View.VISIBLE
                                text = e.message
                            }
                        }
                    }
                }

                override fun onSuccess(data: NewLoginModel) {
                    // The cases are checked in order: success first, then unregistered, and
                    // anything else counts as a failure.
                    if (data.isLoginSuccess()) {
                        val inputMethodManager =
                            this@PhonePasswordLoginActivity.getSystemService(
                                INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(
                            createBinding().root.windowToken,
                            0
                        )
                        // The login data is saved before initData is parsed, so it is already
                        // stored even if the parse below throws.
                        LoginSaver.INSTANCE.saveLoginData(
                            this@PhonePasswordLoginActivity.applicationContext,
                            data
                        )
                        // initData is turned into a string and parsed again as a UserPageModel,
                        // only to get its userInfo.
                        val userPageModel = JsonUtils.getInstance().fromJson(
                            data.initData.toString(),
                            UserPageModel::class.java
                        )
                        val userInfo: UserInfo = userPageModel.userInfo
                        val accountUtils = AccountUtils
                        accountUtils.saveAccount(userInfo, true)
                        // The saved password is the MD5 value, keyed by the user's uid, not the
                        // plain text.
                        accountUtils.savePassword(userInfo.uid, password)
                    } else if (data.isUnregister()) {
                        // If errorMessage is null or empty, a fixed message is used instead. The
                        // !! cannot fail here because the emptiness check has already passed.
                        val message =
                            if (TextUtils.isEmpty(data.errorMessage)) "该邮箱还未注册，需要验证码进行注册" else data.errorMessage!!
                        CommonDialog.Builder(this@PhonePasswordLoginActivity)
                            .apply {
                                setStyle(0)
                                content(
                                    2,
                                    message,
                                    ""
                                )
                                configConfirm { button ->
                                    button.setText(getString(R.string.goRegister))
                                }
                                // Confirming opens SMS verification with the typed phone under
                                // "PhoneNumber" and then closes the dialog.
                                setConfirmListener { dialog ->
                                    ARouter.getInstance().build("/moduleLogin/SMSVerificationActivity")
                                        .withString("PhoneNumber", phone)
                                        .navigation(this@PhonePasswordLoginActivity)
                                    dialog.dismiss()
                                }
                            }
                            .build()
                            .show()
                    } else {
                        // Any other result goes to the model, along with the phone and the hashed
                        // password.
                        data.handleLoginFailed(
                            this@PhonePasswordLoginActivity,
                            phone,
                            password
                        )
                    }
                }
            })
        }
    }

    override fun resetPassword() {
        val intent =
            Intent(this@PhonePasswordLoginActivity, SMSVerificationActivity::class.java)
        startActivity(intent)
        // The screen is finished after starting SMS verification, so going back does not return
        // here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
