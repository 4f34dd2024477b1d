/*
 * Describes one blocked time window and its message, and checks whether a time string falls inside
 * it by comparing strings, including windows that pass midnight.
 */
package com.ralrelio.xiaodupi.model.teenagerMode

import com.google.gson.annotations.SerializedName

/**
 * 使用时间段设置
 */
data class DisableTimeQuantum(
    @SerializedName("begin_time")//开始时间
        val beginTime: String,
    @SerializedName("end_time")//结束时间
        val endTime: String,
    @SerializedName("message")//提示信息
        val message: String,
) {
    ///判断这个时间是否在限制范围中的
    fun isInQuantum(currentTime: String): Boolean {
        // If end equals begin, this test fails, so the else branch matches every time.
        return if (endTime.compareTo(beginTime) > 0) {//结束时间大于开始时间
            currentTime.compareTo(beginTime) >= 0 && currentTime.compareTo(endTime) <= 0
        } else {//时间段跨越零点
            // For example, with begin 22:00 and end 06:00, both 23:30 and 05:00 match, but 12:00
            // does not.
            currentTime.compareTo(beginTime) >= 0 || currentTime.compareTo(endTime) <= 0
        }
    }
}
