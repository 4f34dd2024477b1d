package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.c51

data class BuyEmojiModel(
    @c51("weight")
    val weight: String,
    @c51("user_emotion_id")
    val userEmotionId: String,
    @c51("emotion_info")
    val emotionInfo: EmojiInfo
)
