/*
 * Gives one titled probability block, where each probList entry is a string-to-string map read
 * directly from JSON.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

data class ProbInfoModel(
    //标题
    @SerializedName("title") val title: String?,
    //中奖概率
    @SerializedName("prob_list") val probList: List<Map<String, String>>,
)
