/*
 * Pairs a tag with the text limit Gson reads from "text_limit".
 */
package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName

data class TextTagInfo(
    @SerializedName("tag")
    val tag: String,
    @SerializedName("text_limit")
    val textLimit: Int
)
