/*
 * Gson response for the gallery's opening screen, carrying tag names, the default and own tag, a
 * first image page and the use_num value.
 */
package com.ralrelio.xiaodupi.model.pintureWarehouse

import com.google.gson.annotations.SerializedName

data class GalleryInitIndexModel(
    @SerializedName("tag_list")
    val classifyTagList: List<String>,
    @SerializedName("default_tag")
    val defaultTag: String,
    @SerializedName("self_tag")
    val selfTag: String,
    @SerializedName("image_list")
    val imageList: ImageList,
    @SerializedName("use_num")
    val useNum: Int
)
