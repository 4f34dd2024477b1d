/*
 * Carries a wardrobe's custom suits, tag groups (each a map from a string to a list of strings)
 * and colours keyed by tag, parsed by Gson, along with an optional cloth count, default kind and
 * bound clothes.
 */
package com.ralrelio.xiaodupi.model.wardrobe

import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.xiaodupi.model.mine.CustomSuitModel
import com.google.gson.annotations.SerializedName

/**
 * 衣橱自定义搭配信息模型
 */
data class CustomSuitsData(
    @SerializedName("custom_suits")
    val customSuits: List<CustomSuitModel>,
    @SerializedName("tags")
    val tags: List<Map<String, List<String>>>,
    @SerializedName("tag_map")
    val tagMap: Map<String, TagColorInfo>,
    @SerializedName("cloth_count")
    var clothCount: Int = -1, //衣服数量
    @SerializedName("default_kind")
    var defaultKind: String? = null, //默认分类
    @SerializedName("bind_clothes")
    var bindClothes: List<ClothModel>? = null
) {
    /**
     * Builds a new WardrobeTagsInfo from tags and tagMap on each read rather than caching one.
     */
    val tagsInfo
        get() = WardrobeTagsInfo(tags, tagMap)
}
