package com.ralrelio.xiaodupi.controller.im.model.api;

import unnamed.b31;

public class Notify {
    @b31("message_center_num") public int messageCenterNum;
    /**
     * Read from friend_sync_id and chat_sync_id despite the SyncKey field names.
     */
    @b31("friend_sync_id") public String friendSyncKey;
    @b31("friend_apply_sync_key") public String friendApplySyncKey;
    @b31("chat_sync_id") public String chatSyncKey;

}
