/*
 * Event pairing an untyped payload object with an integer action code. Receivers must cast the
 * object themselves, and both values can be replaced through setters after construction.
 */
package com.ralrelio.xiaodupi.model.event;

public class PickEmotionNotifyEvent {
    private Object object;
    private int actionType;

    public PickEmotionNotifyEvent(Object object, int actionType) {
        this.object = object;
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public Object getObject() {
        return object;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
