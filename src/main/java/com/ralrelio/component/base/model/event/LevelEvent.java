package com.ralrelio.component.base.model.event;

/**
 * Names the guide or level step that was reached, such as "TipPhoto".
 */
public class LevelEvent {
    public String eventType;

    public LevelEvent(String eventType) {
        this.eventType = eventType;
    }
}
