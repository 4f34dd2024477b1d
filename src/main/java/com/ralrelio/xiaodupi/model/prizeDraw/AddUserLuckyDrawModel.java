/*
 * Gson maps a response holding an int ticket count and the same friend promotion structure that
 * DrawInfo uses.
 */
package com.ralrelio.xiaodupi.model.prizeDraw;

import com.google.gson.annotations.SerializedName;

public class AddUserLuckyDrawModel {
    @SerializedName("ticket")
    private int ticket;
    @SerializedName("friend_promote")
    private DrawInfo.FriendPromote friendPromote;

    public DrawInfo.FriendPromote getFriendPromote() {
        return friendPromote;
    }

    public int getTicket() {
        return ticket;
    }
}
