/*
 * Carries a DPDiscussion reference straight from its constructor, so readers see that same object
 * rather than a snapshot.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;

public class DiscussionUpdateEvent {
    public DPDiscussion dpDiscussion;

    public DiscussionUpdateEvent(DPDiscussion dpDiscussion) {
        this.dpDiscussion = dpDiscussion;
    }
}
