package com.ralrelio.xiaodupi.model.mine

import unnamed.b31

/**
 *@desc 鲜花信息
 * @className FlowerInfo
 */
data class FlowerInfo(
    //鲜花数量
    @b31("num")
    val num: Int,
    //图片
    @b31("image")
    val image: String
)
