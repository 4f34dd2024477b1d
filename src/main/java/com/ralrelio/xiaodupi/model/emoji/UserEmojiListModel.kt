/*
 * Holds one page of the user's emoji list read by Gson, with the emoji items, their total count,
 * the paging data and a mutable refresh flag.
 */
package com.ralrelio.xiaodupi.model.emoji

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

data class UserEmojiListModel(
        @SerializedName("emotion_count") val count: Int = 0,
        @SerializedName("result") val result: List<EmojiInfo>,
        @SerializedName("pages") val pages: Pages) {
    companion object {
        const val SOURCE_WINDOW = "window"
        const val SOURCE_MANAGER = "manager"
    }

    var isRefresh = true
}
