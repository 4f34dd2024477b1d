/*
 * Holds one public uid, set from the constructor and freely writable.
 */
package com.ralrelio.xiaodupi.model.event;

public class InviteFriendEvent {
    public String uid;

    public InviteFriendEvent(String uid) {
        this.uid = uid;
    }
}
