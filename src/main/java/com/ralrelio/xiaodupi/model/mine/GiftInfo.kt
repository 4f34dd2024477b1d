package com.ralrelio.xiaodupi.model.mine

import unnamed.b31

/**
 * @desc 礼物信息model
 * @className GiftInfo
 */
data class GiftInfo(
    // 礼物ID
    @b31("id")
    var id: String? = null,
    // 礼物名字
    @b31("name")
    var name: String = "",
    // 礼物图片
    @b31("image")
    var image: String = "",
    // 礼物小图
    @b31("small_image")
    var smallImage: String = "",
    @b31("order_num")
    var orderNum: Int? = null,
    // zip 资源地址
    @b31("zip")
    var zipUrl: String? = null,
    // 拥有的礼物数量
    @b31("num")
    var userNumber: Int = 0,
    // 等级
    @b31("level")
    var level: Int? = null
)
