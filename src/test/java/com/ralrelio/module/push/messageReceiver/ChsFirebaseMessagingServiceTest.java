/*
 * Builds a messaging-event intent whose extras carry a notification title and body, and starts
 * ChsFirebaseMessagingService with it. It then reads the notification posted with id 0 from the
 * NotificationManager shadow and checks its title and text. Finally it sends the notification's
 * content PendingIntent and checks that the next started activity is SplashActivity.
 */
package com.ralrelio.module.push.messageReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ralrelio.xiaodupi.controller.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message through the messaging stand-in (job 23): the app shows it as a notification. */
@RunWith(RobolectricTestRunner.class)
public class ChsFirebaseMessagingServiceTest {

    @Test
    public void messageShowsItsNotification() throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "New gift")
                .putExtra("gcm.notification.body", "Mia sent you a flower");
        // create() then startCommand(0, 1) hands the intent to the service as the system would,
        // with flags 0 and start id 1.
        Robolectric.buildService(ChsFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("New gift", shadowOf(shown).getContentTitle().toString());
        assertEquals("Mia sent you a flower", shadowOf(shown).getContentText().toString());

        // Tapping it opens the app at its start screen.
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    }
}
