/*
 * Holds a parcelable list of awards parsed by Gson. It offers a filtered view of the awards that
 * are not hidden and a total count for mission gifts. handleAward expands each award into its
 * sub-awards before applying them. writeToParcel and Creator share one wire order: a count, then
 * each award.
 */
package com.ralrelio.xiaodupi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AwardList(
    @SerializedName(value = "result", alternate = ["award_list"])
    val awardList: ArrayList<AwardModel>
) : Parcelable {
    /**
     * Rebuilt on each access, so later changes to awardList show up in it.
     */
    val visibleAwardList: List<AwardModel>
        get() {
            val retList = ArrayList<AwardModel>()
            awardList.forEach {
                if (!it.isHide) {
                    retList.add(it)
                }
            }
            return retList
        }

    /**
     * An award with sub-awards is replaced by them. For example, [A with subs B and C, D] becomes
     * [B, C, D]. Each one then gets handleAward before useAward.
     */
    fun handleAward() {
        val finalAwardList = ArrayList<AwardModel>()
        awardList.forEach {
            val awardList = it.getSubAwardList()
            if (awardList.size > 0) {
                finalAwardList.addAll(awardList)
            } else {
                finalAwardList.add(it)
            }
        }
        finalAwardList.forEach {
            it.handleAward()
            it.useAward()
        }
    }

    /**
     * Adds up num over the awards whose type is "mission_gift", and gives 0 when there are none.
     */
    fun getMissionGiftNum(): Int {
        val missionAwardList = arrayListOf<AwardModel>()
        awardList.forEach {
            if (it.awardType == "mission_gift") {
                missionAwardList.add(it)
            }
        }
        return if (missionAwardList.isNotEmpty()) {
            missionAwardList.sumOf { it.num }
        } else {
            0
        }
    }

    override fun describeContents() = 0

    /**
     * The count goes first, so that createFromParcel knows how many awards follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.awardList.size)
        for (award in this.awardList) {
            award.writeToParcel(dest, 0)
        }
    }

    class Creator : Parcelable.Creator<AwardList> {
        override fun createFromParcel(source: Parcel): AwardList {
            var size = source.readInt()
            val awardList = ArrayList<AwardModel>(size)
            // Reads exactly size awards in the order they were written, and a size of 0 gives an
            // empty list.
            while (size != 0) {
                awardList.add(AwardModel.CREATOR.createFromParcel(source))
                size--
            }
            return AwardList(awardList)
        }

        override fun newArray(size: Int): Array<AwardList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AwardList> = Creator()
    }
}
