/*
 * Holds a page of photo texts with its paging data, a count from "use_num", and a UserInfo that
 * stays null when "user_info" is missing.
 */
package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages

data class UserTextList(
        @SerializedName("pages")
        val pages: Pages,
        @SerializedName("result")
        val result: List<PhotoText>,
        @SerializedName("use_num")
        val useNum: Int,
        @SerializedName("user_info")
        val userInfo: UserInfo?
)
