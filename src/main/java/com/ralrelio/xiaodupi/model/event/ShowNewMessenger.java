package com.ralrelio.xiaodupi.model.event;

/**
 * The number of unread message-center items.
 */
public class ShowNewMessenger {
    public int count;

    public ShowNewMessenger(int count) {
        this.count = count;
    }
}
