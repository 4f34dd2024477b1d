/*
 * Holds a public DPMessage field, assigned the constructor's argument without copying it.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class MessageSentEvent {
    public DPMessage dpMessage;

    public MessageSentEvent(DPMessage dpMessage) {
        this.dpMessage = dpMessage;
    }
}
