/*
 * Title and message, both non-null, sent as the data of PushNotification.
 */
package com.project.fotograpp.model

data class NotificationData(
    val title: String,
    val message: String
)
