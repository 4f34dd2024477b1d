/*
 * Gson shape of a notification with a message-center count and sync keys for friends, friend
 * applications and chats.
 */
package com.ralrelio.xiaodupi.controller.im.model.api;

import com.google.gson.annotations.SerializedName;

public class Notify {
    @SerializedName("message_center_num") public int messageCenterNum;
    @SerializedName("friend_sync_id") public String friendSyncKey;
    @SerializedName("friend_apply_sync_key") public String friendApplySyncKey;
    @SerializedName("chat_sync_id") public String chatSyncKey;

}
