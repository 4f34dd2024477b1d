package com.ralrelio.xiaodupi.model.prizeDraw

import unnamed.SearchPager
import unnamed.b31

/**
 * The result list, paging info and newest barrage id.
 */
data class LuckyDrawBarrageModel(
    @b31("pages")
    val pages: SearchPager,
    //最新id
    @b31("newest_id") val newestId: Int,
    @b31("result") val result: List<LuckyDrawBarrageMessage>,
)
