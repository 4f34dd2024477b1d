/*
 * Carries a badge count and a separate isShow flag; neither one constrains the other.
 */
package com.ralrelio.xiaodupi.model.event;

public class PhotoUpdateBadgeEvent {
    public int count;
    public boolean isShow;

    public PhotoUpdateBadgeEvent(int count, boolean isShow) {
        this.count = count;
        this.isShow = isShow;
    }
}
