/*
 * Wraps one page of barrage messages from JSON, with SearchPager paging data, the newest id and
 * the message list.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import unnamed.SearchPager
import com.google.gson.annotations.SerializedName

data class LuckyDrawBarrageModel(
    @SerializedName("pages")
    val pages: SearchPager,
    //最新id
    @SerializedName("newest_id") val newestId: Int,
    @SerializedName("result") val result: List<LuckyDrawBarrageMessage>,
)
