package com.ralrelio.xiaodupi.model.mine

import com.google.gson.annotations.SerializedName

/**
 * @desc 礼物信息model
 * @className GiftInfo
 */
data class GiftInfo(
    // 礼物ID
    @SerializedName("id")
    var id: String? = null,
    // 礼物名字
    @SerializedName("name")
    var name: String = "",
    // 礼物图片
    @SerializedName("image")
    var image: String = "",
    // 礼物小图
    @SerializedName("small_image")
    var smallImage: String = "",
    @SerializedName("order_num")
    var orderNum: Int? = null,
    // zip 资源地址
    @SerializedName("zip")
    var zipUrl: String? = null,
    // 拥有的礼物数量
    @SerializedName("num")
    var userNumber: Int = 0,
    // 等级
    @SerializedName("level")
    var level: Int? = null
)
