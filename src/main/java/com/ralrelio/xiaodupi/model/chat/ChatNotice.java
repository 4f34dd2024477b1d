package com.ralrelio.xiaodupi.model.chat;

/**
 * A notice row of a chat list, shown in the time row's text.
 */
public class ChatNotice {
    public String notice;

    public ChatNotice(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
