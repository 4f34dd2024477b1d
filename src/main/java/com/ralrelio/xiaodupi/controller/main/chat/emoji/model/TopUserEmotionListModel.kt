/*
 * Wraps the pinned emotion list parsed from JSON by Gson.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.google.gson.annotations.SerializedName

/**
 *  表情置顶实体
 */
data class TopUserEmotionListModel(
    @SerializedName("emotion_list")
    val emotionList: List<SortEmotionModel>//置顶表情列表
) {
    /**
     * Returns store ids, not entry ids, in list order.
     */
    fun getIds(): List<String> {
        return emotionList.map {
            it.emotionStoreId
        }
    }
}
