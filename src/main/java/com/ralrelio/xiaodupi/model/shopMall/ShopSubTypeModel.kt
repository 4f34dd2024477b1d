/*
 * Holds a sub-type's type key and name, plus a red count that can be changed.
 */
package com.ralrelio.xiaodupi.model.shopMall

data class ShopSubTypeModel(
    val type: String,
    val name: String,
    var redCount: Int
)
