package com.ralrelio.xiaodupi.model.club

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import java.util.ArrayList

/**
* 描述:俱乐部详情
***/
data class ClubInfo(
    @SerializedName("id")
    val clubId: Int,
    @SerializedName("is_check")
    var isCheck: Boolean,
    @SerializedName("check_date_num")
    var checkDateNum: Int,
    @SerializedName("intro")
    var intro: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("total_check_date_num")
    var totalCheckDateNum: Int,
    @SerializedName("total_user_num")
    var totalUserNum: Int,
    @SerializedName("suit_list")
    val suitList: ArrayList<ClubSuit>,
    @SerializedName("is_join")
    var isJoin: Boolean,
    @SerializedName("is_owner")
    var isOwner: Boolean,
    @SerializedName("owner_user_info")
    val owner: UserInfo,
    @SerializedName("is_top")
    var isTop: Boolean
)
