/*
 * Request and response shapes for adding members to a discussion; the reply lists the resulting
 * DPMessage entries.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddDiscussionMember {

    public static class Req{
        @SerializedName("discussion_id") public String discussionId;
        @SerializedName("member_uids") public List<Long> memberUids;
        @SerializedName("avatar_url") public String avatarUrls;

        /**
         * Each uid string is parsed to a Long so member_uids serializes as JSON numbers; a
         * non-numeric uid throws NumberFormatException and a null list throws
         * NullPointerException.
         */
        public Req(String discussionId, List<String> memberUids, String avatarUrls) {
            this.discussionId = discussionId;
            this.memberUids = new ArrayList<>();
            for (String it:memberUids){
                this.memberUids.add(Long.parseLong(it) );
            }
            this.avatarUrls = avatarUrls;
        }
    }

    public static class Resp{
        @SerializedName("messages") public List<DPMessage> messages;
    }
}
