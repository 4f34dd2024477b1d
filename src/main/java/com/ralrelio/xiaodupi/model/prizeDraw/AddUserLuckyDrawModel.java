package com.ralrelio.xiaodupi.model.prizeDraw;

import unnamed.b31;

/**
 * Getters only; neither field is assigned in this class.
 */
public class AddUserLuckyDrawModel {
    @b31("ticket")
    private int ticket;
    @b31("friend_promote")
    private DrawInfo.FriendPromote friendPromote;

    public DrawInfo.FriendPromote getFriendPromote() {
        return friendPromote;
    }

    public int getTicket() {
        return ticket;
    }
}
