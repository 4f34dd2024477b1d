package com.ralrelio.xiaodupi.model.prizeDraw

import unnamed.b31

/**
 * 池子明细
 */
data class LuckyDrawPoolDetail(
    //奖励信息
    @b31("awards_detail") val awardsDetail: List<AwardsDetail>?,
    //概率信息
    @b31("prob_info") val probInfo: ProbInfo?,
)
