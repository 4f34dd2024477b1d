package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.google.gson.annotations.SerializedName

/**
 * 用户表情情
 */
data class UserEmotionStoreListModel(

    @SerializedName("result")
    val result: List<EmojiInfo>,//表情

    @SerializedName("pages")
    val pages: Pages,

    @SerializedName("emotion_user_info")
    val emotionUserInfo: EmotionUserInfo,//为他人用户编辑
    @SerializedName("tag_list")
    val tagList: List<String>,//为他人分享标签

    @SerializedName("user_list")
    val userList: List<UserInfo>,//用户信息

    //仅仅针对用户收藏的表情发生作用
    @SerializedName("can_share")
    val canShare: Boolean = false,//是否可以分享

    @SerializedName("share_err_msg")
    val shareErrMsg: String,//分享错误提示

)
