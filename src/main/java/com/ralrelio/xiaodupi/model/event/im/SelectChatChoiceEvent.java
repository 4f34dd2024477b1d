/*
 * Event carrying a DPMessage and the index selected in it. The message can be replaced through its
 * setter, while the index is fixed at construction because it has no setter.
 */
package com.ralrelio.xiaodupi.model.event.im;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

public class SelectChatChoiceEvent {
    private DPMessage message;
    private int selectedIndex;

    public SelectChatChoiceEvent(DPMessage message, int selectedIndex) {
        this.message = message;
        this.selectedIndex = selectedIndex;
    }

    public DPMessage getMessage() {
        return message;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setMessage(DPMessage message) {
        this.message = message;
    }
}
