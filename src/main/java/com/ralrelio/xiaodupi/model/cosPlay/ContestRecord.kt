/*
 * Pairs a ContestInfo with a ContestUser, read by Gson from the contest_info and contest_user
 * keys.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import com.google.gson.annotations.SerializedName

data class ContestRecord(
    @SerializedName("contest_info")
    val contestInfo: ContestInfo,
    @SerializedName("contest_user")
    val contestUser: ContestUser
)
