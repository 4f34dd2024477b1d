/*
 * Tag name and type read from JSON.
 */
package com.ralrelio.xiaodupi.model.base

import com.google.gson.annotations.SerializedName

data class NotificationTag(
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
