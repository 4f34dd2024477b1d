package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * description  : 拍照说首页接口返回
</pre> *
 */
data class PhotoTextInitIndexModel(

    @SerializedName("tag_list")
    val classifyTagList: List<String>,

    @SerializedName("not_search_tag_list")
    val notSearchTagList: List<String>,

    @SerializedName("short_tag_list")
    val shortTagList: List<String>,

    @SerializedName("default_tag")
    val defaultTag: String,

    @SerializedName("self_tag")
    val selfTag: String,

    @SerializedName("default_search_tag")
    val defaultSearchTag: String,

    @SerializedName("text_list")
    val imageList: PhotoTextList
)
