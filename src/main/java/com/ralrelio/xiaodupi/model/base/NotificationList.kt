package com.ralrelio.xiaodupi.model.base

import com.ralrelio.component.base.model.base.pages.Pages
import unnamed.b31

/**
 * @name NotificationList
 */
data class NotificationList(@b31("agree_num")
                            val agreeNum: Int,
                            @b31("result")
                            val messageList: ArrayList<Notification>,

                            @b31("pages")
                            val pageInfo: Pages,

                            @b31("tags")
                            val tags: List<NotificationTag>?,

                            @b31("default")
                            val default: String?)
