package com.ralrelio.xiaodupi.model.prizeDraw

import unnamed.b31

/**
 * Both fields are nullable, so callers must handle a missing title or list.
 */
data class ProbInfo(
    @b31("title") val title: String?,
    //概率信息列表
    @b31("prob_info") val probInfo: List<ProbInfoModel>?,
)
