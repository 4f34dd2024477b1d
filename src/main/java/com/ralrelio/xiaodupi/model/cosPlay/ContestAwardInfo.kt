package com.ralrelio.xiaodupi.model.cosPlay

import unnamed.b31

/**
 * contestId is filled from the "id" key, and rank stays a String rather than a number.
 */
data class ContestAwardInfo(
    @b31("id")
    val contestId: String,   //比赛id
    @b31("rank")
    val rank: String,        //比赛名次
    @b31("message")
    val message: String      //信息
)
