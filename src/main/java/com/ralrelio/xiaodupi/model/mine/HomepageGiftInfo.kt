package com.ralrelio.xiaodupi.model.mine

import com.google.gson.annotations.SerializedName

/**
 * @desc 个人主页礼物信息
 * @className HomepageGiftInfo
 */
data class HomepageGiftInfo(
    //收到的礼物列表
    @SerializedName("send_message_list")
    val receivedGiftListModel: ReceivedGiftListModel,
    //鲜花信息
    @SerializedName("flower_info")
    val flowerInfo: FlowerInfo,
    // 礼物信息
    @SerializedName("gift_list")
    val giftInfoList: MutableList<GiftInfo>
)
