/*
 * Pairs a discussion id with its isNotDisturb flag; both public fields are set directly from the
 * constructor.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class ChangeDiscussionDisturbEvent {
    public String discussionId;
    public boolean isNotDisturb;

    public ChangeDiscussionDisturbEvent(String discussionId, boolean isNotDisturb) {
        this.discussionId = discussionId;
        this.isNotDisturb = isNotDisturb;
    }
}
