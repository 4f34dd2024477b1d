package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import unnamed.b31

/**
 * Item of a top emotion list; weight defaults to 0.
 */
data class SortEmotionModel(
    @b31("id")
    val id: String,

    @b31("emotion_store_id")
    val emotionStoreId: String,

    @b31("weight")
    val weight: Int = 0,

)
