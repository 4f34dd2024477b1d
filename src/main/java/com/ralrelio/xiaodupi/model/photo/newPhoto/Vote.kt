/*
 * Holds one vote: its options, the users who voted, its id, the option this user picked
 * (`mineDetailId`) and a count. Gson fills it from the keyed JSON fields, and `Parcelable` lets it
 * travel between Android components. `writeToParcel` writes the option count and each option's own
 * fields, then the user count and each user as a parcelable, then `id`, `mineDetailId` and
 * `voteNum`. `Creator.createFromParcel` reads back in exactly that order, so any change to one
 * side must be matched on the other.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo

data class Vote(
    @SerializedName("detail_list")
    val voteDetailList: List<VoteDetail>,
    @SerializedName("vote_user_list")
    val voteUserList: List<UserInfo>,
    @SerializedName("id")
    val id: String,
    @SerializedName("mine_detail_id")
    var mineDetailId: String,
    @SerializedName("num")
    var voteNum: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vote> = Creator()
    }

    class Creator : Parcelable.Creator<Vote> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Vote {
            // The count written first tells how many entries follow; for example, a written size
            // of 3 leads to three option reads before the user count is read.
            val voteDetailCount = parcel.readInt()
            val voteDetailList = ArrayList<VoteDetail>(voteDetailCount)
            repeat(times = voteDetailCount) {
                // Options were written with their own `writeToParcel` and no class name, so they
                // are read straight through `VoteDetail.CREATOR` rather than `readParcelable`.
                voteDetailList.add(VoteDetail.CREATOR.createFromParcel(parcel))
            }
            val voteUserCount = parcel.readInt()
            val voteUserList = ArrayList<UserInfo?>(voteUserCount)
            repeat(times = voteUserCount) {
                // `readParcelable` returns a nullable value, so the list holds `UserInfo?` and is
                // cast to `List<UserInfo>` at the end; that cast is unchecked, hence the
                // suppression above.
                voteUserList.add(
                    parcel.readParcelable<UserInfo>(
                        Vote::class.java.classLoader
                    )
                )
            }
            // Kotlin evaluates these arguments in the order written, so `id`, `mineDetailId` and
            // `voteNum` are read after both lists, as they were written; `!!` throws if a null
            // string was stored.
            return Vote(
                voteDetailList = voteDetailList,
                voteUserList = voteUserList as List<UserInfo>,
                id = parcel.readString()!!,
                mineDetailId = parcel.readString()!!,
                voteNum = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Vote?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(voteDetailList.size)
        voteDetailList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(voteUserList.size)
        voteUserList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(this.id)
        parcel.writeString(this.mineDetailId)
        parcel.writeInt(this.voteNum)
    }
}
