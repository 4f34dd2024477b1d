package com.ralrelio.xiaodupi.model.prizeDraw

import unnamed.b31

/**
 * One barrage entry, mapped from the JSON key message.
 */
data class LuckyDrawBarrageMessage(
    //弹幕
    @b31("message") val message: String,
)
