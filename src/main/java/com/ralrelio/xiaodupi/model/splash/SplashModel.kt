/*
 * Holds the splash-screen settings that Gson fills from JSON. Every field is nullable, so a
 * response that leaves out any key still maps, with that field null.
 */
package com.ralrelio.xiaodupi.model.splash

import com.google.gson.annotations.SerializedName

data class SplashModel(
    @SerializedName("image")//图片链接
        val image: String?,
    @SerializedName("image_pad")//ipad图片链接
        val imagePad: String?,
    @SerializedName("expire_time")//过期时间
        val expireTime: Long?,
    @SerializedName("channel")
        val channel: String?,
    @SerializedName("url")
        val url: String?,
    @SerializedName("hide_skip")
        val hideSkip: Boolean?,
    @SerializedName("disable_login")
        var loginTypes: MutableList<String>?,
)
