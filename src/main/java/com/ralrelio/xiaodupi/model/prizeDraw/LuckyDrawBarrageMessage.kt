/*
 * Holds one barrage text entry read from the JSON key message.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

data class LuckyDrawBarrageMessage(
    //弹幕
    @SerializedName("message") val message: String,
)
