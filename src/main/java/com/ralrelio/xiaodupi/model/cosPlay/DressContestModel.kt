/*
 * Holds the dress contest state that Gson reads from JSON under the SerializedName keys. This
 * covers the contest, the user's own entry, the rating award and award info, and flags for
 * joining, rating, history and friends. isSelfIn, rateAward and mineContest are var, so they can
 * be swapped after parsing.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

//服装大赛
data class DressContestModel(@SerializedName("contest_info") val contestInfo: ContestInfo,
                             @SerializedName("is_self_in") var isSelfIn: Boolean,
                             @SerializedName("can_join") val canJoin: Boolean,
                             @SerializedName("can_rate") val canRate: Boolean,
                             @SerializedName("rate_award") var rateAward: NewRateAward,
                             @SerializedName("contest_user") var mineContest: ContestUser,//用户自己的选手信息
                             @SerializedName("award_info") val awardInfo: ContestAwardInfo,
                             @SerializedName("close_share_list") val closeShareList: ArrayList<String>,
                             @SerializedName("has_history_detail") val hasHistoryDetail: Boolean,// 是否有历史记录
                             @SerializedName("has_friend_join") val hasFriendJoin: Boolean) {
    /**
     * Returns the summary with one space in front, for example "Spring" becomes " Spring". When
     * the info is missing or its summary is null or empty, it returns an empty string.
     */
    fun getContestName(): String {
        // Gson may leave contestInfo null despite its non-null type
        if (contestInfo != null && !TextUtils.isEmpty(contestInfo.summary)) {
            return " ${contestInfo.summary}"
        }

        return ""
    }
}
