/*
 * Holds one text entry parsed by Gson, with its collection flags, review status, author and
 * problem flags. Through `Reportable` it reports itself by its numeric id with the type "text".
 * `tag` is not serialized to JSON and is set locally.
 */
package com.ralrelio.xiaodupi.model.photo.photoText

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import unnamed.Reportable

data class PhotoText(

    @SerializedName("content")
    val text: String,

    @SerializedName("id")
    val textId: Long,

    @SerializedName("is_collection")
    var isCollection: Boolean = false,

    @SerializedName("can_collection")
    var canCollection: Boolean = false,

    @SerializedName("status")
    var status: String,

    @SerializedName("user_info")
    var userInfo: UserInfo?,

    @SerializedName("can_problem")
    val canProblem: Boolean,

    @SerializedName("is_default")
    val isDefault: Boolean
) : Reportable {

    //本地使用
    var tag = ""

    /**
     * True only when `textId` is exactly 0.
     */
    fun isSwitchText(): Boolean = textId == 0L

    /**
     * The `Long` id becomes the report id as a string; for example, 42 gives "42".
     */
    override fun getReportId(): String {
        return textId.toString()
    }

    override fun getReportType(): String {
        return "text"
    }

    /**
     * Known values for `status`, compared as plain strings.
     */
    companion object {
        const val STATUS_PASS = "pass"
        const val STATUS_FAIL = "fail"
        const val STATUS_WAIT = "wait"
    }
}
