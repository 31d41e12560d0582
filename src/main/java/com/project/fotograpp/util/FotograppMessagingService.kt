/*
 * Turns each incoming push message into a system notification. Before posting, it makes sure that
 * the notification channel exists on Android 8 and later.
 */
package com.project.fotograpp.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.project.fotograpp.R

/**
 * Receives the pushed messages ({title, message} as in PushNotification) and shows them through sendNotification.
 */
class FotograppMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification needs a channel. Creating one whose id already exists keeps
        // the importance it was first given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(
                getString(R.string.photomarket_notification_channel_id), getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH))
        }
        // The data payload wins, then the notification block, then an empty string. For example, a
        // data title "A" and a notification title "B" give "A".
        val subject = remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: ""
        val body = remoteMessage.data["message"] ?: remoteMessage.notification?.body ?: ""
        notificationManager.sendNotification(subject, body, applicationContext)
    }
}
