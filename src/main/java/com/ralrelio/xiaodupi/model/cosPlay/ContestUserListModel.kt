/*
 * Holds a list of contest users plus paging data; Gson fills userList from either a "result" or a
 * "rank" key.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

data class ContestUserListModel(
        @SerializedName(value = "result", alternate = ["rank"])
        val userList: ArrayList<ContestUser>,
        @SerializedName("pages")
        val pages: Pages
)
