/*
 * Carries one DPMessage in a public field named message, set on construction.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class NewMessageEvent {
    public DPMessage message;

    public NewMessageEvent(DPMessage message) {
        this.message = message;
    }
}
