/*
 * Gson-mapped history nickname entry with its id, its text, a flag for whether it is in use, and a
 * mark label.
 */
package com.ralrelio.xiaodupi.model.setting

import com.google.gson.annotations.SerializedName

data class UserHistoryNickname(
    @SerializedName("history_nickname_id")
    val historyNicknameId: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("using")
    val using: Boolean,
    @SerializedName("mark_text")
    val markText: String
)
