/*
 * Gson model of one page of the sticker shop: the listed emoji, the paging info, and an integer
 * has_store flag that defaults to 0.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

data class EmojiShopListModel(@SerializedName("result")
                              val result: List<EmojiInfo>,
                              @SerializedName("pages")
                              val pages: Pages,
                              @SerializedName("has_store")
                              val hasStore: Int = 0)
