/*
 * Represents one row of the friend list, which may be a user, an index letter, a header or a group
 * entry, chosen by itemType among the ITEM_TYPE_* constants. Gson fills the annotated constructor
 * fields, and list code sets the mutable body fields such as selection, index letter and counts.
 * Only the nine constructor fields go through the parcel. friendCount, isSelected, type,
 * indexString, avatarList, canEdit and canSelected return to their defaults after
 * createFromParcel. dPFriend and getDisplayName derive values from the same friendUid, userInfo,
 * remark and isStar fields.
 */
package com.ralrelio.xiaodupi.model.friend

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CFriendListModel(@SerializedName("uid") var friendUid: String,
                            @SerializedName("is_friend") var isFriend: Boolean,
                            @SerializedName("is_star") var isStar: Int = 0,
                            @SerializedName("remark") var remark: String? = null,
                            @SerializedName("user_info") var userInfo: UserInfo? = null,
                            @SerializedName("nickname") var nickname: String,
                            @SerializedName("avatar") var avatar: String,
                            @SerializedName("id") val recallId: String,
                            /**
                             * One of the ITEM_TYPE_* constants.
                             */
                            override var itemType: Int = 0) : Parcelable, MultiItemEntity {

    /**
     * Gson can call this private no-argument constructor by reflection. Keys missing from the JSON
     * then keep these empty defaults, and the body fields below get their initializers.
     */
    private constructor() : this("", false, nickname = "", avatar = "", recallId = "")

    var friendCount: Int = 0

    var isSelected = false

    var type = 0

    var indexString: String = ""

    var avatarList: ArrayList<String> = ArrayList()

    var canEdit = true

    var canSelected = true

    /**
     * A new DPFriend is built on every read, so changes made to the returned object never reach
     * this model.
     */
    val dPFriend: DPFriend
        get() {
            val fd = DPFriend()
            fd.uid = friendUid
            fd.userInfo = userInfo
            fd.star = isStar
            fd.remark = remark
            return fd
        }

    /**
     * A non-empty remark wins. Otherwise the result is userInfo's nickName, or friendUid when
     * userInfo is null. For example, with remark "" and userInfo null, it returns friendUid. If
     * userInfo exists but its nickName is null, it returns null.
     */
    fun getDisplayName(): String? {
        return if (TextUtils.isEmpty(remark)) {
            if (userInfo != null) userInfo?.nickName else friendUid
        } else
            remark
    }

    /**
     * This order must match the nine reads in createFromParcel. Fields declared in the class body
     * are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendUid)
        parcel.writeInt(if (isFriend) 1 else 0)
        parcel.writeInt(isStar)
        parcel.writeString(remark)
        parcel.writeParcelable(userInfo, flags)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(recallId)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val ITEM_TYPE_USER = 0
        const val ITEM_TYPE_INDEX = 1
        const val ITEM_TYPE_NEW_FRIEND = 2
        const val ITEM_TYPE_FRIEND_COUNT = 3
        const val ITEM_TYPE_RECALL_USER = 4
        const val ITEM_TYPE_RECALL_TITLE = 5
        const val ITEM_TYPE_RECALL_FOOTER = 6
        const val ITEM_TYPE_CREATE_GROUP = 7
        const val ITEM_TYPE_CREATE_GROUP_MEMBERS = 8
        const val ITEM_TYPE_GROUP_LIST = 9
        @JvmField
        val CREATOR = object : Parcelable.Creator<CFriendListModel> {
            override fun createFromParcel(parcel: Parcel): CFriendListModel {
                return CFriendListModel(
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readParcelable(CFriendListModel::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<CFriendListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
