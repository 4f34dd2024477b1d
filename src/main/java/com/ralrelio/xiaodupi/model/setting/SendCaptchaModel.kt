/*
 * Gson-mapped captcha response; both fields are nullable, so callers must handle a missing length
 * or code.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class SendCaptchaModel(
    @SerializedName("captcha_len")
    val captchaLen: Int?,
    @SerializedName("captcha")
    val captcha: String?
)
