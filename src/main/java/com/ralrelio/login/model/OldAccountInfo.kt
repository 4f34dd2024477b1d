/*
 * Gson model pairing a title with a list of string-keyed content maps.
 */
package com.ralrelio.login.model

import com.google.gson.annotations.SerializedName

data class OldAccountInfo(
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: List<Map<String, String>>
)
