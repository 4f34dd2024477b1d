package com.ralrelio.xiaodupi.model.photo

import com.google.gson.annotations.SerializedName

/**
 * 发表留言板返回数据结构
 */
data class AddUserMessageBoard(
        @field:SerializedName("is_success")
        var isSuccess: Int,
        @field:SerializedName("is_expire_board")
        var isExpireBoard: Int
)
