/*
 * Holds one user search result from JSON: the user's info, an is_friend flag and an is_invite
 * flag.
 */
package com.ralrelio.xiaodupi.model.friend

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo

data class UserSearch(@SerializedName("user_info") val userInfo: UserInfo, @SerializedName("is_friend") val isFriend: Boolean, @SerializedName("is_invite") val isInvite: Boolean)
