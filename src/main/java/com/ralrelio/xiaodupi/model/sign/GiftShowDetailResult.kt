/*
 * Carries a gift bag's goods, prices, end time, button setup, countdown and pages as parsed by
 * Gson. It extends BaseNode with no children, so it sits as a leaf in a node list and reports a
 * fixed item type. getNowPage finds the current page within pageList.
 */
package com.ralrelio.xiaodupi.model.sign

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailPage
import com.chad.library.adapter.base.entity.node.BaseNode

data class GiftShowDetailResult(
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("gift_bag_id")
    val giftBagId: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("original_price")
    val originalPrice: String?,
    @SerializedName("end_datetime")
    val endDatetime: String?,
    @SerializedName("can_buy")
    val canBuy: Boolean?,
    @SerializedName("goods_type")
    val goodsType: String?,
    @SerializedName("payment_list")
    val paymentList: List<String>?,
    @SerializedName("button_type")
    val buttonType: String,
    @SerializedName("button_info")
    val buttonInfo: ButtonInfo,
    @SerializedName("count_down")
    val countDown: CountDown,
    @SerializedName("page_list")
    val pageList: List<GiftDetailPage>
) : BaseNode() {
    /**
     * Possible values of buttonType.
     */
    companion object {
        const val ButtonTypeToast = "toast"
        const val ButtonTypeGray = "gray"
        const val ButtonTypeBuy = "buy"
        const val ButtonTypeReceive = "receive"
    }

    /**
     * Null means this node has no child nodes.
     */
    override val childNode: MutableList<BaseNode>? = null
    /**
     * Has a custom getter and no backing field, so Gson neither reads nor writes it.
     */
    val itemType: Int
        get(){
            return 101
        }

    // 当前页
    fun getNowPage(): Int {
        // Picks the first page with isNowPage set. If none is set, indexOf looks for null and
        // returns -1, since any null page would already have thrown in the lambda.
        return pageList.indexOf(pageList.firstOrNull { it.isNowPage })
    }
}
