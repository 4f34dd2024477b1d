/*
 * Models one gift bag row in an expandable list, parsed from JSON and also acting as a library
 * expand node. Detail results are appended as child nodes through addChildren, and enableExpand
 * decides by type whether the row may open them: a pay_gift_bag or banner row cannot, while any
 * other type can. The companion holds the type strings and row view types.
 */
package com.ralrelio.xiaodupi.model.photo.giftBag

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.sign.GiftShowDetailResult
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

//礼包页面
data class GiftBagModel(
    @SerializedName("id") var id: String,
    @SerializedName("type_id") val typeId: String,
    @SerializedName("type") var type: String,
    @SerializedName("image") val image: String,
    @SerializedName("jump_uri") val jumpUri: String,
    @SerializedName("is_red") var isRed: Boolean,
) :
    BaseExpandNode() {
    override var childNode: MutableList<BaseNode>? = mutableListOf()

    //添加子节点
    fun addChildren(data: GiftShowDetailResult) {
        // Recreates the list if it was set to null, so the add below is not skipped.
        if (childNode == null) {
            childNode = mutableListOf()
        }
        childNode?.add(data)
    }

    //是否含有详情页
    fun enableExpand(): Boolean {
        return type != TYPE_PAY && type != TYPE_BANNER
    }

    fun getItemType(): Int {
        return ITEM_TYPE_GIFT_BAG
    }

    companion object {
        //权益包
        const val TYPE_BENEFIT = "benefit"

        //付费礼包
        const val TYPE_PAY = "pay_gift_bag"

        //广告
        const val TYPE_BANNER = "banner"

        //主列表类型
        const val ITEM_TYPE_GIFT_BAG = 100

        //子列表类型
        const val ITEM_TYPE_GIFT_BAG_DETAIL = 101
    }
}
