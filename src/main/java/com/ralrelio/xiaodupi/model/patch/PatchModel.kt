/*
 * Holds a fix version and a download url, both nullable and null by default.
 */
package com.ralrelio.xiaodupi.model.patch

import com.google.gson.annotations.SerializedName

data class PatchModel (
        @SerializedName("fixVersion")
        val fixVersion: String? = null,
        @SerializedName("url")
        val url: String? = null
)
