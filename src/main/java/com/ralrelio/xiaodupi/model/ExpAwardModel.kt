/*
 * Holds the server's report of an experience award: the level and stage before and after, a
 * progress percent, awards grouped by string key, and an optional message for a new stage.
 * handleAward applies every grouped award, and isLevelUp compares the before and after values. The
 * object crosses Android component boundaries as a Parcelable: writeToParcel and
 * Creator.createFromParcel must use the same field order.
 */
package com.ralrelio.xiaodupi.model

import android.os.Parcel
import android.os.Parcelable
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import unnamed.R
import com.google.gson.annotations.SerializedName

/**
 * @name ExpAwardModel
 * @description 经验Award数据模型
 */
data class ExpAwardModel(
        @SerializedName("old_level")
        val oldLevel: Int,
        @SerializedName("new_level")
        val newLevel: Int,
        @SerializedName("old_stage")
        val oldStage: Int,
        @SerializedName("new_stage")
        val newStage: Int,
        @SerializedName("percent")
        val percent: Float,
        @SerializedName("award_map")
        val awardMap: Map<String, ArrayList<AwardModel>>,

        @SerializedName("new_stage_msg")
        val newStageMessage: String?
) : Parcelable {
    /**
     * 处理奖励
     */
    fun handleAward() {
        awardMap?.let {
            if (!it.isEmpty()) {
                val entries = it.iterator()
                while (entries.hasNext()) {
                    val entry = entries.next()
                    val awards = entry.value
                    // For each award, useAward runs before handleAward, and groups are visited in
                    // the map's own iteration order.
                    for (award in awards) {
                        award.useAward()
                        award.handleAward()
                    }
                }
            }
        }
    }

    /**
     * 是否升级
     */
    fun isLevelUp(): Boolean = newLevel > oldLevel || newStage > oldStage

    companion object {
        /**
         * stage name
         */
        fun getStageName(stage: Int): String {
            // Only stages 2 and 3 have their own names. Any other value, including 0 or a
            // negative, gets the default string.
            return when (stage) {
                2 -> SampleApplicationLike.getAppContext().getString(R.string.stage_name_2)
                3 -> SampleApplicationLike.getAppContext().getString(R.string.stage_name_3)
                else -> SampleApplicationLike.getAppContext().getString(R.string.stage_name_default)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpAwardModel> = Creator()
    }

    class Creator : Parcelable.Creator<ExpAwardModel> {
        override fun newArray(size: Int): Array<ExpAwardModel?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): ExpAwardModel {
            val oldLevel = source.readInt()
            val newLevel = source.readInt()
            val oldStage = source.readInt()
            val newStage = source.readInt()
            val percent = source.readFloat()
            // The map size written by writeToParcel says how many key and list blocks follow. For
            // example, a size of 2 means two reads of a key, a count and that many awards.
            val mapSize = source.readInt()
            // A LinkedHashMap keeps keys in the order they were read from the parcel.
            val awardMap = LinkedHashMap<String, ArrayList<AwardModel>>(mapSize)
            var i = 0
            while (i < mapSize) {
                val key = source.readString()
                var listSize = source.readInt()
                val value = ArrayList<AwardModel>(listSize)
                // This loop counts down, so a list size of 0 gives an empty list. Each AwardModel
                // reads only its own bytes, which leaves the parcel positioned at the next key.
                while (listSize != 0) {
                    value.add(AwardModel.CREATOR.createFromParcel(source))
                    listSize--
                }
                awardMap[key] = value
                i++
            }

            // The message was written last, so it must be read last.
            val newStageMessage = source.readString()
            return ExpAwardModel(oldLevel, newLevel, oldStage, newStage, percent, awardMap, newStageMessage)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(oldLevel)
        dest.writeInt(newLevel)
        dest.writeInt(oldStage)
        dest.writeInt(newStage)
        dest.writeFloat(percent)
        // Writing the size first lets the Creator know how many entries to read back.
        dest.writeInt(awardMap.size)
        awardMap.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeInt(value.size)
            for (award in value) {
                award.writeToParcel(dest, 0)
            }
        }
        dest.writeString(newStageMessage)
    }
}
