/*
 * Gson-mapped group of awards: the JSON "title" and the "list" array, where either may be null.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName

data class AwardsDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("list")
    val awardList: List<Award>?
)
