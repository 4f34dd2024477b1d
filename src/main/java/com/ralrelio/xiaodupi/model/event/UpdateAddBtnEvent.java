/*
 * Carries a single int state; no range is checked here.
 */
package com.ralrelio.xiaodupi.model.event;

public class UpdateAddBtnEvent {
    public int state;

    public UpdateAddBtnEvent(int state) {
        this.state = state;
    }
}
