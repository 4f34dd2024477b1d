/*
 * Groups probability entries under a title. Both fields may be absent in the JSON and then stay
 * null.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

data class ProbInfo(
    @SerializedName("title") val title: String?,
    //概率信息列表
    @SerializedName("prob_info") val probInfo: List<ProbInfoModel>?,
)
