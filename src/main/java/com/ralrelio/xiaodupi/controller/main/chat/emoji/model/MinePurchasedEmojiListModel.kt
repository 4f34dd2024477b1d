/*
 * Gson model of one page of the user's purchased stickers, with paging info and a buy count. Each
 * entry wraps its emoji, and getEmojiList unwraps the entries into plain EmojiInfo items.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.emoji.EmojiSoldInfo

data class MinePurchasedEmojiListModel(@SerializedName("result")
                                       val result: List<EmojiSoldInfo>,
                                       @SerializedName("pages")
                                       val pages: Pages,
                                       @SerializedName("buy_num")
                                       val buyNum: Int) {
    /**
     * Builds a new list from each entry's emojiInfo in the original order, so an empty result
     * gives an empty list.
     */
    fun getEmojiList(): List<EmojiInfo> {
        val list: MutableList<EmojiInfo> = mutableListOf()
        result.forEach {
            list.add(it.emojiInfo)
        }
        return list
    }
}
