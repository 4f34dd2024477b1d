/*
 * Gson fills this record from JSON with whether a contest has ended and a list of strings.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ContestDetailModel(
    @SerializedName("is_end")
    val isEnd : Boolean,      //是否比赛结束
    @SerializedName("close_share_list")
    val closeShareList : ArrayList<String>
)
