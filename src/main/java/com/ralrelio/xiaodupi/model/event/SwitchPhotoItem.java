/*
 * Event carrying a target position in a public field plus a reload flag that stays false until
 * setIsReload is called.
 */
package com.ralrelio.xiaodupi.model.event;

public class SwitchPhotoItem {

    public int position;
    private boolean isReload = false;

    public SwitchPhotoItem(int position) {
        this.position = position;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setIsReload(boolean isReload) {
        this.isReload = isReload;
    }
}
