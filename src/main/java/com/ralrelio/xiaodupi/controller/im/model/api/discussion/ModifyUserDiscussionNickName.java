/*
 * Shapes for setting the caller's nickname inside one discussion, sent as discussion_id and
 * nickname; the response has no fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.google.gson.annotations.SerializedName;

public class ModifyUserDiscussionNickName {
    public static class Req{
        @SerializedName("discussion_id") public String discussionId;
        @SerializedName("nickname") public String nickname;

        public Req(String discussionId, String nickname) {
            this.discussionId = discussionId;
            this.nickname = nickname;
        }
    }

    public static class Resp{}
}
