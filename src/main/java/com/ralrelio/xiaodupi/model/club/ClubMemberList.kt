package com.ralrelio.xiaodupi.model.club

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

/**
 *@description 俱乐部成员列表数据
 */

data class ClubMemberList(
    @SerializedName("result")
    val result: ArrayList<ClubMember>,
    @SerializedName("pages")
    val pages: Pages
)
