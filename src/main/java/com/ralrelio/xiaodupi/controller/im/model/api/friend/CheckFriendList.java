/*
 * Gson models for asking whether the local friend list has expired: the request sends a search id
 * plus the local friend count, and the response carries only the is_expire flag.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.friend;

import com.google.gson.annotations.SerializedName;

/**
 * 功能:检查通讯录是否过期
 */
public class CheckFriendList {
    public static class Req {

        @SerializedName("search_id")
        public String searchId;

        @SerializedName("friend_count")
        public int friendCount;

        public Req(String searchId, int friendCount) {
            this.searchId = searchId;
            this.friendCount = friendCount;
        }
    }

    public static class Resp {
        public class FriendChangeList {

        }

        @SerializedName("is_expire")
        public boolean isExpire;
    }
}
