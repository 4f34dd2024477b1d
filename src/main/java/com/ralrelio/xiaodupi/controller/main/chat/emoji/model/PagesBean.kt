package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import android.os.Parcelable
import com.ralrelio.component.base.model.base.pages.Pages
import kotlinx.android.parcel.Parcelize
import unnamed.b31

@Parcelize
data class PagesBean(
    @b31("is_finish")
    private val isFinish: Int = 0,
    @b31("search_id")
    var searchId: String? = null
) : Parcelable {

    /**
     * Only 1 counts as finished; default 0 and other values do not.
     */
    fun isFinish() = isFinish == 1

    /**
     * 转换成 Pages
     */
    fun convertToPages(): Pages {
        return Pages().also {
            // Null becomes an empty string.
            it.setSearchId(searchId ?: "")
            it.setIsFinish(isFinish)
        }
    }

}
