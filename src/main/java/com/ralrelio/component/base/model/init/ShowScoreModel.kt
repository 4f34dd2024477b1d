/*
 * Gson-mapped item of InitModel's score_show_list, pairing an integer score with background, color
 * and photo_range_score strings.
 */
package com.ralrelio.component.base.model.init

import com.google.gson.annotations.SerializedName

data class ShowScoreModel(
    @SerializedName("score")
    val score: Int,
    @SerializedName("bg")
    val bg: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("photo_range_score")
    val rangScore: String,
)
