/*
 * Gson model of a user's sticker sales figures: a uid together with integer sold_gold, sold_num
 * and buy_num values. Because no field has a default, every one of them is a required constructor
 * argument.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.google.gson.annotations.SerializedName

data class EmotionUserInfo(@SerializedName("uid")
                           val uid: String,
                           @SerializedName("sold_gold")
                           val soldGold: Int,
                           @SerializedName("sold_num")
                           val soldNum: Int,
                           @SerializedName("buy_num")
                           val buyNum: Int)
