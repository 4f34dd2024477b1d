/*
 * Gson-mapped item of InitModel's add_score_list, holding a score string, a name, and plain and
 * gray image strings.
 */
package com.ralrelio.component.base.model.init

import com.google.gson.annotations.SerializedName

data class AddScoreModel(
    @SerializedName("score")
    val score: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("gray_image")
    val grayImage: String,
    @SerializedName("name")
    val name: String
)
