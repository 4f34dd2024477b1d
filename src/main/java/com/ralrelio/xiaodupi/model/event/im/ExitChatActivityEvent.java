package com.ralrelio.xiaodupi.model.event.im;

/**
 * Carries the draft left in a chat, so the conversation list can show it.
 */
public class ExitChatActivityEvent {
    public int convType;
    public String targetId;
    public String draft;
    public long lastUpdateTime;

    public ExitChatActivityEvent(int convType, String targetId, String draft, long lastUpdateTime) {
        this.convType = convType;
        this.targetId = targetId;
        this.draft = draft;
        this.lastUpdateTime = lastUpdateTime;
    }
}
