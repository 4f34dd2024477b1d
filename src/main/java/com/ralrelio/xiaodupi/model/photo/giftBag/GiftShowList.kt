package com.ralrelio.xiaodupi.model.photo.giftBag

import com.google.gson.annotations.SerializedName

//礼包页面
data class GiftShowList(
    @SerializedName("result") val result: List<GiftBagModel>,
    @SerializedName("show_receive_all") val showReceiveAll: Boolean?
)
