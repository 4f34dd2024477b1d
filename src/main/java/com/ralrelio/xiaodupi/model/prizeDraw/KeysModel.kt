/*
 * Gson wrapper for one page of Keys with paging data; either field is null when missing.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.PagesBean

data class KeysModel(

    @SerializedName("result")
    val result: List<Keys>?,

    @SerializedName("pages")
    val pages: PagesBean?
)
