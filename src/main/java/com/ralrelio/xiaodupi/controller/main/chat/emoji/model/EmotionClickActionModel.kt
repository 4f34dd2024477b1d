package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import unnamed.SerializedName

/**
 * url is nullable and defaults to null, so callers must handle it being absent.
 */
data class EmotionClickActionModel(
        @SerializedName("url")
        val url: String? = null){
}
