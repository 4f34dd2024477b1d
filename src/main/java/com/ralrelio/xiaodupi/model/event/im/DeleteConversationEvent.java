/*
 * Carries only the targetId string of the conversation concerned.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class DeleteConversationEvent {
    public String targetId;

    public DeleteConversationEvent(String targetId) {
        this.targetId = targetId;
    }
}
