/*
 * Pairs a friend uid with an int star value, which is not range-checked here.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class UpdateFriendStarEvent {
    public String uid;
    public int star;

    public UpdateFriendStarEvent(String uid, int star) {
        this.uid = uid;
        this.star = star;
    }
}
