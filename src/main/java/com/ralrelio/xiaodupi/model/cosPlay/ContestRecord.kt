package com.ralrelio.xiaodupi.model.cosPlay

import unnamed.b31

/**
 * Equality compares both nested objects, but not ContestInfo.noContest.
 */
data class ContestRecord(
    @b31("contest_info")
    val contestInfo: ContestInfo,
    @b31("contest_user")
    val contestUser: ContestUser
)
