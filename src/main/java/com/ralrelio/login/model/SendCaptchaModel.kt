/*
 * Gson model for a captcha reply: code length, optional code, remaining time.
 */
package com.ralrelio.login.model

import com.google.gson.annotations.SerializedName

data class SendCaptchaModel(
    @SerializedName("captcha_len") val captchaLen: Int,
    @SerializedName("captcha") val captcha: String?,
    @SerializedName("left_time") val leftTime: Int
)
