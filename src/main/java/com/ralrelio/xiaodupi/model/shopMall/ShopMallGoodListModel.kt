/*
 * Carries one page of goods for a type, along with Gson-decoded paging information.
 */
package com.ralrelio.xiaodupi.model.shopMall

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

data class ShopMallGoodListModel(
    @SerializedName("type") val type: String,
    @SerializedName("goods_list") val goodsList: List<GoodsModel>,
    @SerializedName("pages") val pages: Pages
)
