/*
 * Describes one daily mission as parsed by Gson: its title and image, how many times it must be
 * done, progress toward that count, its experience and gift rewards, a jump route, and a status
 * code taken from the companion constants.
 */
package com.ralrelio.xiaodupi.model.mission

import com.google.gson.annotations.SerializedName

data class DailyMission(
        //任务标题
        @SerializedName("title")
        val title: String,
        //任务ID
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String,
        //任务总次数
        @SerializedName("num")
        val num: Int,
        //完成进度
        @SerializedName("progress")
        val progress: Int,
        //任务类型
        @SerializedName("type")
        val type: String,
        //完成任务获得的经验值
        @SerializedName("exp")
        val expNum: Int,
        //完成任务获得的礼物数量
        @SerializedName("gift_num")
        val giftNum: Int,
        // 任务跳转链接
        @SerializedName("route")
        val jumpUrl: String,
        // 任务状态
        @SerializedName("status")
        var status: Int
) {

    /**
     * These are the codes for status, which is a var so the same object can take a new code
     * without being copied.
     */
    companion object{
        const val STATUS_PROGRESS = 0 // 进行中
        const val STATUS_FINISHED = 1 // 完成
        const val STATUS_RECEIVED = 2 // 领取
    }
}
