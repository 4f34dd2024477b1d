/*
 * Event carrying a DPMessage plus two boxed flags that tell receivers which parts of the message
 * changed.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class MessageUpdateEvent {

    public DPMessage message;
    public Boolean updateLegalStatus;
    public Boolean updateContent;

    /**
     * Both flags start false here, so receivers see a plain update with nothing flagged.
     */
    public MessageUpdateEvent(DPMessage message) {
        this.message = message;
        updateContent = false;
        updateLegalStatus = false;
    }

    /**
     * updateContent is not assigned on this path, so it stays null rather than false; unboxing it
     * directly would throw.
     */
    public MessageUpdateEvent(DPMessage message, Boolean updateLegalStatus) {
        this.message = message;
        this.updateLegalStatus = updateLegalStatus;
    }

    public MessageUpdateEvent(DPMessage message, Boolean updateContent, Boolean updateLegalStatus) {
        this.message = message;
        this.updateContent = updateContent;
        this.updateLegalStatus = updateLegalStatus;
    }
}
