/*
 * Holds one tip entry: the giver's uid, the gold amount, and avatar images. It is built by Gson
 * from JSON or by hand from an org.json object.
 */
package com.ralrelio.xiaodupi.model.photo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject
import com.google.gson.annotations.SerializedName

@Parcelize
data class PhotoTipItem(
    @SerializedName("uid")
    var uid: String,
    @SerializedName("gold")
    var gold: Int,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("avatar_border")
    var avatarBorder: String? = null) : Parcelable {

    /**
     * Leaves avatarBorder null.
     */
    constructor(uid: String, gold: Int, imageUrl: String) : this(uid, gold, imageUrl, null)

    /**
     * The opt getters do not throw on missing keys. An absent uid, avatar or avatar_border becomes
     * an empty string rather than null, and an absent gold becomes 0.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.optString("uid"),
        jsonObject.optInt("gold"),
        jsonObject.optString("avatar"),
        jsonObject.optString("avatar_border")
    )
}
