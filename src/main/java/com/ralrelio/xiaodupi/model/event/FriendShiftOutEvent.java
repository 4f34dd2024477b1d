/*
 * Carries a public uid string copied in by the constructor.
 */
package com.ralrelio.xiaodupi.model.event;

public class FriendShiftOutEvent {
    public String uid;

    public FriendShiftOutEvent(String uid) {
        this.uid = uid;
    }
}
