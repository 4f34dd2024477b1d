/*
 * Holds a skeleton's id, name, gender, icon and zip url as parsed by Gson, with the "id" key
 * mapped to skeletonId.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName

data class SkeletonInfo(

    @SerializedName("id")
    val skeletonId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("gender")
    val gender: Int,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("zip_url")
    val zipUrl: String
)
