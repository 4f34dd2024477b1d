/*
 * Describes one received gift as parsed by Gson: who sent it, whether the sender is a star, when
 * it arrived, and which gift it was.
 */
package com.ralrelio.xiaodupi.model.mine

import com.ralrelio.component.base.model.base.UserInfo
import com.google.gson.annotations.SerializedName

data class ReceivedGiftModel(
    // 送礼物的用户信息
    @SerializedName("user_info")
    val userInfo: UserInfo,

    // 是否是明星
    @SerializedName("is_star")
    val isStar: Int = 0,

    // 接收礼物的时间
    @SerializedName("create_datetime")
    val createDatetime: String,

    // 礼物信息
    @SerializedName("gift_info")
    val giftInfo: GiftInfo
)
