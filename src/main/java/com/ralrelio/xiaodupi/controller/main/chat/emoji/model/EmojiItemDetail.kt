/*
 * Holds the detail of one sticker pack as Gson fills it from JSON, and doubles as a share/publish
 * link model by deriving its title, description and image from the nested user and emoji info. It
 * is also Parcelable, so writeToParcel and the private Parcel constructor must handle the same
 * fields in the same order. The integer is_buy flag from the server is also exposed as the Boolean
 * isBuy.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.photo.PhotoPublishLinkModel

data class EmojiItemDetail(@SerializedName("is_self")
                           var isSelf: Int = 0,
                           @SerializedName("is_buy")
                           var is_buy: Int = 0,
                           @SerializedName("user_info")
                           var userInfo: UserInfo? = null,
                           @SerializedName("emotion_info")
                           var emojiInfo: EmojiInfo? = null,
                           @SerializedName("emotion_list")
                           var emotionList: EmotionList? = null,
                           @SerializedName("can_share")
                           val canShare: Boolean = false,
                           @SerializedName("share_err_msg")
                           val shareErrMsg: String? = null) : Parcelable, PhotoPublishLinkModel {
    override fun getTitle(): String {
            // The store title template is read from app resources through the application context,
            // and the owner's nickname is inserted into it.
            return String.format(SampleApplicationLike.getAppContext().getString(R.string.user_sticker_store), userInfo?.nickName)
        }
    override fun getDesc(): String {
            // The description is the emoji name cut to its first 15 characters, so a 20-character
            // name keeps only the first 15. A missing emoji info or name gives an empty string.
            return emojiInfo?.name?.let {
                it.take(15)
            } ?: ""
        }
    /**
     * Yields an empty string when there is no emoji info or no url.
     */
    override fun getImage(): String {
            return emojiInfo?.url ?: ""
        }

    /**
     * Only the value 1 counts as bought; any other integer reads as false.
     */
    var isBuy: Boolean
        get() = is_buy == 1
        /**
         * The default JVM setter for a property named isBuy would be setBuy, so this gives Java
         * callers setIsBuy instead.
         */
        @JvmName("setIsBuy")
        set(isBuy) {
            is_buy = if (isBuy) 1 else 0;
        }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, two parcelables, a presence flag
     * followed by an optional EmotionList, canShare as an int, then the message.
     */
    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readParcelable<UserInfo>(EmojiItemDetail::class.java.classLoader),
            source.readParcelable<EmojiInfo>(EmojiItemDetail::class.java.classLoader),
            if (source.readInt() != 0){EmotionList.CREATOR.createFromParcel(source)}else {null},
            source.readInt() != 0,
            source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(isSelf)
            writeInt(is_buy)
            writeParcelable(userInfo, flags)
            writeParcelable(emojiInfo, flags)
            // The 1/0 marker tells the reader whether to call EmotionList's creator. Because
            // emotionList is a var, the null check cannot smart-cast it, hence the !!.
            if (emotionList != null) {
                writeInt(1)
                emotionList!!.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            // The Boolean is stored as an int, and reading turns any nonzero value back into true.
            writeInt((if (canShare) 1 else 0))
            writeString(shareErrMsg)
        }
    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiItemDetail> = object : Parcelable.Creator<EmojiItemDetail> {
            override fun createFromParcel(source: Parcel): EmojiItemDetail = EmojiItemDetail(source)
            override fun newArray(size: Int): Array<EmojiItemDetail?> = arrayOfNulls(size)
        }
    }
}
