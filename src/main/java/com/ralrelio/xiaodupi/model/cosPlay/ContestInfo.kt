package com.ralrelio.xiaodupi.model.cosPlay

import android.text.TextUtils

import com.ralrelio.xiaodupi.controller.SampleApplicationLike

import unnamed.b31
import unnamed.ChannelUtil
import unnamed.TimeUtil2
import unnamed.StringRes

data class ContestInfo(
    @b31("id")
    val id: String,
    @b31("summary")
    val summary: String,
    @b31("image")
    val image: String,
    @b31("begin_datetime")
    val beginDatetime: String,
    @b31("end_datetime")
    val endDatetime: String,
    @b31("last_contest_id")
    val lastContestId: String,

    @b31("add_experience")
    val addExperience: String,

    @b31("join_gold")
    val joinGold: Int
) {

    /**
     * Kept outside the constructor, so equality and copy ignore it.
     */
    var noContest: Boolean = false    // 是否没有比赛
    /**
     * 比赛时间
     */
    fun getContestTime(): String {
        // With no end date, no time text is shown at all.
        if (TextUtils.isEmpty(endDatetime)) {
            return ""
        }
        // The channel picks both the date formatter and the wording of the range.
        val isCheesChannel = ChannelUtil.isCheeseFlavor()
        val endStr = if (isCheesChannel) TimeUtil2.getSimpleDateString(endDatetime) else TimeUtil2.getSimpleDateEnglishString(
            endDatetime
        )
        if (TextUtils.isEmpty(beginDatetime)) {
            // Only an end date gives the end label followed by the date.
            return SampleApplicationLike.getAppContext().getString(StringRes.contestEndTimeLabel) + " " + endStr
        } else {
            val beginStr = if (isCheesChannel) TimeUtil2.getSimpleDateString(beginDatetime) else TimeUtil2.getSimpleDateEnglishString(
                beginDatetime
            )
            // Gives "(begin - end)" on the cheese channel, otherwise "(From begin to end)".
            return if (isCheesChannel) "($beginStr - $endStr)" else "(From $beginStr to $endStr)"
        }
    }

    /**
     * 比赛是否结束
     */
    fun isContestFinish() : Boolean = if (TextUtils.isEmpty(endDatetime)) {
        // A contest with no end date never counts as finished.
        false
    } else {
        TimeUtil2.isTimePassed(endDatetime)
    }
}
