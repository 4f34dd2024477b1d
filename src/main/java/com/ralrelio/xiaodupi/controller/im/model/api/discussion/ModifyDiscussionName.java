/*
 * Request and response shapes for renaming a discussion; the reply carries the resulting messages
 * and the name under "new_name".
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModifyDiscussionName {

    public static class Req{
        @SerializedName("discussion_id") public String discussionId;
        @SerializedName("name") public String name;

        public Req(String discussionId, String name) {
            this.discussionId = discussionId;
            this.name = name;
        }
    }

    public static class Resp{
        @SerializedName("messages")
        public List<DPMessage> messages;

        @SerializedName("new_name")
        public String newName;
    }

}
