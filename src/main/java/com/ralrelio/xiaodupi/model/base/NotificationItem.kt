package com.ralrelio.xiaodupi.model.base

import unnamed.b31

/**
 * @name NotificationItem
 */
data class NotificationItem(@b31("notification")
                            var notification: Notification?,
                            @b31("agree_num")
                            var agreeNum: String) {
    /**
     * It is outside the constructor, so equals, hashCode and copy ignore it.
     */
    var newAgreeNum: Int = 0
}
