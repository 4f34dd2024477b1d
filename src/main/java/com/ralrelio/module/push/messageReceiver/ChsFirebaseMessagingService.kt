/*
 * Handles Firebase Cloud Messaging callbacks: token refreshes and incoming push messages. A new
 * token goes through sendRegistrationTokenToServer2, which hands it to PushTokenManager under the
 * "google" label. An incoming message has its data payload logged and passed to handleDataPayload.
 * Its notification payload, when it has a body, is shown as a system notification through
 * showNotification. Tapping that notification opens the app's launch activity.
 */
package com.ralrelio.module.push.messageReceiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralrelio.component.base.R as BaseR
import com.ralrelio.xiaodupi.R
import unnamed.PushTokenManager

class ChsFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "ChsFCMService"
    }

    /**
     * Firebase calls this when a token is first issued or rotated, so each new token is forwarded
     * for upload right away.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationTokenToServer2(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            handleDataPayload()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // A notification is posted only when the payload has a body; a missing title falls
            // back to a fixed string.
            it.body?.let { body ->
                showNotification(it.title ?: "nOc", body)
            }
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }
    }

    fun handleDataPayload() {

    }

    /**
     * Builds a tap intent, makes sure the channel exists, then posts the notification. The fixed
     * id 0 means each call replaces the notification posted by the previous call.
     */
    fun showNotification(title: String, body: String) {

        // If the package has no launch intent, an empty Intent is used as the tap target.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once. FLAG_IMMUTABLE is mandatory when
        // targeting Android 12 and above.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

        // The builder and the channel created below must use this same channel id, or the
        // notification is dropped on API 26+.
        val channelId = getString(R.string.pushStringIdFirst)
        val channelName = getString(R.string.pushStringIdSecond)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setSmallIcon(BaseR.drawable.notification_icon)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call. When a channel with this id already exists,
            // its user-visible settings are kept.
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Null tokens are skipped. Non-null tokens are uploaded with the application context, not the
     * service instance.
     */
    fun sendRegistrationTokenToServer2(token: String?) {
        Log.e(TAG, "sendRegistrationTokenToServer($token)")
        if (token != null) {
            PushTokenManager.getInstance().uploadToken(applicationContext, "google", token)
        }
    }
}
