/*
 * Event carrying one DPMessage in a public field, set by the single constructor.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class MessageDeleteEvent {

    public DPMessage message;

    public MessageDeleteEvent(DPMessage message) {
        this.message = message;
    }
}
