/*
 * Pairs a NotificationData payload with a recipient string held in to.
 */
package com.project.fotograpp.model

data class PushNotification(
    val data: NotificationData,
    val to: String
)
