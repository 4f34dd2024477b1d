package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.c51

/**
 * Wraps the single emotion_info object of a detail response.
 */
data class EmojiDetailModel(
    @c51("emotion_info")
    val emotionInfo: EmojiInfo
)
