/*
 * Wraps one messageId string in a private field, exposed only by getMessageId and never
 * reassigned.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class VoiceMsgPlayFinishEvent {
    private String messageId;

    public VoiceMsgPlayFinishEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
