package com.ralrelio.component.base.model.event;

/**
 * Names the guide or level step that was reached, such as "TipPhoto".
 */
public class LevelEvent {
    public String eventType;
    /** Id of the item the step was reached on, such as the photo that was commented. */
    public String id;

    public LevelEvent(String eventType) {
        this.eventType = eventType;
    }
}
