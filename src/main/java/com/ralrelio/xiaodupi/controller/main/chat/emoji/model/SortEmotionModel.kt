/*
 * One emotion entry parsed by Gson: id, store id, and a weight that defaults to 0.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.google.gson.annotations.SerializedName

data class SortEmotionModel(
    @SerializedName("id")
    val id: String,

    @SerializedName("emotion_store_id")
    val emotionStoreId: String,

    @SerializedName("weight")
    val weight: Int = 0,

)
