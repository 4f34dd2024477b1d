/*
 * Represents one friend request that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. It is also a multi-type list item through itemType. writeToParcel
 * writes the nine constructor fields in order, and CREATOR.createFromParcel reads them back in
 * that same order into the constructor, so the two must always change together.
 */
package com.ralrelio.xiaodupi.model.friend

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ApplyFriendModel(@SerializedName("id") var applyId: String,
                            @SerializedName("uid") var friendUid: String,
                            @SerializedName("is_friend") var isFriend: Boolean,
                            @SerializedName("is_star") var isStar: Int = 0,
                            @SerializedName("remark") var remark: String? = null,
                            @SerializedName("user_info") var userInfo: UserInfo? = null,
                            @SerializedName("apply_uid") val applyUid: String,
                            @SerializedName("status") var status: String,
                            override val itemType: Int) : Parcelable, MultiItemEntity {

    /**
     * The write order here is the contract with createFromParcel below, and any field added or
     * moved must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applyId)
        parcel.writeString(friendUid)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back with "!=
        // 0".
        parcel.writeInt(if (isFriend) 1 else 0)
        parcel.writeInt(isStar)
        parcel.writeString(remark)
        // The nullable userInfo is written as a nested Parcelable and is restored with this
        // class's class loader.
        parcel.writeParcelable(userInfo, flags)
        parcel.writeString(applyUid)
        parcel.writeString(status)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val APPLY = "apply"

        const val RECEIVE = "receive"

        const val REJECT = "reject"

        const val EXPIRED = "expire"
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplyFriendModel> {
            override fun createFromParcel(parcel: Parcel): ApplyFriendModel {
                return ApplyFriendModel(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readParcelable(ApplyFriendModel::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<ApplyFriendModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
