/*
 * Combines, from one Gson-parsed response, a page of PacketUser entries with paging data, the
 * PacketInfo and a UserInfo; bestUid and receiveInfo are nullable and stay null when their keys
 * are missing.
 */
package com.ralrelio.xiaodupi.model.photo.redEnvelope

import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.xiaodupi.model.chat.UserReceiveInfo
import com.ralrelio.xiaodupi.model.photo.PacketUser

data class PhotoRedPacketListModel(
        @SerializedName("best_uid")
        val bestUid: String?,
        @SerializedName("result")
        val result: List<PacketUser>,
        @SerializedName("pages")
        val pages: Pages,
        @SerializedName("user_info")
        val userInfo: UserInfo,
        @SerializedName("packet_info")
        val packetInfo: PacketInfo,
        @SerializedName("receive_info")
        val receiveInfo: UserReceiveInfo?
)
