package com.ralrelio.xiaodupi.model.base

import com.ralrelio.component.base.model.base.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * @name Notification
 */
data class Notification(@SerializedName("user_info")
                        val userInfo: UserInfo,
                        @SerializedName("is_star")
                        val isStar: Int = 0,
                        @SerializedName("create_datetime")
                        val createDatetime: String,
                        @SerializedName("type")
                        val type: String,
                        @SerializedName("message")
                        val message: String,
                        @SerializedName("parent_id")
                        val parentId: String,
                        @SerializedName("parent_text")
                        val parentText: String,
                        @SerializedName("parent_image")
                        val parentImage: String,
                        @SerializedName("parent_url")
                        val parentUrl: String,
                        @SerializedName("from_uid")
                        val fromUid: String,
                        @SerializedName("url")
                        val jumpUrl: String)
