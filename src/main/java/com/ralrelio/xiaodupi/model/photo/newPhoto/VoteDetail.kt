/*
 * Holds one vote option with its id, count, title and owning vote id. It can be built by Gson, by
 * the `JSONObject` constructor, or from a `Parcel`. That constructor uses `optString` and
 * `optInt`, so missing keys become an empty string or 0. The parcel layout is `id`, `num`,
 * `title`, `voteId`, and `Vote` embeds this layout directly inside its own parcel.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class VoteDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("num")
    var num: Int = 0,
    @SerializedName("title")
    val title: String,
    @SerializedName("vote_id")
    val voteId: Int
) : Parcelable {

    /**
     * Reads a vote option from the "vote_details" of a post's vote_info.
     */
    constructor(json: JSONObject) : this(
        json.optString("id"),
        json.optInt("num"),
        json.optString("title"),
        json.optInt("vote_id")
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteDetail> = Creator()
    }

    class Creator : Parcelable.Creator<VoteDetail> {
        override fun createFromParcel(parcel: Parcel): VoteDetail {
            // The read order must match `writeToParcel` exactly; `!!` throws when a null string
            // was written.
            return VoteDetail(
                id = parcel.readString()!!,
                num = parcel.readInt(),
                title = parcel.readString()!!,
                voteId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VoteDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * `flags` is unused; `Vote` calls this with 0 for each of its options.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeInt(this.num)
        parcel.writeString(this.title)
        parcel.writeInt(this.voteId)
    }
}
