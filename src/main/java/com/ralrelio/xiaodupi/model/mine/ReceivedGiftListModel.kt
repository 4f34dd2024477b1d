/*
 * Holds one page of received gifts, parsed by Gson from the response's result and pages keys.
 */
package com.ralrelio.xiaodupi.model.mine

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

data class ReceivedGiftListModel(
    // 礼物列表
    @SerializedName("result")
    val result: List<ReceivedGiftModel>,

    // 页数信息
    @SerializedName("pages")
    val pages: Pages
)
