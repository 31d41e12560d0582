/*
 * Clears the app's notifications when the snooze action fires.
 */
package com.project.fotograpp.util.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Target of the snooze PendingIntent built in NotificationUtils: dismisses the notifications.
 */
class SnoozeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, not only the one whose action
        // was tapped; nothing in the intent is read.
        notificationManager.cancelAll()
    }
}
