/*
 * Either schedules a reminder alarm or shows a notification at once, depending on whether a remind
 * date is given. Scheduled reminders reach AlarmReceiver as a broadcast carrying title, content,
 * sound and optional user id extras; the immediate path posts a notification that opens
 * SplashActivity, and only for the current signed-in user.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.start.SplashActivity;
import com.ralrelio.xiaodupi.utils.notification.AlarmReceiver;

import java.util.Date;

public class NotificationScheduler {


    public static void scheduleNotification(Context context, String title, String content, Date remindDate, int requestCode, boolean isRepeat, String userId, int sound) {
        if (null != remindDate) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.setAction("RemindAlarm");
            intent.putExtra("LevelRemindTitle", title);
            intent.putExtra("LevelRemindContent", content);
            intent.putExtra("LevelRemindSoundId", sound);
            if (userId != null) {
                intent.putExtra("UserId", userId);
            }
            // requestCode identifies the PendingIntent, so scheduling again with the same code and
            // action updates its extras and replaces the earlier alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(),
                    requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (isRepeat) {
                // RTC alarms fire by wall-clock time and do not wake the device; the repeating
                // form recurs every day from the first time.
                alarmManager.setRepeating(AlarmManager.RTC, remindDate.getTime(), AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC, remindDate.getTime(), pendingIntent);
            }

        } else {
            UserInfoManager userInfoManager = UserInfoManager.instance;
            // Nothing is shown when no user is signed in or when the given user id differs from
            // the current one.
            if (userInfoManager.getUserInfo() == null) return;
            if (userId != null && !userId.equals(userInfoManager.getUserId())) {
                return;
            }

            Intent resultIntent = new Intent(context, SplashActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context, "default")
                            .setSmallIcon(R.drawable.smallicon1)
                            .setAutoCancel(true)
                            .setDefaults(3)
                            .setTicker(content)
                            .setContentTitle(title)
                            .setChannelId("default")
                            .setContentText(content)
                            .setContentIntent(resultPendingIntent);

            NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notification = builder.build();
            // A sound other than -1 is a raw resource id played instead of the default sound,
            // while vibration and lights stay on.
            if (sound != -1) {
                notification.sound = Uri.parse("android.resource://com.ralrelio.xiaodupi/raw/" + sound);
                notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            }
            // Using requestCode as the notification id makes a later notice with the same code
            // replace this one.
            mManager.notify(requestCode, notification);
        }

    }


}
