package com.ralrelio.xiaodupi.model.shopMall

import com.ralrelio.component.base.model.base.pages.Pages
import unnamed.b31

/**
 * One page of goods for a type, with Pages for paging.
 */
data class ShopMallGoodListModel(
    @b31("type") val type: String,
    @b31("goods_list") val goodsList: List<GoodsModel>,
    @b31("pages") val pages: Pages
)
