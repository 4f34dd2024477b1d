/*
 * Describes one contest entry as Gson maps it from JSON and gives the share code what it needs.
 * The class extends IModel and implements IShareModel. The share source is always the fixed tag
 * "dress_contest" and the share id is the entry id. shareEventModel is built from those two
 * values, and getRankString swaps an empty rank for localized text taken from the application
 * context.
 */
package com.ralrelio.xiaodupi.model.cosPlay

import android.text.TextUtils
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.share.IShareModel
import com.ralrelio.component.base.model.share.ShareEventModel
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.google.gson.annotations.SerializedName

data class ContestUser(
        @field:SerializedName("user_info")
        var userInfo: UserInfo,
        @field:SerializedName("gender")
        val gender: Int,
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("contest_id")
        val contestId: String,
        @field:SerializedName("uid")
        val uid: String,
        @field:SerializedName("tip_num")
        var tipNum: Int,
        @field:SerializedName("is_finish_tip")
        var isFinishTip: Boolean,
        @field:SerializedName("is_tip_enough")
        val isTipEnough: Boolean,
        @field:SerializedName("order_num")
        var orderNum: String,
        @field:SerializedName("is_agree")
        var isAgree: Boolean,
        @field:SerializedName("agree_num")
        var agreeNum: Int,
        @field:SerializedName("mine_score")
        var mineScore: Int,
        @field:SerializedName("rank")
        val rank: String,
        @field:SerializedName("cloth_list")
        val clothList: ArrayList<ClothModel>,
        @field:SerializedName("share_url")
        val shareUrl: String,
        @field:SerializedName("big_image")
        var bigImage: String,
        @field:SerializedName("small_image")
        var smallImage: String,
        @field:SerializedName("close_shares")
        var closeShares: ArrayList<String>) : IModel(), IShareModel {

    override fun getShareSource(): String {
        return "dress_contest"
    }

    override fun getShareSourceId(): String {
        return id
    }

    /**
     * Each read builds a new object, for example ShareEventModel(id, "dress_contest"), so later
     * changes to id still show up.
     */
    val shareEventModel: ShareEventModel
        get() = ShareEventModel(id, shareSource)

    fun getRankString(): String {
        var rank = rank
        // TextUtils.isEmpty treats null and "" alike, so a rank that Gson leaves null also gets
        // the not-enough-rating text.
        if (TextUtils.isEmpty(rank)) {
            rank = SampleApplicationLike.getAppContext().getString(R.string.not_enough_rating)
        }
        return rank
    }
}
