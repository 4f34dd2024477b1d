/*
 * LiveEventBus event wrapping one EmojiInfo; it is distinguished from AddEmotionEvent only by its
 * type.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

data class BuyEmotionEvent(
    val emoji: EmojiInfo
): LiveEvent
