/*
 * Tag text with the background and text color used to display it.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName

data class ClothTagShowModel(
    @SerializedName("tag") val tag:String,
    @SerializedName("background") val background: String,
    @SerializedName("text_color") val textColor: String
)
