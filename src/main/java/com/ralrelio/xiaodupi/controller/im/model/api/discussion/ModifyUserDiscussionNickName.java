package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import unnamed.b31;

public class ModifyUserDiscussionNickName {
    /**
     * Sets a nickname scoped to one discussion. The response has no fields.
     */
    public static class Req{
        @b31("discussion_id") public String discussionId;
        @b31("nickname") public String nickname;

        public Req(String discussionId, String nickname) {
            this.discussionId = discussionId;
            this.nickname = nickname;
        }
    }

    public static class Resp{}
}
