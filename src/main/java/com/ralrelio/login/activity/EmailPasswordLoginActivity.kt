/*
 * Signs a user in with an email and password on the BaseLoginActivity screen, with its
 * etPhoneNumber field switched to plain text and an email hint. checkLoginPressed stops while the
 * protocol button is unselected; otherwise it sends the account, the StringUtils.md5 value of the
 * password and a root flag through LoginApi.emailLogin. The response takes one of three paths:
 * success saves the login data, account and password value; an unregistered account gets a dialog
 * leading to email verification; every other result goes to handleLoginFailed. The protocol dialog
 * is built once, reused, and dismissed in onDestroy.
 */
package com.ralrelio.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.login.R
import com.ralrelio.login.model.NewLoginModel
import unnamed.ApiException
import unnamed.ApiServiceProvider
import unnamed.BaseLoginActivity
import unnamed.AccountUtils
import unnamed.DeviceUtils
import unnamed.JsonUtils
import unnamed.KeyboardUtils
import unnamed.LoginApi
import unnamed.LoginSaver
import unnamed.StringUtils
import unnamed.RxRequestKt

class EmailPasswordLoginActivity : BaseLoginActivity() {

    /**
     * Built lazily by showProtocolDialog and reused on later taps; it stays null until the first
     * attempt without the protocol accepted.
     */
    var protocolDialog: CommonDialog? = null

    fun initPhoneInput() {
        // TYPE_CLASS_TEXT replaces any numeric input type so letters and symbols of an email
        // address can be typed.
        binding.etPhoneNumber.inputType = android.text.InputType.TYPE_CLASS_TEXT
        binding.etPhoneNumber.hint = getString(R.string.input_email_hint)
    }

    override fun resetPassword() {
        // Opens EmailVerificationActivity and closes this screen, so pressing back does not return
        // here.
        startActivity(Intent(this, EmailVerificationActivity::class.java))
        finish()
    }

    override fun checkLoginPressed() {
        // The privacy protocol has to be accepted before logging in
        if (!binding.btnProtocol.isSelected) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                binding.etPassword.windowToken,
                0
            )
            val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
            // Sets the shake to 1000 ms, overriding any duration that R.anim.shake defines.
            loadAnimation.duration = 1000
            binding.btnProtocol.startAnimation(loadAnimation)
            showProtocolDialog()
            return
        }

        KeyboardUtils.hideKeyboard(binding.etPassword)
        val account = binding.etPhoneNumber.text.toString()
        // From here on only the StringUtils.md5 value of the typed password is used: it is sent,
        // saved with the uid and passed to handleLoginFailed.
        val password = StringUtils.md5(binding.etPassword.text.toString())
        val isRooted = DeviceUtils.isRooted()
        // The request carries the root state as the string "1" when DeviceUtils.isRooted() returns
        // true and "0" otherwise.
        val deviceRoot = if (isRooted) "1" else "0"

        RxRequestKt.showLoading(RxRequestKt.ioToMain(
            ApiServiceProvider.getService(LoginApi::class.java)
                .emailLogin(
                    account,
                    password,
                    deviceRoot
                )
        ), this, true, false).subscribe(object : BaseResponseObserver<NewLoginModel>(lifecycle, false) {
            override fun onSuccess(result: NewLoginModel) {
                if (result.isLoginSuccess()) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.rootView.windowToken,
                        0
                    )
                    // The login data is saved first, then initData is parsed again as a
                    // UserPageModel so its userInfo can be stored as the account and its uid
                    // paired with the password value.
                    LoginSaver.INSTANCE.saveLoginData(applicationContext, result)
                    val userPageModel = JsonUtils.getInstance()
                        .fromJson(result.initData.toString(), UserPageModel::class.java)
                    val userInfo = userPageModel.userInfo
                    AccountUtils.saveAccount(userInfo, true)
                    AccountUtils.savePassword(userInfo.uid, password)
                } else if (result.isUnregister()) {
                    // A null or empty errorMessage falls back to account_unregistered_tip, so the
                    // !! is reached only when the message has text.
                    val message =
                        if (TextUtils.isEmpty(result.errorMessage)) getString(R.string.account_unregistered_tip) else result.errorMessage!!
                    CommonDialog.Builder(this@EmailPasswordLoginActivity)
                        .setStyle(0)
                        .content(
                            2,
                            message,
                            ""
                        )
                        .configCancel {
                            // Relabels the cancel button so that it acts as the email verification
                            // action.
                            it.text = getString(R.string.email_verification_button)
                        }
                        .setCancelListener {
                            ARouter.getInstance()
                                .build("/moduleLogin/EmailVerificationActivity")
                                .withString("PhoneNumber", account)
                                .navigation(this@EmailPasswordLoginActivity)
                            it.dismiss()
                        }
                        .build().show()
                } else {
                    result.handleLoginFailed(
                        this@EmailPasswordLoginActivity,
                        account,
                        password,
                        true
                    )
                }
            }

            override fun onRequestError(e: Throwable) {
                // Only an ApiException with a non-empty message is shown; any other error leaves
                // tvError as it was, including an earlier message.
                if (e is ApiException && !e.message.isNullOrEmpty()) {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = e.message
                }
            }
        })
    }

    fun showProtocolDialog() {
        if (protocolDialog == null) {
            protocolDialog =
                CommonDialog.Builder(this)
                    .setStyle(2)
                    .content(
                        2,
                        getString(R.string.disagree_privacy_protocol_tip), null)
                    .build()
        }
        protocolDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPhoneInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the cached dialog if it was ever built, so it is not left showing over a
        // destroyed activity.
        protocolDialog?.dismiss()
    }
}
