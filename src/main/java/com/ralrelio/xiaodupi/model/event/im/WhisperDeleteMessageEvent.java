package com.ralrelio.xiaodupi.model.event.im;

/**
 * Posted when the server deletes a whisper; messageId is the server id of the deleted message.
 */
public class WhisperDeleteMessageEvent {
    public String messageId;

    public WhisperDeleteMessageEvent() {
    }

    public WhisperDeleteMessageEvent(String messageId) {
        this.messageId = messageId;
    }
}
