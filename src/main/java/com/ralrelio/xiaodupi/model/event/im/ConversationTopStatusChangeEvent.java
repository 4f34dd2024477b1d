/*
 * Pairs a conversation targetId with its isTop flag, both set from the constructor.
 */
package com.ralrelio.xiaodupi.model.event.im;

public class ConversationTopStatusChangeEvent {
    public String targetId;
    public boolean isTop;

    public ConversationTopStatusChangeEvent(String targetId, boolean isTop) {
        this.targetId = targetId;
        this.isTop = isTop;
    }
}
