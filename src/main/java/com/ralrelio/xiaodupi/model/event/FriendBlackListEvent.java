/*
 * Holds the uid given to its constructor, stored as is, null included.
 */
package com.ralrelio.xiaodupi.model.event;

public class FriendBlackListEvent {
    public String uid;

    public FriendBlackListEvent(String uid) {
        this.uid = uid;
    }
}
