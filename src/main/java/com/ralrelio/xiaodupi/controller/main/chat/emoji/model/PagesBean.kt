/*
 * Parses paging state from JSON via Gson, is parcelable, and copies it into the shared Pages
 * model.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import android.os.Parcelable
import com.ralrelio.component.base.model.base.pages.Pages
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PagesBean(
    @SerializedName("is_finish")
    private val isFinish: Int = 0,
    @SerializedName("search_id")
    var searchId: String? = null
) : Parcelable {

    /**
     * Only 1 means finished; the default 0 and any other value mean not.
     */
    fun isFinish() = isFinish == 1

    /**
     * 转换成 Pages
     */
    fun convertToPages(): Pages {
        return Pages().also {
            it.setSearchId(searchId ?: "")
            it.setIsFinish(isFinish)
        }
    }

}
