package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.jeremyliao.liveeventbus.core.LiveEvent
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

/**
 * 置顶表情事件
 */
data class TopEmotionEvent(
    val ids: List<String>,
    val emotionList: List<EmojiInfo>,
) : LiveEvent
