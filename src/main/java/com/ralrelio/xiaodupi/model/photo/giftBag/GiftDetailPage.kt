/*
 * Holds one gift bag detail page with its prize rows, plus a claim callback that setOnReceiveAward
 * stores for callers to invoke per row.
 */
package com.ralrelio.xiaodupi.model.photo.giftBag

import com.google.gson.annotations.SerializedName

/**
 * 礼包详情页
 */

data class GiftDetailPage(
    @SerializedName("detail_list_info") val detailListInfo: MutableList<GiftDetailListInfoBean>,
    @SerializedName("is_now_page") val isNowPage: Boolean,
    @SerializedName("image") val image: String,
) {
    var receiveBeanAward: ((GiftDetailListInfoBean) -> Unit)? = null

    fun setOnReceiveAward(callback: (GiftDetailListInfoBean) -> Unit) {
        receiveBeanAward = callback
    }
}
