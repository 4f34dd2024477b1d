/*
 * Pairs a list of AwardModel entries with a currency type and a cost, read from JSON by Gson and
 * passed as a Parcelable.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.AwardModel

data class DrawAward(
    @SerializedName("award_list") val awardList: ArrayList<AwardModel>,
    @SerializedName("currency_type") val currencyType: String,
    @SerializedName("cost") val cost: Int) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size is written first so createFromParcel knows how many AwardModel records to read.
        // For example, two awards give the int 2, then two records, then currencyType and cost.
        dest.writeInt(this.awardList.size)
        this.awardList.forEach{
            it.writeToParcel(dest, 0)
        }

        dest.writeString(this.currencyType)
        dest.writeInt(this.cost)

    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawAward> {
        override fun createFromParcel(source: Parcel): DrawAward {
            val listSize = source.readInt()
            val list = ArrayList<AwardModel>(listSize)
            for (i in 0 until listSize){
                // This step depends on AwardModel's own write and read covering the same data.
                // Otherwise the later reads of currencyType and cost land out of place.
                list.add(AwardModel.CREATOR.createFromParcel(source))
            }
            val currencyType = source.readString()!!
            val cost = source.readInt()

            return DrawAward(list, currencyType, cost)
        }

        override fun newArray(size: Int): Array<DrawAward?> {
            return arrayOfNulls(size)
        }

    }
}
