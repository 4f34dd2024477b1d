package com.ralrelio.xiaodupi.model.prizeDraw

import unnamed.b31

/**
 * Unlike title, probList is non-null; each entry is a string-to-string map.
 */
data class ProbInfoModel(
    //标题
    @b31("title") val title: String?,
    //中奖概率
    @b31("prob_list") val probList: List<Map<String, String>>,
)
