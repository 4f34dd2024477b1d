/*
 * Gson models for incremental friend-list updates. The request sends a search id. The response
 * carries the current friend count, an expiry flag and a page of FriendChange entries, each tagged
 * by a type string that the TYPE_ constants here name. Each entry may carry a target uid, an id, a
 * value and full user info. Pages pairs an is_finish flag with a search_id under the same JSON key
 * the request uses.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.friend;

import com.ralrelio.component.base.model.base.UserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 功能: 增量更新好友列表
 */
public class GetFriendChangeList {

    /**
     * Plain strings meant for comparison with FriendChange.type; a type the server sends that is
     * not listed here matches none of them.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_DELETE = "delete";
    public static final String TYPE_REMARK = "remark";
    public static final String TYPE_ADD_STAR = "add_star";
    public static final String TYPE_DELETE_STAR = "delete_star";
    public static final String TYPE_CAN_CHAT = "can_chat";
    public static final String TYPE_CANNOT_CHAT = "cannot_chat";
    public static final String TYPE_RELATION = "relation";
    public static final String TYPE_SOCIAL = "social";

    public static class Req {
        @SerializedName("search_id")
        public String searchId;

        public Req(String searchId) {
            this.searchId = searchId;
        }
    }

    public static class Resp {

        @SerializedName("friend_count")
        public int friendCount;

        @SerializedName("is_expire")
        public boolean isExpire;

        @SerializedName("friend_change_list")
        public FriendChangeList friendChangeList;

        public class FriendChangeList {
            @SerializedName("result")
            public List<FriendChange> result;

            @SerializedName("pages")
            public Pages pages;

            public class FriendChange {

                @SerializedName("type")
                public String type;

                /**
                 * The JSON key target_uid is stored in the field named uid, so look for uid when
                 * reading the changed friend's id.
                 */
                @SerializedName("target_uid")
                public String uid;

                @SerializedName("id")
                public String id;

                @SerializedName("value")
                public String value;

                @SerializedName("user_info")
                public UserInfo userInfo;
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
