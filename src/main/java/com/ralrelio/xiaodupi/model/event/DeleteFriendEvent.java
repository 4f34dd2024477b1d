/*
 * Wraps one uid string, readable only through getUid and never reassigned.
 */
package com.ralrelio.xiaodupi.model.event;

public class DeleteFriendEvent {
    private String uid;

    public DeleteFriendEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
