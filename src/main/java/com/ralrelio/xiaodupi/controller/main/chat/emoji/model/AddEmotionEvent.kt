/*
 * LiveEventBus event that holds a single EmojiInfo and nothing else.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

data class AddEmotionEvent(
    val emoji: EmojiInfo
): LiveEvent
