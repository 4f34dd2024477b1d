/*
 * Holds the DPMessage reference as passed; the object is shared, not copied.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class DeleteMessageEvent {
    public DPMessage message;

    public DeleteMessageEvent(DPMessage message) {
        this.message = message;
    }
}
