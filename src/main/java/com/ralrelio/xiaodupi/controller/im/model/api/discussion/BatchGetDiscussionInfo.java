package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;

import java.util.List;

import unnamed.b31;

public class BatchGetDiscussionInfo {
    public static class Req{
        @b31("discussion_ids") public List<String>  discussionIds;

        public Req(List<String> discussionIds) {
            // Kept by reference, so later changes by the caller show up in the serialised request.
            this.discussionIds = discussionIds;
        }
    }

    public static class Resp{
        @b31("discussion_data_list") public List<DPDiscussion> convDiscussions;
    }
}
