/*
 * Event carrying a BadgeManager.BadgeType and an addNum count; both are set once in the
 * constructor, have no setters and are read through getters.
 */
package com.ralrelio.xiaodupi.model.event;

import unnamed.BadgeManager;

public class UpdateMessageCenterRedPointEvent {

    private BadgeManager.BadgeType badgeType;
    private int addNum;

    public UpdateMessageCenterRedPointEvent(BadgeManager.BadgeType badgeType, int addNum) {
        this.badgeType = badgeType;
        this.addNum = addNum;
    }

    public int getAddNum() {
        return addNum;
    }

    public BadgeManager.BadgeType getBadgeType() {
        return badgeType;
    }
}
