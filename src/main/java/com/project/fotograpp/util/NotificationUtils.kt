package com.project.fotograpp.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat

import com.project.fotograpp.R
import com.project.fotograpp.util.receiver.SnoozeReceiver
import com.project.fotograpp.view.MainDrawerActivity

/**
 * NOTIFICATION_ID also serves as the PendingIntent request code. Because the id is fixed, each new
 * notification replaces the previous one.
 */
private const val NOTIFICATION_ID = 0
private const val REQUEST_CODE = 0
private const val FLAGS = PendingIntent.FLAG_IMMUTABLE

/**
 * Builds and delivers the notification.
 *
 * @param subject, notification title.
 * @param messageBody, notification text.
 * @param applicationContext, application context.
 */
fun NotificationManager.sendNotification(subject:String, messageBody: String, applicationContext:Context) {
    // Tapping opens the notification list through MainDrawerActivity, and setAutoCancel removes the notification on tap. On Android
    // 8.0+ the notification is not shown unless a channel with this id exists.
    val contentIntent = Intent(applicationContext, MainDrawerActivity::class.java).setAction(ACTION_SHOW_TRACKING_FRAGMENT)

    // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with this
    // intent's.
    val contentPendingIntent = PendingIntent.getActivity(
        applicationContext,
        NOTIFICATION_ID,
        contentIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    // Create the style for the notification content
    val eggImage = BitmapFactory.decodeResource(
        applicationContext.resources,
         R.drawable.ic_new_releases_bluelight_24dp
    )
    // bigLargeIcon(null) hides the large icon while expanded, so only the big picture shows.
    val bigPictureStyle = NotificationCompat.BigPictureStyle()
        .bigPicture(eggImage)
        .bigLargeIcon(null)

    //action
    val snoozeIntent = Intent(applicationContext, SnoozeReceiver::class.java)
    val snoozePendingIntent: PendingIntent = PendingIntent.getBroadcast(
        applicationContext,
        REQUEST_CODE,
        snoozeIntent,
        FLAGS
    )

    // Build the notification
    val builder = NotificationCompat.Builder(
        applicationContext,
        applicationContext.getString(R.string.photomarket_notification_channel_id)
        )

        .setSmallIcon(R.drawable.ic_new_releases_bluelight_24dp)
        .setContentTitle(subject)
        .setContentText(messageBody)
        .setContentIntent(contentPendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setStyle(bigPictureStyle)
        .addAction(R.drawable.ic_new_releases_bluelight_24dp, "Snooze", snoozePendingIntent)

    // Call notify on the notification manager to deliver the notification
    notify(NOTIFICATION_ID, builder.build())
}

/**
 * Cancels all notifications.
 *
 */
fun NotificationManager.cancelNotifications() {
    // This removes every notification the app posted, not only NOTIFICATION_ID.
    cancelAll()
}
