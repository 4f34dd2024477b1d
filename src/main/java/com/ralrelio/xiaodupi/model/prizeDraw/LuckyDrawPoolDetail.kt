package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

/**
 * 池子明细
 */
data class LuckyDrawPoolDetail(
    //奖励信息
    @SerializedName("awards_detail") val awardsDetail: List<AwardsDetail>?,
    //概率信息
    @SerializedName("prob_info") val probInfo: ProbInfo?,
)
