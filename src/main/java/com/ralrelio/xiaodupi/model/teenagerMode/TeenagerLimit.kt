package com.ralrelio.xiaodupi.model.teenagerMode

import com.google.gson.annotations.SerializedName

/**
 * 青少年模式使用时间段限制处理
 */
data class TeenagerLimit(
    @SerializedName("daily_use_time")//每日最多使用时长
    var useTime: Int,
    @SerializedName("daily_use_message")//超过每日使用time提示信息
    val useMessage: String,
    @SerializedName("startup_message")//启动提示信息
    val startupMessage: String,
    @SerializedName("disable_list") //禁用时段
    val disableList: List<DisableTimeQuantum>
)
