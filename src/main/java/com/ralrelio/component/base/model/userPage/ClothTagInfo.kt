/*
 * Pairs a cloth tag's type with its displayed name, read from JSON.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName

data class ClothTagInfo(
    @SerializedName("type") val type: String,
    @SerializedName("name") val name: String //标签的名称
)
