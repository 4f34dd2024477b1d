/*
 * Mutable event wrapping a custom emoticon entity plus a clearEmotion flag; the entity can be
 * replaced through its setter, and the receiver reads both values from the same instance.
 */
package com.ralrelio.xiaodupi.model.event;

import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;

public class CustomEmotionEvent {
    private CustomEmoticonEntity emoticonEntity;

    /**
     * No constructor sets this, so it stays false until setClearEmotion is called.
     */
    private boolean clearEmotion;

    public CustomEmotionEvent(CustomEmoticonEntity emoticonEntity) {
        this.emoticonEntity = emoticonEntity;
    }

    public CustomEmoticonEntity getEmoticonEntity() {
        return emoticonEntity;
    }

    public boolean isClearEmotion() {
        return clearEmotion;
    }

    public void setClearEmotion(boolean clearEmotion) {
        this.clearEmotion = clearEmotion;
    }

    public void setEmoticonEntity(CustomEmoticonEntity emoticonEntity) {
        this.emoticonEntity = emoticonEntity;
    }
}
