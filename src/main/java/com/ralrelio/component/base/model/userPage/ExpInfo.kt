/*
 * Level and progress value parsed by Gson from the "level" and "progress" keys.
 */
package com.ralrelio.component.base.model.userPage

import com.google.gson.annotations.SerializedName

data class ExpInfo(
    @SerializedName("level")
    var level: Int,

    @SerializedName("progress")
    var progress: Float
)
