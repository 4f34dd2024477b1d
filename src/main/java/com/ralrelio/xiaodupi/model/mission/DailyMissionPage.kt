/*
 * Wraps the daily mission list with the mission gift count, which is a var so it can change in
 * place, and the cost of each claim.
 */
package com.ralrelio.xiaodupi.model.mission

import com.google.gson.annotations.SerializedName

data class DailyMissionPage(
        //领取任务的礼物数量
        @SerializedName("mission_gift_num")
        var missionGiftNum: Int,
        //每次领取所需的花费礼物数量
        @SerializedName("mission_gift_cost_once")
        val missionGiftCost: Int,
        //日常任务列表
        @SerializedName("mission_list")
        val missionList: ArrayList<DailyMission>
)
