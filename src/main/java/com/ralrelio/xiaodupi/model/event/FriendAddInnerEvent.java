/*
 * Carries one public uid string, passed in at construction.
 */
package com.ralrelio.xiaodupi.model.event;

public class FriendAddInnerEvent {
    public String uid;

    public FriendAddInnerEvent(String uid) {
        this.uid = uid;
    }
}
