/*
 * Holds a list of DPFriend, filled either from a given list or from a single friend.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends whose user info changed.
 */
public class IMUserInfoUpdateEvent {
    public List<DPFriend> dpFriends;

    /**
     * Keeps the caller's own list, so later changes to it show here too.
     */
    public IMUserInfoUpdateEvent(List<DPFriend> dpFriends) {
        this.dpFriends = dpFriends;
    }

    /**
     * Wraps the one friend in a new one-element list.
     */
    public IMUserInfoUpdateEvent(DPFriend dpFriend) {
        this.dpFriends = new ArrayList<>();
        this.dpFriends.add(dpFriend);
    }
}
