/*
 * Request and response shapes for creating a discussion from a name, member uids and an avatar
 * URL; the reply holds the new DPDiscussion and its initial messages.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewDiscussion {

    public static class Req{
        @SerializedName("name") public String name;
        @SerializedName("member_uids") public List<Long> memberUids;
        @SerializedName("avatar_url") public String avatarUrl;

        /**
         * Uid strings become Longs one by one, so "42" is sent as 42; an unparsable uid throws
         * NumberFormatException before the request exists.
         */
        public Req(String name, List<String> memberUids, String avatarUrl) {
            this.name = name;
            this.memberUids = new ArrayList<>();
            for (String it: memberUids){
                this.memberUids.add(Long.parseLong(it));
            }
            this.avatarUrl = avatarUrl;
        }
    }

    public static class Resp{
        @SerializedName("conv_discussion") public DPDiscussion convDiscussion;
        @SerializedName("init_messages") public List<DPMessage> initMessages;
    }
}
