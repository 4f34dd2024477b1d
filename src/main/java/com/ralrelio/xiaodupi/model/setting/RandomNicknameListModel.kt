/*
 * Gson-mapped response that holds the "result" list of RandNickname entries and a "tip_message"
 * string.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class RandomNicknameListModel(
    @SerializedName("result")
    val result: List<RandNickname>,
    @SerializedName("tip_message")
    val tipMessage: String
)
