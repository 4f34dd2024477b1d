package com.ralrelio.xiaodupi.model.patch

import unnamed.SerializedName

/**
 * Both fields default to null when the response omits them.
 */
data class PatchModel (
        @SerializedName("fixVersion")
        val fixVersion: String? = null,
        @SerializedName("url")
        val url: String? = null
)
