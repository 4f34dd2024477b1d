package com.ralrelio.xiaodupi.model.emoji

import unnamed.ChannelUtil
import unnamed.LocaleUtils

data class TextEmoji(var path: String,
                     var descCh: String,
                     var descEn: String) {
    var isDelete = false
    /** The tag of the keyboard whose picker sent this emoji. */
    var tag: String? = null

    /**
     * Cheese flavor builds always show the Chinese description, whatever the locale.
     */
    val currentDes: String
        get() = if (ChannelUtil.isCheeseFlavor() || LocaleUtils.isChineseLocale()) descCh else descEn
}
