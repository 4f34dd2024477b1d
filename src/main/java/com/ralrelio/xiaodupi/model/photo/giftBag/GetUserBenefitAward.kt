/*
 * Gson model that holds the benefit award list read from award_list.
 */
package com.ralrelio.xiaodupi.model.photo.giftBag

import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.AwardModel

data class GetUserBenefitAward(
    @SerializedName("award_list") val awardList: List<AwardModel>
)
