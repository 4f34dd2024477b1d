/*
 * Gson-decoded wardrobe slot: kind gates access, and toSuitModel turns its clothes into a cached
 * SuitModel.
 */
package com.ralrelio.xiaodupi.model.mine

import android.text.TextUtils

import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.SuitModel

import com.google.gson.annotations.SerializedName
import unnamed.UserInfoManager

data class CustomSuitModel(
    @SerializedName("number")
    val number: Int,
    @SerializedName("alias")
    var alias: String,
    @SerializedName("disabled")
    val isDisabled: Boolean,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("clothes")
    val clothes: MutableList<ClothModel>?
) {
    companion object {
        const val WARDROBE_TYPE_USER = "normal"
        const val WARDROBE_TYPE_VIP = "vip"
    }

    var isEdited = false

    /**
     * Filled by the first toSuitModel call and returned on every later call.
     */
    private var suitModel: SuitModel? = null

    /**
     * A vip slot is usable only when user info is loaded and marks the user as VIP; any other kind
     * is always usable.
     */
    fun canUse(): Boolean = if (TextUtils.equals(kind, WARDROBE_TYPE_VIP)) {
        UserInfoManager.instance.getUserInfo()?.isVip == true
    } else {
        true
    }

    fun toSuitModel(): SuitModel {
        // Built only once, so a later change of the user's gender is not picked up; gender falls
        // back to 0 without user info, and clothes fall back to an empty list.
        if (suitModel == null) {
            val userInfo = UserInfoManager.instance.getUserInfo()
            suitModel = SuitModel(
                "",
                "",
                userInfo?.gender ?: 0,
                "[]",
                "",
                10,
                clothes ?: emptyList()
            )
        }

        return suitModel!!
    }
}
