/*
 * Describes one day's prize in a gift bag detail page, mirroring its claim state into a LiveData
 * that views can observe. The init block seeds liveState from state, updateState later changes
 * both together, and awardList is filled separately through addAwardList.
 */
package com.ralrelio.xiaodupi.model.photo.giftBag

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.AwardModel

/**
 * 礼包-详情页-奖品列表
 */
data class GiftDetailListInfoBean(
    @SerializedName("id") val id: String,
    @SerializedName("state") var state: String,
    @SerializedName("day") val day: Int,
    @SerializedName("show_award_name") val awardName: String,
    @SerializedName("show_award_pic") val awardImage: String
) {

    companion object {
        const val STATE_FINISHED = "finished" //已完成
        const val STATE_AVAILABLE = "available" //可领取
        const val STATE_UNAVAILABLE = "unavailable" //不可领取
    }

    // Gson may skip the constructor, so the getters recreate missing values
    var liveState: MutableLiveData<String> = MutableLiveData()
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var awardList: MutableList<AwardModel> = mutableListOf()
        get() {
            if (field == null) {
                field = mutableListOf()
            }
            return field
        }

    /**
     * Runs after the property initialisers above, so liveState already exists; moving this block
     * above them would leave it null here.
     */
    init {
        liveState.value = state
    }

    fun addAwardList(awardList: List<AwardModel>) {
        this.awardList.addAll(awardList)
    }

    /**
     * Uses setValue, so call this from the main thread.
     */
    fun updateState(newState: String) {
        state = newState
        liveState.value = newState
    }
}
