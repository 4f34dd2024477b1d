/*
 * Gson-mapped page of history nickname entries, paired with the Pages value from the "pages" key.
 */
package com.ralrelio.xiaodupi.model.setting

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

data class UserHistoryNicknameList(
    @SerializedName("result")
    val result: List<UserHistoryNickname>,
    @SerializedName("pages")
    val pages: Pages
) {

}
