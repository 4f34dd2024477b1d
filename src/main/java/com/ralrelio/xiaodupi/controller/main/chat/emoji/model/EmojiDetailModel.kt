/*
 * Gson wrapper that reads one EmojiInfo from the emotion_info field of a response body.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.google.gson.annotations.SerializedName

data class EmojiDetailModel(
    @SerializedName("emotion_info")
    val emotionInfo: EmojiInfo
)
