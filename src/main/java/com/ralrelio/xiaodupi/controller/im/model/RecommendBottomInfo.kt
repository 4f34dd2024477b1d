/*
 * Holds an optional image and text, read from JSON through Gson field names.
 */
package com.ralrelio.xiaodupi.controller.im.model

import com.google.gson.annotations.SerializedName

data class RecommendBottomInfo(@SerializedName("image") val image: String?,
                               @SerializedName("text") val text: String?)
