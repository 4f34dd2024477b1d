/*
 * Event carrying a set of badge types; the constructor stores the given set reference itself.
 */
package com.ralrelio.component.base.model.event;

import java.util.Set;

import unnamed.BadgeManager;

public class BadgeEvent {
    public Set<BadgeManager.BadgeType> badgeSet;

    public BadgeEvent(Set<BadgeManager.BadgeType> badgeSet) {
        this.badgeSet = badgeSet;
    }
}
