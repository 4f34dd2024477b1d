/*
 * Holds the single url field that Gson reads from a JSON object.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import com.google.gson.annotations.SerializedName

data class ActivityUrlByTopicNameModel(
        @SerializedName("url")
        val url: String
)
