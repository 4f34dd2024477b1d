package com.ralrelio.xiaodupi.model.base

import com.ralrelio.component.base.model.base.pages.Pages
import com.google.gson.annotations.SerializedName

/**
 * @name NotificationList
 */
data class NotificationList(@SerializedName("agree_num")
                            val agreeNum: Int,
                            @SerializedName("result")
                            val messageList: ArrayList<Notification>,

                            @SerializedName("pages")
                            val pageInfo: Pages,

                            @SerializedName("tags")
                            val tags: List<NotificationTag>?,

                            @SerializedName("default")
                            val default: String?)
