/*
 * Shapes for leaving a discussion, sent with its id and an avatar URL; the response has no fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.google.gson.annotations.SerializedName;

public class QuitDiscussion {
    public static class Req{
        @SerializedName("discussion_id") public String discussionId;
        @SerializedName("avatar_url") public String avatarUrl;

        public Req(String discussionId, String avatarUrl) {
            this.discussionId = discussionId;
            this.avatarUrl = avatarUrl;
        }
    }

    public static class Resp{}
}
