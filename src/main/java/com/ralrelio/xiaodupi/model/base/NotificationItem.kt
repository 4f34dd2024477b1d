/*
 * Holds a notification with its agree count as a string.
 */
package com.ralrelio.xiaodupi.model.base

import com.google.gson.annotations.SerializedName

/**
 * @name NotificationItem
 */
data class NotificationItem(@SerializedName("notification")
                            var notification: Notification?,
                            @SerializedName("agree_num")
                            var agreeNum: String) {
    /**
     * This field is declared in the class body, so equals, hashCode and copy ignore it.
     */
    var newAgreeNum: Int = 0
}
