package com.ralrelio.xiaodupi.model.photo

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.photo.newPhoto.VoteDetail

//    作品详情-投票信息
data class VoteInfo(
    @SerializedName("id") val voteId: String,
    @SerializedName("vote_details") val voteDetails: List<VoteDetail>,
    @SerializedName("mine_vote") val mineVote: Int
)
