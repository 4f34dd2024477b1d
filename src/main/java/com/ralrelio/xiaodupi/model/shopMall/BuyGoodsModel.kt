/*
 * Describes a purchasable goods bundle parsed from JSON by Gson, holding a price and a list of
 * award entries.
 */
package com.ralrelio.xiaodupi.model.shopMall

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.AwardModel

data class BuyGoodsModel(@SerializedName("id") val id: String,
                    @SerializedName("price_type") val priceType: String,
                    @SerializedName("price") val price: Int,
                    @SerializedName("type") val type: String,
                    @SerializedName("goods_list") val goodListModel: List<AwardModel>) {

    /**
     * Flattens goodListModel by one level: an entry with sub-awards is replaced by them, and other
     * entries are kept. For example, A with a1 and a2 plus B with none give a1, a2, B. The list is
     * rebuilt on each access.
     */
    val allDetailGoodsList: ArrayList<AwardModel>
        get() {
            val allGoodsList = ArrayList<AwardModel>()
            for (awardInfo in goodListModel) {
                val subAwardList = awardInfo.getSubAwardList()
                if (subAwardList.size > 0) {
                    allGoodsList.addAll(subAwardList)
                } else {
                    allGoodsList.add(awardInfo)
                }
            }
            return allGoodsList
        }

}
