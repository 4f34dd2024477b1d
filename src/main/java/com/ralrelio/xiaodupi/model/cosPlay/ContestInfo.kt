/*
 * Holds one contest read by Gson from JSON and turns its date strings into display text and a
 * finished check. getContestTime picks the date format and wording by channel flavor.
 * isContestFinish asks DateFormatter whether the end time has passed. Both methods treat an empty
 * end time as no data.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import com.ralrelio.xiaodupi.R

import android.text.TextUtils

import com.ralrelio.xiaodupi.controller.SampleApplicationLike

import com.google.gson.annotations.SerializedName
import unnamed.ChannelUtil
import unnamed.DateFormatter

data class ContestInfo(
    @SerializedName("id")
    val id: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("begin_datetime")
    val beginDatetime: String,
    @SerializedName("end_datetime")
    val endDatetime: String,
    @SerializedName("last_contest_id")
    val lastContestId: String,

    @SerializedName("add_experience")
    val addExperience: String,

    @SerializedName("join_gold")
    val joinGold: Int
) {

    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore it.
     */
    var noContest: Boolean = false    // 是否没有比赛
    /**
     * 比赛时间
     */
    fun getContestTime(): String {
        // Without an end time nothing is shown, even when a begin time exists.
        if (TextUtils.isEmpty(endDatetime)) {
            return ""
        }
        val isCheesChannel = ChannelUtil.isCheeseFlavor()
        val endStr = if (isCheesChannel) DateFormatter.getSimpleDateString(endDatetime) else DateFormatter.getSimpleDateEnglishString(
            endDatetime
        )
        // With no begin time, the result is the localized end-time label, a space, then the end
        // date.
        if (TextUtils.isEmpty(beginDatetime)) {
            return SampleApplicationLike.getAppContext().getString(R.string.contestEndTimeLabel) + " " + endStr
        } else {
            val beginStr = if (isCheesChannel) DateFormatter.getSimpleDateString(beginDatetime) else DateFormatter.getSimpleDateEnglishString(
                beginDatetime
            )
            return if (isCheesChannel) "($beginStr - $endStr)" else "(From $beginStr to $endStr)"
        }
    }

    /**
     * 比赛是否结束
     */
    fun isContestFinish() : Boolean = if (TextUtils.isEmpty(endDatetime)) {
        false
    } else {
        DateFormatter.isTimePassed(endDatetime)
    }
}
