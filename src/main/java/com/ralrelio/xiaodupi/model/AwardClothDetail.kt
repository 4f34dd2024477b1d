/*
 * Gson model of a cloth award, with each property read from the snake_case JSON key named in its
 * annotation.
 */
package com.ralrelio.xiaodupi.model

import com.google.gson.annotations.SerializedName

data class AwardClothDetail(
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("suit_id")
    val suitId: String,
    @SerializedName("cloth_kind")
    val kind: String,
    @SerializedName("is_suit")
    val isSuit: Boolean,
    @SerializedName("collect_complete")
    val collectComplete: Boolean
)
