package com.ralrelio.xiaodupi.model.club

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo

/**
 *@description 俱乐部成员数据
 */

data class ClubMember(
    @SerializedName("user_info")
    val userInfo: UserInfo
)
