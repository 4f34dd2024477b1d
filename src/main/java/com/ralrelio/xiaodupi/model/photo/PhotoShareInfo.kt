/*
 * Describes one shared item, where the type string names which optional payload is meant to be
 * present: emoji, emoji store, friend, link or store. The payloads not in use stay null by
 * default. Gson fills each field from its JSON key, and Parcelize lets the object travel in an
 * Intent or Bundle.
 */
package com.ralrelio.xiaodupi.model.photo

import android.os.Parcelable
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.model.shop.ShopInfo
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PhotoShareInfo(
    @SerializedName("type")
    var type: String,
    @SerializedName("emotion")
    var emojiInfo: EmojiShare? = null,
    @SerializedName("emotion_store")
    var emotionStore: EmojiShare? = null,
    @SerializedName("friend")
    var friend: UserInfo? = null,
    @SerializedName("link")
    var linkInfo: LinkShare? = null,
    @SerializedName("store")
    val shopInfo: ShopInfo? = null
) : Parcelable {

    /**
     * Each constant equals the JSON key of the payload it pairs with, so SHARE_TYPE_LINK is
     * "link", the key of linkInfo.
     */
    companion object {
        const val SHARE_TYPE_LINK = "link"
        const val SHARE_TYPE_FRIEND = "friend"
        const val SHARE_TYPE_EMOTION = "emotion"
        const val SHARE_TYPE_EMOTION_STORE = "emotion_store"
        const val SHARE_TYPE_STORE = "store"
    }
}
