/*
 * Wraps a DPMessage reference in a public field, stored exactly as passed.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class SendMessageEvent {
    public DPMessage message;

    public SendMessageEvent(DPMessage message) {
        this.message = message;
    }
}
