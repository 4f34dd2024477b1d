package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.b31

/**
 * 用户表情情
 */
data class UserEmotionStoreListModel(

    @b31("result")
    val result: List<EmojiInfo>,//表情

    @b31("pages")
    val pages: Pages,

    @b31("emotion_user_info")
    val emotionUserInfo: EmotionUserInfo,//为他人用户编辑
    @b31("tag_list")
    val tagList: List<String>,//为他人分享标签

    @b31("user_list")
    val userList: List<UserInfo>,//用户信息

    //仅仅针对用户收藏的表情发生作用
    @b31("can_share")
    val canShare: Boolean = false,//是否可以分享

    @b31("share_err_msg")
    val shareErrMsg: String,//分享错误提示

)
