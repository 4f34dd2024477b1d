/*
 * Gson-mapped paged response: the "result" array fills messageList and "pages" fills pageInfo.
 */
package com.ralrelio.xiaodupi.model.base

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.pages.Pages

data class NotificationPage(
        @SerializedName("result")
        val messageList: ArrayList<Notification>,
        @SerializedName("pages")
        val pageInfo: Pages
)
