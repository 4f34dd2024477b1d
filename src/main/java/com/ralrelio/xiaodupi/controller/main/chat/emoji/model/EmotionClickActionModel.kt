/*
 * Gson model holding the optional URL of an emotion click.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.google.gson.annotations.SerializedName

data class EmotionClickActionModel(
        @SerializedName("url")
        val url: String? = null){
}
