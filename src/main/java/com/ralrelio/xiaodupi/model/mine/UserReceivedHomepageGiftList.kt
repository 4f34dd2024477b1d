package com.ralrelio.xiaodupi.model.mine

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

/**
 * 用户最近接到的礼物列表
 */
data class UserReceivedHomepageGiftList(
        @SerializedName("result")
        val result: List<GiftInfo>,
        @SerializedName("pages")
        val pages: Pages
)
