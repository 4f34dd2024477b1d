/*
 * Holds one boolean, isCanTouch, taken straight from the constructor.
 */
package com.ralrelio.xiaodupi.model.event;

public class PhotoTabTouchEvent {
    public boolean isCanTouch;

    public PhotoTabTouchEvent(boolean isCanTouch) {
        this.isCanTouch = isCanTouch;
    }
}
