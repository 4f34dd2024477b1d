/*
 * Blocks input that StringUtils.isEmoji flags by returning an empty replacement, otherwise keeps
 * the source as is; a null source becomes an empty string.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText

import android.text.InputFilter
import android.text.Spanned
import unnamed.StringUtils

class EmojiInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        if (source != null && StringUtils.isEmoji(source)) {
            return ""
        }

        return source ?: ""
    }

}
