/*
 * Carries one flag, set at construction, telling whether to show the photo menu.
 */
package com.ralrelio.xiaodupi.model.event;

public class ShowPhotoMenuEvent {
    public boolean isShowMenu;

    public ShowPhotoMenuEvent(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
    }
}
