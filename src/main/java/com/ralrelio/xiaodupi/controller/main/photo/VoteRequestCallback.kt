/*
 * Applies a successful vote: it refreshes the item's vote view, puts the returned comment at the
 * top of the activity, and marks the chosen option on the activity's photo item.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import com.ralrelio.xiaodupi.controller.main.photo.photoItemView.PhotoCommonItemView
import com.ralrelio.xiaodupi.model.base.Comment
import com.ralrelio.xiaodupi.model.photo.newPhoto.Vote

import org.json.JSONObject

import unnamed.SuccessCallback

class VoteRequestCallback(private val vote:Vote,
                          private val activity: PhotoDetailActivity,
                          private val map :Map<String,Any>,
                          private val position:Int,
                          private val view:PhotoCommonItemView): SuccessCallback {
    override fun onSuccess(data: Any?) {
        // The cast throws if data is null or not a JSONObject.
        val jsonObject = data as JSONObject
        // Only the first two options' counts are read, so vote needs at least two details.
        view.voteView.updateVotes(position, vote.voteDetailList[0].num, vote.voteDetailList[1].num, true)
        //评论相关
        val comment = Comment(activity, jsonObject.optJSONObject("comment_info"))
        activity.addCommentToTop(comment)
        // photoItem must be set or !! throws; a null vote skips the bookkeeping.
        val voteSuc = activity.photoItem!!.content.vote
        voteSuc?.run {
            // position is 1-based: position 1 selects voteDetailList[0].
            voteSuc.mineDetailId = voteSuc.voteDetailList[position-1].id
            for(voteDetail in voteSuc.voteDetailList){
                // Every detail whose id equals mineDetailId gets +1.
                if(voteDetail.id == voteSuc.mineDetailId){
                    voteDetail.num = voteDetail.num + 1
                }
            }
        }
    }
}
