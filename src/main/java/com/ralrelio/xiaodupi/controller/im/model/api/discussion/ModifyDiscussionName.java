package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.List;

import unnamed.b31;

public class ModifyDiscussionName {

    public static class Req{
        @b31("discussion_id") public String discussionId;
        @b31("name") public String name;

        public Req(String discussionId, String name) {
            this.discussionId = discussionId;
            this.name = name;
        }
    }

    /**
     * Returns messages together with the resulting new_name.
     */
    public static class Resp{
        @b31("messages")
        public List<DPMessage> messages;

        @b31("new_name")
        public String newName;
    }

}
