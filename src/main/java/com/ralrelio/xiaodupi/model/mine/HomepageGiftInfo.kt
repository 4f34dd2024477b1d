package com.ralrelio.xiaodupi.model.mine

import unnamed.b31

/**
 * @desc 个人主页礼物信息
 * @className HomepageGiftInfo
 */
data class HomepageGiftInfo(
    //收到的礼物列表
    @b31("send_message_list")
    val receivedGiftListModel: ReceivedGiftListModel,
    //鲜花信息
    @b31("flower_info")
    val flowerInfo: FlowerInfo,
    // 礼物信息
    @b31("gift_list")
    val giftInfoList: MutableList<GiftInfo>
)
