/*
 * Shapes for fetching several discussions in one call by a list of ids, returned as DPDiscussion
 * objects under "discussion_data_list".
 */
package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BatchGetDiscussionInfo {
    public static class Req{
        @SerializedName("discussion_ids") public List<String>  discussionIds;

        /**
         * The caller's list is stored as passed, not copied.
         */
        public Req(List<String> discussionIds) {
            this.discussionIds = discussionIds;
        }
    }

    public static class Resp{
        @SerializedName("discussion_data_list") public List<DPDiscussion> convDiscussions;
    }
}
