package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * description  : 拍照说列表数据 返回
</pre> *
 */
data class PhotoTextGetTextListModel(
    @SerializedName("text_list")
    val textList: PhotoTextList
)
