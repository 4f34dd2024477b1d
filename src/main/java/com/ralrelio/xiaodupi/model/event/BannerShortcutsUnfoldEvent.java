/*
 * Immutable event carrying whether the banner shortcuts should show and a duration; both values
 * are fixed by the constructor and can only be read through getters.
 */
package com.ralrelio.xiaodupi.model.event;

/**
 * BannerShortcutsUnfoldEvent（快捷方式展开事件）
 */
public class BannerShortcutsUnfoldEvent {

    private boolean isShow;

    private long duration;

    public BannerShortcutsUnfoldEvent(boolean isShow, long duration) {
        this.isShow = isShow;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isShow() {
        return isShow;
    }
}
