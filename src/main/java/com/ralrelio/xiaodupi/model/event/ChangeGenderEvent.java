/*
 * Holds one flag, isMale, set from the constructor argument.
 */
package com.ralrelio.xiaodupi.model.event;

public class ChangeGenderEvent {
    public boolean isMale;

    public ChangeGenderEvent(boolean isMale) {
        this.isMale = isMale;
    }
}
