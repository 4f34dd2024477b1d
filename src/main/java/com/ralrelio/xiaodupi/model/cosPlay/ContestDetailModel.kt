package com.ralrelio.xiaodupi.model.cosPlay

import java.util.ArrayList

import unnamed.b31

/**
 * closeShareList is mutable, so changing it changes equals and hashCode.
 */
data class ContestDetailModel(
    @b31("is_end")
    val isEnd : Boolean,      //是否比赛结束
    @b31("close_share_list")
    val closeShareList : ArrayList<String>
)
