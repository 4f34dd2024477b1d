/*
 * Shapes for switching do-not-disturb on or off for one discussion; the flag is a JSON boolean and
 * the response has no fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.google.gson.annotations.SerializedName;

public class SetDiscussionNotDisturb {

    public static class Req{
        @SerializedName("discussion_id") public String discussionId;
        @SerializedName("is_not_disturb") public boolean isNotDisturb;

        public Req(String discussionId, boolean isNotDisturb) {
            this.discussionId = discussionId;
            this.isNotDisturb = isNotDisturb;
        }
    }

    public static class Resp{}
}
