/*
 * Score display data that Gson fills from JSON and that can be sent through a Parcel. The no-arg
 * constructor gives a neutral default. showScoreInList combines the show flag with showType to
 * decide whether the icon list is shown. The Parcel constructor and writeToParcel share one field
 * order, and the icon list is written as a count followed by its strings.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScoreInfo(@SerializedName("show_score") var showScore: Boolean = false, @SerializedName("is_add") var isAdd: Boolean = false,
                     @SerializedName("score") var score: String, @SerializedName("add_message") var addMessage: String,
                     @SerializedName("show_type") var showType: String,
                     @SerializedName("message") var message: String,
                     @SerializedName("icon_list") var scoreIconList: ArrayList<String>,
                     @SerializedName("add_score") var addScore: String) : Parcelable {

    /**
     * This constructor supplies every non-null field explicitly: score "0", empty strings and an
     * empty icon list, so showScoreInList returns false.
     */
    constructor() : this(false, false, "0", "", "", "", ArrayList<String>(), "")

    /**
     * The check needs both conditions. For example, showScore true with showType "message" returns
     * false, and showScore false with "icon_list" also returns false.
     */
    fun showScoreInList(): Boolean {
        return showScore && showType == SHOW_TYPE_ICON
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreInfo> = object : Parcelable.Creator<ScoreInfo> {
            override fun createFromParcel(source: Parcel): ScoreInfo = ScoreInfo(source)
            override fun newArray(size: Int): Array<ScoreInfo?> = arrayOfNulls(size)
        }

        /**
         * These two values are the showType values the code compares against.
         */
        val SHOW_TYPE_ICON = "icon_list"
        val SHOW_TYPE_MESSAGE = "message"
    }

    /**
     * Reads mirror writeToParcel exactly: two boolean ints, four strings, a counted list of
     * strings, then addScore last.
     */
    constructor(source: Parcel) : this(
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            ArrayList<String>().apply { repeat(source.readInt()) { add(source.readString()) } },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (showScore) 1 else 0))
        dest.writeInt((if (isAdd) 1 else 0))
        dest.writeString(score)
        dest.writeString(addMessage)
        dest.writeString(showType)
        dest.writeString(message)
        // The count lets the constructor know how many strings to read back. An empty list writes
        // 0.
        dest.writeInt(scoreIconList.size)
        scoreIconList.forEach {
            dest.writeString(it)
        }
        dest.writeString(addScore)
    }
}
