package com.ralrelio.xiaodupi.model.wardrobe

import com.google.gson.annotations.SerializedName

/**
 * 标签色值信息
 */
data class TagColorInfo(
    @SerializedName("word_color")
    val wordColor: String,
    @SerializedName("bg_color")
    val bgColor: String
)
