/*
 * Handles alarm broadcasts on a new background thread. It posts a reminder notification only when
 * the app is not in the background and the action is RemindAlarm.
 */
package com.ralrelio.xiaodupi.utils.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ImageUtils2;
import unnamed.Logger;
import unnamed.NotificationScheduler;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.i("alarm fire");

        // The work runs off the main thread, so onReceive returns at once while the thread
        // continues.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ImageUtils2.isAppBackground(context)) {
                    return;
                }

                String action = intent.getAction();
                String notificationTitle;
                String notificationText;
                String userId = intent.getExtras().getString("UserId");
                // getInt gives 0 when the LevelRemindSoundId extra is absent.
                int levelRemindSoundId = intent.getExtras().getInt("LevelRemindSoundId");
                if (action.equals("RemindAlarm")) {
                    notificationTitle = intent.getStringExtra("LevelRemindTitle");
                    notificationText = intent.getStringExtra("LevelRemindContent");

                    // This forwards the title, text, user id and sound id. The null, 0 and false
                    // arguments are fixed for this reminder.
                    NotificationScheduler.scheduleNotification(context, notificationTitle, notificationText, null, 0,
                            false, userId, levelRemindSoundId);
                }
            }
        }).start();
    }
}
