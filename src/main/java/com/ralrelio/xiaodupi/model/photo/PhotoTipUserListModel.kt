package com.ralrelio.xiaodupi.model.photo

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages

/**
 * 摄影师搜索打赏用户结果list
 */
data class PhotoTipUserListModel(
    @SerializedName("result") val result: List<PhotoTipItem>,
    @SerializedName("user_info") val userInfo: UserInfo,
    @SerializedName("tip_num") val tipNum: String,
    @SerializedName("tip_gold") val tipGold: String,
    @SerializedName("pages") val pages: Pages
)
