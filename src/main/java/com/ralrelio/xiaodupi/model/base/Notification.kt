package com.ralrelio.xiaodupi.model.base

import com.ralrelio.component.base.model.base.UserInfo
import unnamed.b31

/**
 * @name Notification
 */
data class Notification(@b31("user_info")
                        val userInfo: UserInfo,
                        @b31("is_star")
                        val isStar: Int = 0,
                        @b31("create_datetime")
                        val createDatetime: String,
                        @b31("type")
                        val type: String,
                        @b31("message")
                        val message: String,
                        @b31("parent_id")
                        val parentId: String,
                        @b31("parent_text")
                        val parentText: String,
                        @b31("parent_image")
                        val parentImage: String,
                        @b31("parent_url")
                        val parentUrl: String,
                        @b31("from_uid")
                        val fromUid: String,
                        @b31("url")
                        val jumpUrl: String)
