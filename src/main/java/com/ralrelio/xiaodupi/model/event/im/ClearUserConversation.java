/*
 * Event holding one target id that starts as an empty string and can be replaced through the
 * setter.
 */
package com.ralrelio.xiaodupi.model.event.im;

public final class ClearUserConversation {
    private String targetId = "";

    public final String getTargetId() {
        return targetId;
    }

    public final void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
