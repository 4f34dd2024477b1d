/*
 * Holds a countdown message from the count_down key and its datetime string.
 */
package com.ralrelio.xiaodupi.model.sign

import com.google.gson.annotations.SerializedName

data class CountDown(
    @SerializedName("count_down")
    val message: String,
    @SerializedName("datetime")
    val datetime: String
)
