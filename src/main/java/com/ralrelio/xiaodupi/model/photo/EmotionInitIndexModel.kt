package com.ralrelio.xiaodupi.model.photo

import com.ralrelio.xiaodupi.model.emoji.UserEmojiListModel
import unnamed.CommonTabModel
import unnamed.EmotionTabInfo
import com.google.gson.annotations.SerializedName

/**
 * 表情商店首页数据
 */
data class EmotionInitIndexModel(
        @field:SerializedName("emotion_type_list")
        val emotionTypeList: List<EmotionTabInfo>,
        @field:SerializedName("emotion_list")
        val emotionModel: UserEmojiListModel
) {
    // Built from the type list when not set; the last default type gives the tab index
    var tabModel: CommonTabModel? = null
        get() {
            if (field == null) {
                // With an empty list or no default type, tab 0 is used.
                var selected = 0
                for (i in emotionTypeList.indices) {
                    if (emotionTypeList[i].isDefault()) {
                        selected = i
                    }
                }
                // While the field stays null, each read builds a new model, because nothing here
                // stores it.
                return CommonTabModel(emotionTypeList, selected)
            }
            return field
        }
}
