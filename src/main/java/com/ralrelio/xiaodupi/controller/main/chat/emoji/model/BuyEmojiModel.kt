/*
 * Gson-mapped entry that pairs an EmojiInfo with its user_emotion_id and weight, both of which are
 * read as strings.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.google.gson.annotations.SerializedName

data class BuyEmojiModel(
    @SerializedName("weight")
    val weight: String,
    @SerializedName("user_emotion_id")
    val userEmotionId: String,
    @SerializedName("emotion_info")
    val emotionInfo: EmojiInfo
)
