package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussionUser;

/**
 * A member of a discussion group as listed for picking: the member and whether the row is ticked.
 */
public class IMGroupMember {
    public DPDiscussionUser dpDiscussionUser;
    public ItemStatus itemStatus = ItemStatus.NORMAL;

    public IMGroupMember(DPDiscussionUser dpDiscussionUser) {
        this.dpDiscussionUser = dpDiscussionUser;
    }

    public enum ItemStatus {
        NORMAL,
        CHECKED
    }
}
