/*
 * Holds one page of friend requests from JSON, reading the list from either "result" or
 * "apply_list".
 */
package com.ralrelio.xiaodupi.model.friend

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

data class ApplyFriendListModel(@SerializedName("pages") val pageInfo: Pages, @SerializedName(value = "result", alternate = ["apply_list"])val result: List<ApplyFriendModel>)
