/*
 * Gson-mapped pair of strings read from the "title" and "content" JSON keys.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class SuccessInfo(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String
) {

}
