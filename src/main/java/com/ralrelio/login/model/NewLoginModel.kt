/*
 * Holds a Gson-mapped login response and reads its login_type string to tell callers whether login
 * succeeded, needs a captcha or hit an unregistered account. On failure, handleLoginFailed shows
 * the server's error text in a dialog and, once it is dismissed, routes captcha cases to an SMS or
 * email verification screen with the entered credentials.
 */
package com.ralrelio.login.model

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.login.view.LoginFailedDialog
import org.json.JSONObject

data class NewLoginModel(
    @SerializedName("auth_key") val authKey: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("create_datetime") val createDatetime: String,
    @SerializedName("xdp_gender") val xdp_gender: Int,
    @SerializedName("is_force_guide_expire") val isForceGuideExpire: Int,
    @SerializedName("has_gender") val hasGender: Int,
    @SerializedName("need_bind_phone") val needBindPhone: Int,
    @SerializedName("is_new_user") val isNewUser: Int,
    @SerializedName("old_account_info") val oldAccountInfo: OldAccountInfo?,
    @SerializedName("init_data") val initData: JSONObject,
    @SerializedName("login_type") val loginType: String?,//normal 正常登录
    @SerializedName("error_message") val errorMessage: String?,//错误信息弹框
    @SerializedName("cloth_list") val clothList: List<ClothModel>
) {
    /**
     * Values compared against loginType; any other value, or null, makes every is* check below
     * return false.
     */
    companion object {
        const val LOGIN_TYPE_APPEAL = "appeal"
        const val LOGIN_TYPE_UNREGISTERED = "unregistered" //未注册登录
        const val LOGIN_TYPE_NORMAL = "normal" //正常登录
        const val LOGIN_TYPE_FORCE_CAPTCHA = "force_captcha" //需要输入验证码才能登录
        const val LOGIN_TYPE_SUCCESS_FORCE_CAPTCHA = "success_force_captcha" //需要输入验证码才能登录
    }

    /**
     * Does nothing when errorMessage is null or empty, so a failure without a message shows no
     * dialog and starts no navigation.
     */
    fun handleLoginFailed(activity: Activity, phone: String, password: String, emailAccount: Boolean = false) {
        if (errorMessage.isNullOrEmpty()) {
            return
        }
        LoginFailedDialog(activity, errorMessage, phone).setDismissListener {
            // Both captcha types lead to verification here, while isForceCaptcha matches only the
            // first.
            if ((loginType == LOGIN_TYPE_FORCE_CAPTCHA || loginType == LOGIN_TYPE_SUCCESS_FORCE_CAPTCHA)) {
                var path = "/moduleLogin/SMSVerificationActivity"
                // emailAccount only switches the route; the extras stay PhoneNumber and Password
                // either way.
                if (emailAccount) {
                    path = "/moduleLogin/EmailVerificationActivity"
                }
                ARouter.getInstance()
                    .build(path)
                    .withString("PhoneNumber", phone)
                    .withString("Password", password).navigation()
            }
        }.show()
    }

    fun isForceCaptcha(): Boolean {
        return loginType == LOGIN_TYPE_FORCE_CAPTCHA
    }

    fun isLoginSuccess(): Boolean {
        return loginType == LOGIN_TYPE_NORMAL
    }

    fun isUnregister(): Boolean {
        return loginType == LOGIN_TYPE_UNREGISTERED
    }
}
