/*
 * Describes one packet tied to a photo as Gson reads it: the gold and count put in, the gold and
 * count already received, a friend-only flag kept as an Int, and its create, expire and finish
 * times kept as strings.
 */
package com.ralrelio.xiaodupi.model.photo.redEnvelope

import com.google.gson.annotations.SerializedName

data class PacketInfo(
        @SerializedName("id")
        val id: String,
        @SerializedName("uid")
        val uid: String,
        @SerializedName("photo_id")
        val photoId: String,
        @SerializedName("gold")
        val gold: Int,
        @SerializedName("receive_gold")
        val receiveGold: Int,
        @SerializedName("num")
        val num: Int,
        @SerializedName("receive_num")
        val receiveNum: Int,
        @SerializedName("friend_only")
        val friendOnly: Int,
        @SerializedName("create_datetime")
        val createDatetime: String,
        @SerializedName("expire_datetime")
        val expireDatetime: String,
        @SerializedName("finish_datetime")
        val finishDatetime: String)
