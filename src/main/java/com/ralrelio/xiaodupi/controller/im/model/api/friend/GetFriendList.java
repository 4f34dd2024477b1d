/*
 * Gson models for paged retrieval of the full friend list. Req sends a search id. Resp returns
 * friend_sync_id, held in syncKey, plus a page of ServerFriend entries and a Pages cursor with
 * is_finish and search_id. Each ServerFriend pairs a uid and a can_chat flag with a FriendInfo
 * holding the remark and the star marker.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.friend;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 *  功能: 获取好友列表的接口
 */
public class GetFriendList {

    public static class Req {
        @SerializedName("search_id")
        public String searchId;

        public Req(String searchId) {
            this.searchId = searchId;
        }
    }

    public static class Resp {

        @SerializedName("friend_sync_id")
        public String syncKey;

        @SerializedName("friend_list")
        public FriendList friendList;

        public class FriendList {

            @SerializedName("result")
            public List<ServerFriend> result;

            @SerializedName("pages")
            public Pages pages;

            public class ServerFriend {
                @SerializedName("can_chat")
                public boolean canChat;

                @SerializedName("friend_uid")
                public String friendUid;

                @SerializedName("friend_info")
                public FriendInfo friendInfo;
            }

            public class FriendInfo {
                @SerializedName("remark")
                public String remark;

                /**
                 * is_star arrives as an int, unlike the boolean can_chat, so compare it
                 * numerically.
                 */
                @SerializedName("is_star")
                public int isStar;
            }


            public class Pages {

                @SerializedName("is_finish")
                public boolean isFinish;

                @SerializedName("search_id")
                public String searchId;
            }
        }
    }
}
