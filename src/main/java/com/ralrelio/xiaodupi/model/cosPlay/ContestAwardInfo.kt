/*
 * Gson maps a contest award's JSON id, rank and message onto this immutable record, all as
 * strings.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import com.google.gson.annotations.SerializedName

data class ContestAwardInfo(
    @SerializedName("id")
    val contestId: String,   //比赛id
    @SerializedName("rank")
    val rank: String,        //比赛名次
    @SerializedName("message")
    val message: String      //信息
)
