/*
 * Holds the mall index response: the default first-level and second-level types, each first-level
 * type's sub-type list as raw string maps, and per-sub-type red-dot counts. getSubTypeList turns a
 * type's raw entries into ShopSubTypeModel objects, and it looks up each entry's count through
 * getSubRedDot.
 */
package com.ralrelio.xiaodupi.model.shopMall

import com.google.gson.annotations.SerializedName

data class MallIndex(
    // 默认一级type
    @SerializedName("default_type") val defaultType: String,
    // 默认二级type
    @SerializedName("default_goods_type") val defaultSubType: String,
    // 一级type对应的二级type列表
    @SerializedName("goods_type_list_map") val subTypeListMap: Map<String, ArrayList<Map<String, String>>>,
    @SerializedName("goods_type_red_map") val subTypeRedMap: Map<String, Map<String, Int>>
) {

    /**
     * Returns 0 when either the type or the sub-type is absent. With {"dress":{"hat":3}},
     * ("dress","hat") gives 3 and ("dress","shoe") gives 0.
     */
    fun getSubRedDot(type: String, subType: String): Int = if (subTypeRedMap.containsKey(type)) {
        (subTypeRedMap[type] as Map<String, Int>)[subType] ?: 0
    } else {
        0
    }

    fun getSubTypeList(type: String): ArrayList<ShopSubTypeModel> =
        if (subTypeListMap.containsKey(type)) {
            val serializedList = subTypeListMap[type] as ArrayList<Map<String, String>>
            val subTypeList = arrayListOf<ShopSubTypeModel>()
            for (i in 0 until serializedList.size) {
                val element = serializedList[i]
                // Each entry must contain "type" and "name". If either key is missing, !! throws a
                // NullPointerException.
                val eType = element["type"]!!
                val eName = element["name"]!!
                val redDot = getSubRedDot(type, element["type"]!!)
                subTypeList.add(ShopSubTypeModel(eType, eName, redDot))
            }
            subTypeList
        } else {
            // A type with no list gives a new empty list instead of null.
            arrayListOf()
        }
}
