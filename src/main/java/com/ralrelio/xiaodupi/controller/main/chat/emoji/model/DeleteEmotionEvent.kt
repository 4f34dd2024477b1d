/*
 * LiveEventBus event carrying a list of emoji id strings, which can hold several ids at once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.jeremyliao.liveeventbus.core.LiveEvent

data class DeleteEmotionEvent(
    val ids: List<String>
): LiveEvent
