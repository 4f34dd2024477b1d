/*
 * Event wrapping one NotificationAlert.NotificationModel. The constructor sets the model and the
 * setter can replace it later, so a receiver sees whichever model was stored last.
 */
package com.ralrelio.xiaodupi.model.event;

import com.ralrelio.component.base.utils.NotificationAlert.NotificationAlert;

public class NotificationAlertEvent {

    private NotificationAlert.NotificationModel notificationModel;


    public NotificationAlertEvent(NotificationAlert.NotificationModel notificationModel) {
        this.notificationModel = notificationModel;
    }

    public NotificationAlert.NotificationModel getNotificationModel() {
        return notificationModel;
    }

    public void setNotificationModel(NotificationAlert.NotificationModel notificationModel) {
        this.notificationModel = notificationModel;
    }
}
