/*
 * Wraps one DPMessage in a private field with only a getter, so the reference cannot be replaced.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class MessageRecallEvent {
    private DPMessage message;

    public MessageRecallEvent(DPMessage message) {
        this.message = message;
    }

    public DPMessage getMessage() {
        return message;
    }
}
