package com.ralrelio.xiaodupi.model.mine

import com.google.gson.annotations.SerializedName

/**
 *@desc 鲜花信息
 * @className FlowerInfo
 */
data class FlowerInfo(
    //鲜花数量
    @SerializedName("num")
    val num: Int,
    //图片
    @SerializedName("image")
    val image: String
)
