package com.ralrelio.xiaodupi.model.event.im;

/**
 * Starts playing one voice message; others stop. An empty id stops all.
 */
public class VoiceMsgPlayStartEvent {
    private String messageId;

    public VoiceMsgPlayStartEvent(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
